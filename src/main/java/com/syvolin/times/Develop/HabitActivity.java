/*
 * Shows progress on one habit toward a 21-day goal, identified by the title passed in the intent.
 * onCreate loads that title's check-in records once, then fills the circular progress, the count
 * label and the summary text, and lists the records in reversed order. The title-bar menu, after
 * confirmation, deletes the habit and then each of its check-in records one by one, then closes
 * the screen.
 */
package com.syvolin.times.Develop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.HabitBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitDetailBean;
import com.syvolin.times.TimesBean.Sql.HabitDetailBeanSqlUtil;
import com.syvolin.times.TimesView.MyCircleProgress;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class HabitActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    MyCircleProgress mIdProgress;
    TextView mIdResult;
    TextView mIdText;
    ListView mIdListview;

    /**
     * Habit key from the intent; used to load the check-ins and to delete both the habit and its
     * check-ins.
     */
    private String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit);


        initView();
        Title = getIntent().getStringExtra("title");
        List<HabitDetailBean> habitDetailBeanList = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
        // Each stored detail record counts as one check-in day.
        int num = habitDetailBeanList.size();
        // Integer percentage of 21 days. Example: 5 check-ins give 500 / 21 = 23. Above 21
        // check-ins the progress stays full and nothing remains.
        mIdProgress.SetCurrent(Math.min(num, 21) * 100 / 21);
        // This count is not capped, so 25 check-ins show 25/21.
        mIdText.setText(num + "/21");
        // Remaining days stop at 0; for example, 5 check-ins leave 16.
        mIdResult.setText("打卡目标：" + Title + "\n已打卡：" + num + "天\n剩余：" + Math.max(21 - num, 0) + "天");
        // The list is reversed in place before the adapter takes it, so row 1 is the last record
        // searchList returned.
        Collections.reverse(habitDetailBeanList);
        MyAdapter myAdapter = new MyAdapter(habitDetailBeanList);
        mIdListview.setAdapter(myAdapter);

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
                // Nothing is deleted unless the dialog is confirmed.
                YYSDK.getInstance().showSure(HabitActivity.this, "", "确定要删除这条习惯养成吗？", "取消", "确定",
                        true, true,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The habit is removed by its title. Its check-ins are then
                                // queried again, instead of reusing the list from onCreate, and
                                // each is deleted by its saveTime, the key delByID uses.
                                HabitBeanSqlUtil.getInstance().delByID(Title);
                                List<HabitDetailBean> habitDetailBeanList = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
                                for (HabitDetailBean habitDetail : habitDetailBeanList) {
                                    String id = habitDetail.getSaveTime();
                                    HabitDetailBeanSqlUtil.getInstance().delByID(id);
                                }
                                // Closing right after the deletes keeps the screen from showing a
                                // habit that no longer exists.
                                finish();
                            }
                        },new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored.
            convertView = View.inflate(HabitActivity.this, R.layout.item_habit_detail, null);
            HabitDetailBean type = habitDetailBeanList.get(position);
            TextView id_num = (TextView) convertView.findViewById(R.id.id_num);
            TextView id_time = (TextView) convertView.findViewById(R.id.id_time);
            id_time.setText(type.getSaveTime());
            // The number is the 1-based position in the reversed list, not a stored value.
            id_num.setText(position + 1 + "");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return convertView;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdProgress = (MyCircleProgress) findViewById(R.id.id_progress);
        mIdResult = (TextView) findViewById(R.id.id_result);
        mIdText = (TextView) findViewById(R.id.id_text);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }
}
