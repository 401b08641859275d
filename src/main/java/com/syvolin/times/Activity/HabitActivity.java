/*
 * Shows one habit, named by the "title" extra, as progress toward 21 recorded days, and lists each
 * recorded day. onCreate loads the detail rows for that title once. It fills the circular progress
 * and the count text from their number and hands the same list to MyAdapter for the rows. The
 * title bar's menu asks for confirmation, then deletes the habit row and every detail row found
 * for the title, and closes the screen.
 */
package com.syvolin.times.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.TimesBean.Sql.HabitBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitDetailBean;
import com.syvolin.times.TimesBean.Sql.HabitDetailBeanSqlUtil;
import com.syvolin.times.R;
import com.syvolin.times.TimesView.MyCircleProgress;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

public class HabitActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    TextView mIdText;
    MyCircleProgress mIdProgress;
    ListView mIdListview;
    /**
     * Key read from the "title" extra; it selects the detail rows, forms the bar title and is the
     * id passed to HabitBeanSqlUtil.delByID.
     */
    private String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdProgress = (MyCircleProgress) findViewById(R.id.id_progress);
        mIdText = (TextView) findViewById(R.id.id_text);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        Intent intent = getIntent();
        Title = intent.getStringExtra("title");
        List<HabitDetailBean> habitDetailBeanList = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
        int size = habitDetailBeanList.size();
        // Progress is a share of a fixed goal of 21: for 7 rows, 7 * 100 / 21 = 33.33, which is
        // cast to 33, and the text reads "7/21". More than 21 rows gives a value above 100.
        float percent = (float) size * 100 / 21;
        mIdProgress.SetCurrent((int) percent);
        mIdText.setText(size + "/" + 21);


        MyAdapter myAdapter = new MyAdapter(habitDetailBeanList);
        mIdListview.setAdapter(myAdapter);
        mIdTitleBar.setTitle("《" + Title + "》习惯养成");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                YYSDK.getInstance().showSure(HabitActivity.this, "", "确定要删除这条习惯养成吗？",
                        "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The habit row is removed by title first. The detail rows are
                                // still found afterwards because searchList is queried by the same
                                // title, and each one is then deleted by its saveTime.
                                HabitBeanSqlUtil.getInstance().delByID(Title);
                                List<HabitDetailBean> habitDetailBeanList = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
                                for (HabitDetailBean habitDetailBean : habitDetailBeanList) {
                                    String saveTime = habitDetailBean.getSaveTime();
                                    HabitDetailBeanSqlUtil.getInstance().delByID(saveTime);
                                }
                                // finish runs only after the deletes, so the screen closes on the
                                // confirm path alone; cancelling leaves everything in place.
                                finish();

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    private class MyAdapter extends BaseAdapter {
        List<HabitDetailBean> habitDetailBeanList;

        public MyAdapter(List<HabitDetailBean> habitDetailBeanList) {
            this.habitDetailBeanList = habitDetailBeanList;
        }

        @Override
        public int getCount() {
            return habitDetailBeanList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated on each call and convertView is ignored.
            View view = View.inflate(HabitActivity.this, R.layout.item_habit_detail, null);
            final HabitDetailBean habitDetailBean = habitDetailBeanList.get(position);
            TextView mIdNum = view.findViewById(R.id.id_num);
            TextView mIdTime = view.findViewById(R.id.id_time);
            String saveTime = habitDetailBean.getSaveTime();
            // Characters 0-3, 4-5 and 6-7 of saveTime are joined with dashes, so saveTime must
            // hold at least 8 characters or substring throws.
            mIdTime.setText(saveTime.substring(0, 4) + "-" + saveTime.substring(4, 6) + "-" + saveTime.substring(6, 8));
            // Rows are numbered from 1 in list order.
            mIdNum.setText((position + 1) + "");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return view;
        }
    }
}
