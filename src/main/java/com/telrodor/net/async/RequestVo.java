/*
 * Holds one async request's context, URL, POST parameters, parser and result; the constructor sets
 * only context and URL, and dataCallBack starts as a callback that does nothing, so it is never
 * null until reassigned.
 */
package com.telrodor.net.async;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class RequestVo {
    /** 上下文 */
    public Context context;
    /** 网络请求url */
    public String requestUrl;
    /** Post请求参数 */
    public Map<String, Object> requestDataMap;
    /** 解析json数据 */
    public BaseParser<?> jsonParser;
    /** 返回对象Vo */
    public Object result;

    /** 接口回调 */
    public DataCallback<List<String>> dataCallBack = new DataCallback<List<String>>() {
        @Override
        public void processData(List<String> object, boolean isSuccess) {}
    };

    public RequestVo(Context context, String url) {
        super();
        this.context = context;
        this.requestUrl = url;
    }
}
