/*
 * Subclasses turn a reply into T; checkResponse returns the reply's "response" string, or null for
 * a blank reply or the value error, and throws JSONException when that member is missing.
 */
package com.telrodor.net.async;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T> {

    public abstract T parseJSON(String reply) throws JSONException;

    public String checkResponse(String reply) throws JSONException {
        if ((reply == null) || ("".equals(reply.trim()))) {
            return null;
        }
        JSONObject json = new JSONObject(reply);
        reply = json.getString("response");
        if ((reply == null) || (reply.equals("error")))
            reply = null;
        return reply;
    }
}
