/*
 * Shows the history events for the current day. The day key is cut from the current-time string.
 * If a day record exists for that key, the events are read from the local database; otherwise they
 * are posted for over HTTP, parsed with Gson into TodayBean, saved as one day record plus detail
 * rows, and then displayed. The title-bar menu lists saved day records in a popup, and choosing
 * one swaps the list to that day's stored details. The Today field links onCreate, the menu
 * handler and the download callback.
 */
package com.syvolin.times.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.HistoryDayBean;
import com.syvolin.times.TimesBean.Sql.HistoryDayBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HistoryDetailBean;
import com.syvolin.times.TimesBean.Sql.HistoryDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TodayBean;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TodayActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    ListView mIdListview;
    /**
     * This is set in onCreate after the menu listener is registered. The listener reads it only on
     * a click, and by then onCreate has finished.
     */
    private String Today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                List<String> list = new ArrayList<>();
                List<HistoryDayBean> historyDayBeanList = HistoryDayBeanSqlUtil.getInstance().searchList(Today);
                // An empty result means there is nothing to offer in the popup, so a toast is
                // shown instead.
                if (historyDayBeanList.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "您还未保存过记录哦！");
                } else {
                    int size = historyDayBeanList.size();
                    for (int i = 0; i < size; i++) {
                        // Each record's time value becomes one popup entry. The chosen text is
                        // used directly as the lookup key for details.
                        list.add(historyDayBeanList.get(i).time);
                    }
                    String[] strings = list.toArray(new String[0]);
                    YYSDK.getInstance().showPopup(TodayActivity.this, strings, null, v, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Details are looked up by the popup text, so a stored day's time must
                            // match the key its detail rows were saved under.
                            List<HistoryDetailBean> beanList = HistoryDetailBeanSqlUtil.getInstance().searchList(text);
                            MyAdapter myAdapter = new MyAdapter(beanList);
                            mIdListview.setAdapter(myAdapter);
                        }
                    });
                }
            }
        });

        // Only the first ten characters of the current-time string are kept as the day key. The
        // string must be at least ten characters long, or substring throws.
        Today = TimeUtils.getCurrentTime().substring(0, 10);

        // Whether a day record exists decides between the cache and the network. The detail rows
        // themselves are not checked here.
        HistoryDayBean historyDayBean = HistoryDayBeanSqlUtil.getInstance().searchOne(Today);
        if (historyDayBean != null) {
            List<HistoryDetailBean> historyDetailBeanList = HistoryDetailBeanSqlUtil.getInstance().searchList(Today);
            MyAdapter myAdapter = new MyAdapter(historyDetailBeanList);
            mIdListview.setAdapter(myAdapter);
        } else {
            down();
        }


    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }

    /**
     * Rows are bound only through getCount and getView, both of which read the list passed to the
     * constructor.
     */
    private class MyAdapter extends BaseAdapter {

        List<HistoryDetailBean> historyDetailBeanList;

        public MyAdapter(List<HistoryDetailBean> historyDetailBeanList) {
            this.historyDetailBeanList = historyDetailBeanList;
        }

        @Override
        public int getCount() {

            return historyDetailBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored. As a result,
            // hiding the image below can never carry over into another row.
            View view = View.inflate(TodayActivity.this, R.layout.item_history, null);
            HistoryDetailBean historyDetailBean = historyDetailBeanList.get(position);
            TextView time = view.findViewById(R.id.id_time);
            TextView title = view.findViewById(R.id.id_title);
            final ImageView img = view.findViewById(R.id.id_img);


            // The year value is what fills the time text view.
            String mTime = historyDetailBean.getYear();
            String mTitle = historyDetailBean.getTitle();
            final String ImgPath = historyDetailBean.getImg();

            time.setText(mTime);
            title.setText(mTitle);

            // A null or empty path hides the image view, and then Glide is never called for that
            // row.
            if (!TextUtils.isEmpty(ImgPath)) {
                Glide.with(TodayActivity.this).load(ImgPath).into(img);
            } else {
                img.setVisibility(View.GONE);
            }


            // The listener is attached even when the image is hidden, but a GONE view receives no
            // clicks.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showBigImg(TodayActivity.this, img, ImgPath, true);
                }
            });


            return view;
        }
    }

    private void down() {
        OkHttpUtils
                .post()
                .url("https://route.showapi.com/119-42?showapi_appid=YOUR_APP_ID&showapi_sign=YOUR_APP_SIGN")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Nothing is stored on error. The list stays empty, and the next launch
                        // tries the request again.
                        YYSDK.toast(YYSDK.YToastEnum.err, "数据调用错误，请联系作者！");
                    }

                    @Override
                    public void onResponse(String response) {
                        TodayBean bean = new Gson().fromJson(response, TodayBean.class);
                        int code = bean.getShowapi_res_code();
                        // Only code 0 stores and shows data. Code -2 and every other code show the
                        // same toast and save nothing, so the next launch requests again.
                        if (code == 0) {
                            HistoryDayBean historyDayBean = new HistoryDayBean(null, Today);
                            // The day record is saved first, and its presence is what makes later
                            // launches read from the database instead of the network.
                            HistoryDayBeanSqlUtil.getInstance().add(historyDayBean);

                            List<HistoryDetailBean> historyDetailBeanList = new ArrayList<>();
                            for (int i = 0; i < bean.getShowapi_res_body().getList().size(); i++) {
                                String day = bean.getShowapi_res_body().getList().get(i).getDay() + "";
                                String month = bean.getShowapi_res_body().getList().get(i).getMonth() + "";
                                String year = bean.getShowapi_res_body().getList().get(i).getYear() + "";
                                String title = bean.getShowapi_res_body().getList().get(i).getTitle();
                                String img = bean.getShowapi_res_body().getList().get(i).getImg();
                                // The Id joins the year, month, day and loop index as plain text.
                                // For example, year 1949, month 10, day 1 at index 0 gives
                                // "19491010". The index keeps entries with the same date apart.
                                String Id = year + month + day + i;
                                HistoryDetailBean historyDetailBean = new HistoryDetailBean(null, Id, Today, day, title, year, month, img);
                                historyDetailBeanList.add(historyDetailBean);
                            }
                            // The whole batch is stored, and then that same in-memory list is
                            // shown without reading it back from the database.
                            HistoryDetailBeanSqlUtil.getInstance().addList(historyDetailBeanList);
                            MyAdapter myAdapter = new MyAdapter(historyDetailBeanList);
                            mIdListview.setAdapter(myAdapter);
                        } else if (code == -2) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "今天资源已被领完，明天记得早点来哦！");
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "今天资源已被领完，明天记得早点来哦！");
                        }
                    }
                });
    }
}
