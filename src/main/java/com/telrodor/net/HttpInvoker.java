/*
 * Describes one HTTP request, with its URL, payload, request id and sync and format flags, and
 * carries empty onStart, onSuccess, onFinish and onFailure hooks for subclasses. The constructor
 * makes a ResponseAdapter pointing back at this instance, so callbacks reaching the adapter end in
 * these hooks. requestHttp hands a request to the application's client when the network is up.
 */
package com.telrodor.net;

import com.telrodor.GBApplication;
import com.telrodor.activity.BaseActivity;
import com.telrodor.common.DeviceInfo;

import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

public class HttpInvoker {
    public String url;
    public Object jsondata;
    int id;
    public boolean toFormat;
    public boolean issync;

    /**
     * Builds comma-separated "key":value members without enclosing braces: values starting with [
     * go in raw, empty values become null and others are quoted, e.g. a=1 gives "a":"1". Empty
     * Properties make substring(1) throw StringIndexOutOfBoundsException.
     */
    public static String getMappedJson(Properties prop) {
        String json = "";
        for (Enumeration<?> enu = prop.propertyNames(); enu.hasMoreElements();) {
            String key = enu.nextElement().toString();
            Object obj = prop.get(key);
            if (prop.get(key).toString().startsWith("[")) {
                json += ",\"" + key + "\":" + (obj == null || obj.toString().equals("") ? "null"
                        : prop.get(key).toString());
            } else
                json += ",\"" + key + "\":" + (obj == null || obj.toString().equals("") ? "null"
                        : ("\"" + prop.get(key).toString() + "\""));
        }
        json = json.substring(1);
        return json;
    }

    public static boolean requestHttp(HttpInvoker request, BaseActivity fromActivity) {
        // Returns false and shows the no-network dialog when offline; fromActivity may be null in
        // either branch.
        if (DeviceInfo.instance.isNetWorkEnable() == true) {
            if (fromActivity != null) {
                fromActivity.iCurState = 3;
            }
            GBApplication.getInstance().getClient().sendHttpReq(request, fromActivity);
            return true;
        } else {
            if (fromActivity != null) {
                fromActivity.showDialog(BaseActivity.DIALOG_NO_NETWORK);
            }
            return false;
        }
    }

    public HttpInvoker() {

    }

    public HttpInvoker(int requestid, Object jsondata, String... url) {
        this(true, requestid, jsondata, true, url);
    }

    public HttpInvoker(boolean issync, int requestid, Object jsondata, boolean toFormat,
            String... url) {
        this();
        responseHandler = new ResponseAdapter();
        responseHandler.setRequestInvoker(this);

        if (url == null)
            throw new IllegalArgumentException("url found null");
        // With base, User and Login as the three elements the URL becomes
        // base?service=User&method=Login; an empty array leaves url null and a two-element array
        // ignores the second element.
        if (url.length > 0)
            this.url = url[0];
        if (url.length == 3)
            this.url += "?service=" + url[1] + "&method=" + url[2];

        this.jsondata = jsondata;
        this.id = requestid;
        this.toFormat = toFormat;
        this.issync = issync;
    }

    public ResponseAdapter responseHandler;

    public void onSuccess(int reqid, String reqRoot, String content) {
    }

    public int getId() {
        return id;
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onFailure(int statusCode, Throwable error, Map map) {
    }
}
