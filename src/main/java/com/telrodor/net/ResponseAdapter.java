/*
 * Forwards start, success, finish and failure callbacks to the HttpInvoker set through
 * setRequestInvoker, which HttpInvoker's constructor does; until it is set, each callback throws
 * NullPointerException. Context, requestId and handler are only stored here for callers.
 */
package com.telrodor.net;

import android.content.Context;

import java.util.Map;

public class ResponseAdapter {

    public static final int net_soap = 0;
    public static final int net_http = 1;
    private int net;
    public Context context;

    public int requestId;// use to identify which request should response
    public Object handler;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /**
     * The id given by the caller is passed on; the requestId field is not consulted here.
     */
    public void onSuccess(int requestid, String responseRoot, String jsondata) {
        requestInvoker.onSuccess(requestid, responseRoot, jsondata);
    }

    public void onStart() {
        requestInvoker.onStart();
    }

    public void onFinish() {
        requestInvoker.onFinish();
    }

    public void onFailure(int statusCode, Throwable error, Map map) {
        requestInvoker.onFailure(statusCode, error, map);
    }

    HttpInvoker requestInvoker;

    public void setRequestInvoker(HttpInvoker requestInvoker) {
        this.requestInvoker = requestInvoker;
    }
}
