// Stand-in for okhttputils' callback (see OkHttpUtils).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Reads the answer, off the main thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    public void inProgress(float progress, long total) {
    }
}
