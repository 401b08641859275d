/*
 * Lists the records that have a TwiceBean entry, ordered by how soon each one's date comes round
 * again, showing days elapsed since the date and days until its next return. onResume takes the
 * title of each TwiceBean, loads the matching RememberBean, sorts them by a month-and-day key
 * relative to today and hands them to RememberAdapter. The adapter turns each record's day text
 * into yyyyMMdd and uses AccountDay for both counts. A tap opens RememberActivity with the title,
 * day and days-to-next, and a delete removes the record from both tables before onResume rebuilds
 * the list.
 */
package com.syvolin.times.Time;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.RememberBean;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TwiceBean;
import com.syvolin.times.TimesBean.Sql.TwiceBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.DayBean;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TwiceHistoryActivity extends AppCompatActivity {
    private TitleBarView mIdTitleBar;
    private ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_twice);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //取出TwiceBean中每个标题对应的RememberBean
        List<TwiceBean> twiceList = TwiceBeanSqlUtil.getInstance().searchAll();
        //创建一个RememberBean列表
        List<RememberBean> rememberBeans = new ArrayList<>();
        // Filled only when there is more than one record to sort; with zero or one record,
        // rememberBeans is shown in the order it was loaded.
        List<RememberBean> sorted = new ArrayList<>();
        for (TwiceBean twiceBean : twiceList) {
            String title = twiceBean.title;
            // One lookup per TwiceBean title, so rememberBeans follows the order searchAll returns
            // until it is sorted.
            RememberBean rememberBean = RememberBeanSqlUtil.getInstance().searchOne(title);
            rememberBeans.add(rememberBean);
        }




        if (rememberBeans.size()> 1){
            //先给记录日一次排序
            DayBean[] dayBeans = new DayBean[rememberBeans.size()];
            for (int i = 0; i < rememberBeans.size(); i++) {
                String day = rememberBeans.get(i).getDay();
                // The month and day between 年, 月 and 日 give the key MMdd as a number, with or
                // without zero padding: "2020年03月05日" and "2020年3月5日" both give 305.
                String[] date = day.split("[年月日]");
                day = "" + (Integer.parseInt(date[1]) * 100 + Integer.parseInt(date[2]));
                dayBeans[i] = new DayBean(day,rememberBeans.get(i).getTitle());

            }
            //在二次循环,每进一次变小一位
            for (int i = 0; i < rememberBeans.size()-1; i++) {
                //再循环,去掉已记录进数组的值
                for (int j = 0; j < rememberBeans.size()-1-i; j++) {
                    int keyA = Integer.parseInt(dayBeans[j].getDay());
                    int keyB = Integer.parseInt(dayBeans[j + 1].getDay());
                    // Today's MMdd is built from characters 5–6 and 8–9 of TimeUtils.getTime() and
                    // is recomputed for every comparison.
                    String currentDay = TimeUtils.getTime();
                    currentDay = currentDay.substring(5, 7) + currentDay.substring(8, 10);
                    int currentDay_int = Integer.parseInt(currentDay);
                    int result1, result2;
                    // A date already passed this year comes next year, twelve months on, so
                    // it sorts after every date still to come.
                    if (keyA>=currentDay_int){
                        result1 = keyA  - currentDay_int;
                    }else {
                        result1 = keyA + 1200 - currentDay_int;
                    }
                    if (keyB>=currentDay_int){
                        result2 = keyB  - currentDay_int;
                    }else {
                        result2 = keyB + 1200 - currentDay_int;
                    }
                    // Bubble sort by distance from today: with today 601, key 305 becomes 305 +
                    // 1200 - 601 = 904 and key 1225 becomes 624, so 1225 is placed before 305. The
                    // distances are differences of month*100+day, not day counts, but they keep
                    // the calendar order of the dates.
                    if (result1 > result2) {
                        //交换
                        DayBean temp = dayBeans[j];
                        dayBeans[j] = dayBeans[j + 1];
                        dayBeans[j + 1] = temp;
                    }
                }
            }
            // Records are fetched again, one searchOne per entry, in the sorted order of dayBeans,
            // and the result replaces rememberBeans.
            for (int i = 0; i < rememberBeans.size(); i++) {
                sorted.add(RememberBeanSqlUtil.getInstance().searchOne(dayBeans[i].getSavetime()));
            }
            rememberBeans = sorted;
        }

        RememberAdapter rememberAdapter = new RememberAdapter(rememberBeans);
        mIdListview.setAdapter(rememberAdapter);



    }

    private class RememberAdapter extends BaseAdapter {

        List<RememberBean> rememberBeanList;

        public RememberAdapter(List<RememberBean> rememberBeanList) {
            this.rememberBeanList = rememberBeanList;
        }

        @Override
        public int getCount() {
            return rememberBeanList.size();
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
            // A new view is inflated per row and the recycled one is ignored, so each row's
            // listeners capture its own title and day.
            View itemView = View.inflate(TwiceHistoryActivity.this, R.layout.item_event, null);
            RememberBean rememberBean = rememberBeanList.get(i);
            final TextView mIdTitle = (TextView) itemView.findViewById(R.id.id_title);
            final TextView mIdAllday = (TextView) itemView.findViewById(R.id.id_allday);
            final TextView mIdNextday = (TextView) itemView.findViewById(R.id.id_nextday);
            TextView mIdArily = (TextView) itemView.findViewById(R.id.id_arily);
            View mIdDel = itemView.findViewById(R.id.id_del);
            final String Title = rememberBean.getTitle();
            final String day = rememberBean.getDay();
            mIdTitle.setText(Title);
            String startDate = null;

            // The first eight characters of TimeUtils.createID() serve as today's yyyyMMdd for
            // both day counts.
            String currentDay_date = TimeUtils.createID();
            currentDay_date = currentDay_date.substring(0, 8);

            // Turns "yyyy年M月d日" in any mix of one- or two-digit month and day into yyyyMMdd.
            // "2020年3月5日" gives 20200305, "2020年3月15日" gives 20200315, "2020年12月5日" gives
            // 20201205, and "2020年12月15日" gives 20201215. day must have at least 9 characters.
            String at6 = day.substring(6, 7);
            String at8 = day.substring(8, 9);
            if (at6.equals("月") && at8.equals("日")) {
                startDate = day.substring(0, 4) + "0" + day.substring(5, 6) + "0" + day.substring(7, 8);
            } else if (at6.equals("月") && day.substring(9, 10).equals("日")) {
                startDate = day.substring(0, 4) + "0" + day.substring(5, 6) + day.substring(7, 9);
            } else if (day.substring(7, 8).equals("月") && day.substring(9, 10).equals("日")) {  //20200305
                startDate = day.substring(0, 4) + day.substring(5, 7) + "0" + day.substring(8, 9);
            } else if (day.substring(7, 8).equals("月") && day.substring(10, 11).equals("日")) {
                startDate = day.substring(0, 4) + day.substring(5, 7) + day.substring(8, 10);
            }
            // Days from the start date to today. A positive count is shown with 天; zero or less
            // blanks the count and hides mIdArily. Start 20200305 with today 20200315 gives 10.
            double currentday = AccountDay(startDate, currentDay_date);
            if (currentday > 0) {
                String alldays = (int) currentday + "";
                mIdAllday.setText(alldays + "天");

            } else {
                mIdAllday.setText("");
                mIdArily.setVisibility(View.GONE);
            }

            String todayMonthDay = currentDay_date.substring(4, 8);
            String startMonthDay = startDate.substring(4, 8);
            String nextDate;
            // The next return falls next year when this year's date has passed, otherwise this
            // year, and on the day itself the count is 0. With start 20200305 and today 20240601,
            // 0601 > 0305 gives 20250305, which is 277 days away.
            if (Integer.parseInt(todayMonthDay) > Integer.parseInt(startMonthDay)) {
                nextDate = Integer.parseInt(currentDay_date.substring(0, 4)) + 1 + "";
                nextDate = nextDate + startDate.substring(4, 8);
            } else if (Integer.parseInt(todayMonthDay) == Integer.parseInt(startMonthDay)) {
                nextDate = currentDay_date.substring(0, 4) + startDate.substring(4, 8);
            } else {
                nextDate = currentDay_date.substring(0, 4) + startDate.substring(4, 8);
            }
            double daysToNext = AccountDay(currentDay_date, nextDate);
            int nextday_int = (int) daysToNext;
            mIdNextday.setText(nextday_int + "天");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text shown in mIdNextday is passed on with its trailing 天 cut off, so
                    // "277天" is sent as "277".
                    String nextday = mIdNextday.getText().toString();
                    Intent intent = new Intent(TwiceHistoryActivity.this,RememberActivity.class);
                    intent.putExtra("title",Title);
                    intent.putExtra("day",day);
                    intent.putExtra("nextday",nextday.substring(0,nextday.length()-1));
                    startActivity(intent);
                }
            });
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(TwiceHistoryActivity.this, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The RememberBean is deleted by title, and the TwiceBean of that
                            // title only if one is found; onResume then rebuilds and re-sorts the
                            // list.
                            RememberBeanSqlUtil.getInstance().delByID(Title);
                            TwiceBean twiceBean = TwiceBeanSqlUtil.getInstance().searchOne(Title);
                            if(twiceBean != null){
                                TwiceBeanSqlUtil.getInstance().delByID(Title);
                            }
                            onResume();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            return itemView;
        }
    }

    /**
     * Whole days from Allday to currentDay_date, both in yyyyMMdd, negative when the first is
     * later: ("20200305", "20200315") gives 10.
     */
    private double AccountDay(String Allday, String currentDay_date) {
        // SimpleDateFormat is lenient by default, so a date that does not exist, such as 20250229
        // for a 29 February start, rolls over to 20250301 rather than failing to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date time = null;
        Date today = null;
        double date = 0;
        try {
            time = sdf.parse(Allday);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            today = sdf.parse(currentDay_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar calendar = new GregorianCalendar();
        GregorianCalendar calendar2 = new GregorianCalendar();
        calendar.setTime(time);
        calendar2.setTime(today);
        // The calendars give back the instants of the two parsed dates, each midnight in the
        // default time zone, so their difference is a whole number of days apart from
        // daylight-saving shifts.
        long start = calendar.getTimeInMillis();
        long end = calendar2.getTimeInMillis();
        // Rounded, as a day across a daylight-saving change is an hour short or long.
        date = Math.round((end - start) / (1000.0 * 60 * 60 * 24));

        return date;
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        // Back closes the screen; title and menu clicks do nothing on this page.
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
}
