/*
 * Shows a fixed list of twelve signs, each with its date span, and lets the user pick a birth date
 * in a dialog. A pick runs signOf on the month and day, stores the index in Chosen, writes the
 * date and the sign's name to two text views and asks the list to redraw. On each redraw the
 * adapter rebuilds every row and paints the row at Chosen blue. NAMES, START_MONTH and START_DAY
 * are parallel arrays indexed by sign, and initView must run before any listener or adapter is
 * set, because it fills the view fields.
 */
package com.syvolin.times.Develop;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.Calendar;

/**
 * 十二星座: the twelve signs with their dates. The user picks a birth date, and the screen names
 * its sign and marks it in the list.
 */
public class StarActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    TextView mIdChose;
    TextView mIdResult;
    ListView mIdListview;

    /** Each sign with the month and day it begins on; it ends the day before the next begins. */
    private static final String[] NAMES = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] START_MONTH = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Every start day is 19 or later, so subtracting one day in range never leaves the month.
     */
    private static final int[] START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * Index into NAMES of the picked sign; -1 matches no row, so nothing is highlighted before the
     * first pick.
     */
    private int Chosen = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);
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

            }
        });
        mIdListview.setAdapter(new MyAdapter());
    }

    /** The sign of a month (1..12) and day. */
    static int signOf(int month, int day) {
        int index = month - 1;
        // A day on or after the month's start day belongs to the sign that starts that month, and
        // any earlier day to the one before; (index + 11) % 12 wraps January back to 11. E.g. 1月5日
        // gives 11, 摩羯座, and 3月20日 gives 1, 双鱼座, since 20 is below 21.
        return day >= START_DAY[index] ? index : (index + 11) % 12;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens twenty years back from today, on today's month and day.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based, so 1 is added both for signOf and for the
                // shown date.
                Chosen = signOf(month + 1, day);
                mIdChose.setText(year + "年" + (month + 1) + "月" + day + "日");
                mIdResult.setText("您的星座是：" + NAMES[Chosen]);
                ((BaseAdapter) mIdListview.getAdapter()).notifyDataSetChanged();
            }
        }, calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String range(int index) {
        int next = (index + 1) % 12;
        Calendar end = Calendar.getInstance();
        // The span ends the day before the next sign starts; for index 11, next wraps to 0, so 摩羯座
        // reads 12月22日～1月19日. The year only serves to fill the Calendar.
        end.set(2001, START_MONTH[next] - 1, START_DAY[next]);
        end.add(Calendar.DAY_OF_MONTH, -1);
        return START_MONTH[index] + "月" + START_DAY[index] + "日～" + (end.get(Calendar.MONTH) + 1) + "月" + end.get(Calendar.DAY_OF_MONTH) + "日";
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return NAMES.length;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated every time and the recycled view is dropped, so a blue
            // background set on an earlier Chosen row never carries over to another row.
            convertView = View.inflate(StarActivity.this, android.R.layout.simple_list_item_2, null);
            TextView name = convertView.findViewById(android.R.id.text1);
            TextView date = convertView.findViewById(android.R.id.text2);
            name.setText(NAMES[position]);
            date.setText(range(position));
            if (position == Chosen) {
                convertView.setBackgroundResource(R.drawable.bg_blue);
            }
            return convertView;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdChose = (TextView) findViewById(R.id.id_chose);
        mIdResult = (TextView) findViewById(R.id.id_result);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        // The date text is the only view given this listener, so onClick does not look at its
        // argument.
        mIdChose.setOnClickListener(this);
    }
}
