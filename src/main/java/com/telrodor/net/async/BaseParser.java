package com.telrodor.net.async;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for response parsers. Subclasses turn raw response text into T.
 */
public abstract class BaseParser<T> {

    public abstract T parseJSON(String paramString) throws JSONException;

    public String checkResponse(String paramString) throws JSONException {
        // Null or blank input gives null. Missing "response" throws JSONException. "error" maps to
        // null.
        if ((paramString == null) || ("".equals(paramString.trim()))) {
            return null;
        }
        JSONObject localJSONObject = new JSONObject(paramString);
        paramString = localJSONObject.getString("response");
        if ((paramString == null) || (paramString.equals("error")))
            paramString = null;
        return paramString;
    }
}
