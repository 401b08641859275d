// Stand-in for okhttputils' request builder (see OkHttpUtils).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Unlike okhttputils, where OkHttpRequestBuilder is abstract and get() and post() return builders
 * that also take headers, params and tags, this stub holds only the method and url.
 */
public class OkHttpRequestBuilder {
    private final String method;
    private String url;

    public OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(method, url);
    }
}
