/*
 * Lists the records of the works table whose done value is 完成, in the reverse of the order in
 * which searchAll returns them. Each row shows the title with its length from useTime, and the
 * start and end times. A tap opens a dialog for the record; its 删除记录 button leads to a second
 * confirm, which deletes the record by its start time and reloads the list. The list is rebuilt in
 * onResume, so it is fresh each time the screen comes back.
 */
package com.syvolin.times.Time;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.WorksBean;
import com.syvolin.times.TimesBean.Sql.WorksBeanSqlUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 计时历史: the finished timer records, newest first, with their start, end and length. A tap
 * shows the record and offers to delete it after a confirm.
 */
public class TimerHistoryActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_twice);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdTitleBar.setTitle("计时历史");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new list and a new adapter are built on every call, which is how the list picks up
        // deletions.
        List<WorksBean> worksBeanList = new ArrayList<>();
        for (WorksBean worksBean : WorksBeanSqlUtil.getInstance().searchAll()) {
            // The literal is compared first, so a null done value is skipped instead of failing.
            if ("完成".equals(worksBean.getDone())) {
                worksBeanList.add(worksBean);
            }
        }
        Collections.reverse(worksBeanList);
        mIdListview.setAdapter(new MyAdapter(worksBeanList));
    }

    /**
     * "时长：" and the length between start and end, leaving out leading zero units.
     */
    private static String useTime(String startTime, String endTime) {
        // Both times must match yyyy-MM-dd HH:mm:ss; their difference is in milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long diff = simpleDateFormat.parse(endTime).getTime() - simpleDateFormat.parse(startTime).getTime();
            long day = diff / (1000 * 60 * 60 * 24);
            // Each unit takes the total in that unit and subtracts the larger units already
            // counted. E.g. diff = 3,725,000 ms gives 0 days, 1 hour, 62 - 60 = 2 minutes and 3725
            // - 3600 - 120 = 5 seconds, printed as 时长：1时2分5秒.
            long hour = diff / (60 * 60 * 1000) - day * 24;
            long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
            long s = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            // Leading units that are zero are left out, but once one unit shows, every smaller
            // unit shows, even when it is 0.
            if (day > 0) {
                return "时长：" + day + "天" + hour + "时" + min + "分" + s + "秒";
            } else if (hour > 0) {
                return "时长：" + hour + "时" + min + "分" + s + "秒";
            } else if (min > 0) {
                return "时长：" + min + "分" + s + "秒";
            }
            return "时长：" + s + "秒";
        } catch (ParseException e) {
            // A time that does not parse yields only the label.
            return "时长：";
        }
    }

    private class MyAdapter extends BaseAdapter {
        List<WorksBean> worksBeanList;

        MyAdapter(List<WorksBean> worksBeanList) {
            this.worksBeanList = worksBeanList;
        }

        @Override
        public int getCount() {
            return worksBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row view is inflated each time instead of reusing the passed view.
            View v = View.inflate(TimerHistoryActivity.this, android.R.layout.simple_list_item_2, null);
            final WorksBean worksBean = worksBeanList.get(i);
            final String time = useTime(worksBean.getStartTime(), worksBean.getEndTime());
            TextView titleView = v.findViewById(android.R.id.text1);
            TextView detailView = v.findViewById(android.R.id.text2);
            titleView.setText("【" + worksBean.getTitle() + "】" + time);
            detailView.setText(worksBean.getStartTime() + " ~ " + worksBean.getEndTime());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // time.substring(2) drops the two characters 时长 and keeps the colon, so the
                    // dialog title reads 【title】：1时2分5秒.
                    YYSDK.getInstance().showSure(TimerHistoryActivity.this, "【" + worksBean.getTitle() + "】" + time.substring(2),
                            "1.开始计时：" + worksBean.getStartTime() + "\n" + "\n" + "2.结束计时：" + worksBean.getEndTime(),
                            "删除记录", "确定", true, true, new OnConfirmListener() {
                                // Confirming the first dialog does nothing; the delete path sits
                                // in the cancel listener, passed with the 删除记录 text, which takes
                                // the place 取消 takes in the second dialog.
                                @Override
                                public void onConfirm() {

                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    YYSDK.getInstance().showSure(TimerHistoryActivity.this, "确定要删除这条记录吗？", "",
                                            "取消", "确定", true, true, new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Records are deleted by their start time string,
                                                    // not by a numeric id.
                                                    WorksBeanSqlUtil.getInstance().delByID(worksBean.getStartTime());
                                                    // Running onResume again reloads the filtered list
                                                    // and sets a new adapter.
                                                    onResume();
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            });
                }
            });
            return v;
        }
    }
}
