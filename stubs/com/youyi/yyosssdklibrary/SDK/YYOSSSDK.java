// Stand-in for the maker's cloud file store library (not served): lists the files of a folder
// as the stand-in server (standin.StandInServer) serves them, at GET <server>/oss/<folder>, a
// JSON array of {fileName, url}. Answers on the main thread.
package com.youyi.yyosssdklibrary.SDK;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import standin.StandIn;

public class YYOSSSDK {
    public enum FileEnum {File}

    public interface OnOssInitListener {
        void result(boolean success, String msg);
    }

    public interface OnOssSearchListener {
        void result(boolean isSuccess, String message, List<FileBean> fileBeanList);
    }

    public static class FileBean {
        private String fileName;
        private String url;

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }
    }

    private static final YYOSSSDK ourInstance = new YYOSSSDK();

    public static YYOSSSDK getInstance() {
        return ourInstance;
    }

    private static String oss(String path) {
        return StandIn.base("https://oss.appvendor.example") + "/oss/" + path;
    }

    /** Checks that the file store answers. */
    public void init(String user, String password, boolean debug, final OnOssInitListener listener) {
        OkHttpUtils.get().url(oss("")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.result(false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response) {
                listener.result(true, "");
            }
        });
    }

    public void searchList(FileEnum type, String folder, final OnOssSearchListener listener) {
        OkHttpUtils.get().url(oss(folder)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.result(false, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(String response) {
                List<FileBean> list = new Gson().fromJson(response, new TypeToken<List<FileBean>>() {
                }.getType());
                listener.result(true, "", list);
            }
        });
    }
}
