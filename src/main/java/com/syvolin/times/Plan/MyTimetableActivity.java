/*
 * Shows the timetable as a grid with one column per weekday, filled from the rows stored through
 * SubjectBeanSqlUtil, and opens LessonActivity for a tapped cell. onCreate sets up the title bar
 * and, only when the store holds no rows, adds one SubjectBean per day and lesson. onResume then
 * reads all rows into a new MyAdapter. Each cell's click listener copies its bean's subject, room,
 * teacher, color and num into the Intent extras.
 */
package com.syvolin.times.Plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.SubjectBean;
import com.syvolin.times.TimesBean.Sql.SubjectBeanSqlUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表: the lessons of Monday to Friday, eight a day, as a grid of numbered cells; a tap
 * opens LessonActivity with the cell's values.
 */
public class MyTimetableActivity extends AppCompatActivity {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五"};
    private static final int LESSONS = 8;

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyplan);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdTitleBar.setTitle("课程表");
        mIdTitleBar.setMenu("");
        // Five columns make each grid row one lesson period across the weekdays, matching the
        // seeding order, in which consecutive nums step through the days.
        mIdGridview.setNumColumns(WEEK.length);
        // Only the back click acts, closing the screen; title and menu clicks do nothing.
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

            }
        });
        // The empty timetable is seeded once, in num order, so that LessonActivity finds cell num
        // at index num - 1.
        if (SubjectBeanSqlUtil.getInstance().searchAll().size() == 0) {
            // Each i gives num i + 1, day WEEK[i % 5] and lesson i / 5 + 1. For i = 7 that is num
            // 8, the third day, lesson 2, so nums 6 to 10 fill the second grid row.
            for (int i = 0; i < WEEK.length * LESSONS; i++) {
                SubjectBeanSqlUtil.getInstance().add(new SubjectBean(null, "" + (i + 1),
                        WEEK[i % WEEK.length] + "第" + (i / WEEK.length + 1) + "节", "", "", "", null));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Building the adapter here rather than once in onCreate reloads the rows each time the
        // screen comes back to the front, such as after LessonActivity closes.
        mIdGridview.setAdapter(new MyAdapter(SubjectBeanSqlUtil.getInstance().searchAll()));
    }

    private class MyAdapter extends BaseAdapter {
        List<SubjectBean> subjectBeanList;

        MyAdapter(List<SubjectBean> subjectBeanList) {
            // Copies the rows, so later changes to the list returned by the store do not change
            // what the adapter shows.
            this.subjectBeanList = new ArrayList<>(subjectBeanList);
        }

        @Override
        public int getCount() {
            return subjectBeanList.size();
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
            view = View.inflate(MyTimetableActivity.this, R.layout.item_lesson, null);
            // Final lets the click listener below capture this cell's bean, so each cell opens
            // with its own values.
            final SubjectBean bean = subjectBeanList.get(i);
            TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            TextView mIdSubject = (TextView) view.findViewById(R.id.id_subject);
            TextView mIdRoom = (TextView) view.findViewById(R.id.id_room);
            mIdNum.setText(bean.num);
            mIdSubject.setText(bean.getSubject());
            mIdRoom.setText(bean.getRoom());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyTimetableActivity.this, LessonActivity.class);
                    intent.putExtra("subject", bean.getSubject());
                    intent.putExtra("room", bean.getRoom());
                    intent.putExtra("teacher", bean.getTeacher());
                    intent.putExtra("color", bean.getColor());
                    intent.putExtra("num", bean.num);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
