// Stand-in for okhttputils' call (see OkHttpUtils): runs the request on okhttp's threads, lets
// the callback read the answer there and reports on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandIn;

/**
 * Sends a GET, or for "POST" an empty form, to the URL as StandIn.url rewrites it, so request
 * params are never sent. A build error (with a null call), a network failure, a non-2xx status or
 * a parse exception reaches onError on the main thread.
 */
public class RequestCall {
    private final String method;
    private final String url;

    public RequestCall(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public <T> void execute(final Callback<T> callback) {
        final Call call;
        try {
            Request.Builder request = new Request.Builder().url(StandIn.url(url));
            if ("POST".equals(method)) {
                request.post(new FormBody.Builder().build());
            }
            call = OkHttpUtils.getClient().newCall(request.build());
        } catch (final Exception e) {
            StandIn.onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e);
                }
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                StandIn.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    StandIn.onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    onFailure(c, e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
