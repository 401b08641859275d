// Stand-in for the maker's app-info library (not served): fetches this app's settings (ad ids and
// update tags) from GET <server>/appinfo/<package> of the stand-in server. Answers on the main
// thread.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

import com.google.gson.Gson;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import standin.StandIn;

public class YYHttpSDK {
    public interface OnAppInfoBeanListener {
        void result(boolean isSuccess, String message, AppInfoBean bean);
    }

    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context, String channel, String imei) {
    }

    public void getAPPInfo(String packageName, final OnAppInfoBeanListener listener) {
        String url = StandIn.base("https://www.appvendor.example") + "/appinfo/" + packageName;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.result(false, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(String response) {
                listener.result(true, "", new Gson().fromJson(response, AppInfoBean.class));
            }
        });
    }
}
