/*
 * Home screen with a ticking clock, a day-progress ring, the weekday, the days left until next New
 * Year, and a list of timing records read from WorksBeanSqlUtil. onResume restarts the clock timer
 * and rebuilds the record list. Adding, ending or deleting a record writes to the database and
 * then calls onResume again, so the list and its per-row timers are rebuilt from stored data.
 * Running rows tick once a second on the shared timer_works, while finished rows show a fixed
 * duration. onDestroy cancels both timers.
 */
package com.syvolin.times.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.syvolin.times.TimesBean.Sql.WorksBean;
import com.syvolin.times.TimesBean.Sql.WorksBeanSqlUtil;
import com.syvolin.times.R;
import com.syvolin.times.Util.HandlerUtil;
import com.syvolin.times.Util.TimeUtils;
import com.syvolin.times.TimesView.MyCircleProgress;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    MyCircleProgress mIdProgress;
    TextView mIdDay;
    TextView mIdYear;
    TextView mIdWeek;
    RelativeLayout mIdWorks;
    RelativeLayout mIdTips;
    RelativeLayout mIdEnter;
    private Timer timer;
    private TimerTask timerTask;
    TickerView mIdTime;
    ListView mIdListviewWorks;
    /**
     * Days until next New Year, set once by newYear during onCreate.
     */
    private int NewYear;
    /**
     * Shared by every running row of the current adapter. getView creates it on first need, and
     * onResume sets it back to null before attaching a new adapter.
     */
    private Timer timer_works;
    /**
     * Holds only the task scheduled last; the tasks of earlier running rows stay reachable only
     * through timer_works.
     */
    private TimerTask timerTask_works;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the layout extend under the status bar, which is made transparent on the
        // next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_main);
        initView();
        //获取展示时间
        String time = TimeUtils.getTime();
        //获取星期
        String day = TimeUtils.getDay();
        String week = Week(day);
        mIdYear.setText(time);
        mIdWeek.setText(week);
        newYear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        runTime();
        List<WorksBean> worksBeanList = WorksBeanSqlUtil.getInstance().searchAll();
        // The rows of the old list stop their timing; the new rows start theirs.
        if (timer_works != null) {
            timer_works.cancel();
            timer_works = null;
        }
        // Rows are shown in the reverse of the order that searchAll returns.
        Collections.reverse(worksBeanList);
        WorksAdapter worksAdapter = new WorksAdapter(worksBeanList);
        mIdListviewWorks.setAdapter(worksAdapter);
    }

    /**
     * timer_works runs the timing of every running row, so cancelling it stops them all.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timer_works != null) {
            timer_works.cancel();
        }
        // The tasks are cancelled after their timers; timerTask_works refers only to the task of
        // the last running row built.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timerTask_works != null) {
            timerTask_works.cancel();
        }
        HandlerUtil.stop();
    }

    private void initView() {
        mIdProgress = (MyCircleProgress) findViewById(R.id.id_progress);
        mIdDay = (TextView) findViewById(R.id.id_day);
        mIdTime = (TickerView) findViewById(R.id.id_time);
        mIdYear = (TextView) findViewById(R.id.id_year);
        mIdWeek = (TextView) findViewById(R.id.id_week);
        mIdWorks = (RelativeLayout) findViewById(R.id.id_works);
        mIdTips = (RelativeLayout) findViewById(R.id.id_tips);
        mIdListviewWorks = (ListView) findViewById(R.id.id_listview_works);
        mIdEnter = (RelativeLayout) findViewById(R.id.id_enter);
        mIdWorks.setOnClickListener(this);
        mIdTips.setOnClickListener(this);
        mIdEnter.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each of the three views registered in initView has a case; any other id does nothing.
        switch (view.getId()) {
            case R.id.id_works:
                AddWorks();
                break;
            case R.id.id_tips:
                Intent intent_tips = new Intent();
                intent_tips.setClass(MainActivity.this, TodayActivity.class);
                startActivity(intent_tips);
                break;
            case R.id.id_enter:
                Intent intent_enter = new Intent();
                intent_enter.setClass(MainActivity.this, HomeActivity.class);
                startActivity(intent_enter);
                break;
        }
    }

    private void newYear() {//计算距离过年的时间
        // Only the first eight characters of the createID value are parsed, as yyyyMMdd. January
        // 1st of the following year is built from the first four.
        String time = TimeUtils.createID();
        String substring = time.substring(0, 8);
        int year = Integer.parseInt(substring.substring(0, 4));
        String s = year + 1 + "" + "0101";//明年一月一号
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyyMMdd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = myFmt2.parse(substring);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = myFmt2.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar cd1 = new GregorianCalendar();
        GregorianCalendar cd2 = new GregorianCalendar();
        cd1.setTime(dt1);
        cd2.setTime(dt2);

        // The millisecond gap is divided by 86,400,000 in long arithmetic, so any part of a day is
        // dropped. On the last day of a year the gap is one day and the label reads "1天".
        double days = (cd2.getTimeInMillis() - cd1.getTimeInMillis()) / (1000 * 3600 * 24);
        // The double is cast to int for the label and for the red threshold check.
        NewYear = (int) days;
        mIdDay.setText(NewYear + "天");
        // Fewer than 100 days left turns the label red.
        if (NewYear < 100) {
            mIdDay.setTextColor(Color.RED);
        }
    }

    private void checkWorks(String done, String string, String startTime, String endTime) {
        // A running record has no end time yet, so it only gets a warning toast; a finished one
        // shows its start and end.
        if (done.equals("计时中")) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "正在计时中");
        } else {
            // The dialog's cancel button is labelled as delete, so deleting goes through onCancel
            // and a second confirm dialog; this dialog's confirm button does nothing.
            YYSDK.getInstance().showSure(MainActivity.this, "", "1.开始计时：" + startTime + "\n\n" + "2.结束计时：" + endTime, "删除记录", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    YYSDK.getInstance().showSure(MainActivity.this, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The record's start time is passed as the key to delete it; onResume
                            // then rebuilds the list without it.
                            WorksBeanSqlUtil.getInstance().delByID(startTime);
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
    }

    private void AddWorks() {
        YYSDK.getInstance().showDefine(MainActivity.this, true, true, R.layout.dialog_works, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                final EditText mIdTitle = view.findViewById(R.id.id_title);
                ImageView mIdChose = view.findViewById(R.id.id_chose);
                TextView mIdStart = view.findViewById(R.id.id_start);
                mIdChose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing one of these fixed names also selects that row's icon in
                        // WorksAdapter; any other title gets the generic icon.
                        String[] strings = {"学习计时", "运动计时", "游戏计时", "停车计时", "开车计时", "其它"};
                        YYSDK.getInstance().showBottomListMenu(MainActivity.this, "选择计时的事件", strings, new OnSelectListener() {
                            @Override
                            public void onSelect(int p, String result) {
                                mIdTitle.setText(result);
                            }
                        });
                    }
                });
                mIdStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = mIdTitle.getText().toString();
                        // An empty title stops the start and leaves the dialog open.
                        if (TextUtils.isEmpty(title)) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请选择计时名称");
                            return;
                        }
                        String time = TimeUtils.getCurrentTime();
                        // A new record has no id and no end time and is marked running, so the
                        // rebuilt list gives it a ticking row.
                        WorksBean worksBean = new WorksBean(null, time, null, title, "计时中");
                        WorksBeanSqlUtil.getInstance().add(worksBean);
                        xDialog.dismiss();
                        onResume();


                    }
                });
            }
        });

    }

    private void runTime() {
        // stop the previous clock so repeated onResume calls do not leak timers
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view updates are posted to the
                // UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        String time_current = TimeUtils.getClockTime();
                        mIdTime.setCharacterLists(TickerUtils.provideNumberList());
                        mIdTime.setAnimationDuration(500L);
                        mIdTime.setText(time_current);
                        String substring_d = time_current.substring(0, 2);
                        String substring_h = time_current.substring(3, 5);
                        String substring_m = time_current.substring(6, 8);
                        int i_d = Integer.parseInt(substring_d);
                        int i_h = Integer.parseInt(substring_h);
                        int i_m = Integer.parseInt(substring_m);
                        // The two-digit fields at offsets 0, 3 and 6 of the clock string are
                        // weighted 3600, 60 and 1, and the sum is compared with the 86,400 seconds
                        // of a day. For example, 12:00:00 gives 43,200 * 100 / 86,400 = 50.
                        int i_all = i_d * 3600 + i_h * 60 + i_m;
                        int i_pro = (i_all) * 100 / (86400);
                        mIdProgress.SetCurrent(i_pro);
                    }
                });
            }
        };
        // The first tick runs at once, then one runs every 1000 ms until the timer is cancelled.
        timer.schedule(timerTask, 0, 1000);
    }

    private String Week(String day) {
        int dayofweek = getDayofWeek(day);
        String week = "";
        // Calendar.DAY_OF_WEEK counts from 1 for Sunday to 7 for Saturday; any other value leaves
        // the empty string.
        switch (dayofweek) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

    private int getDayofWeek(String day) {
        Calendar cal = Calendar.getInstance();
        // An empty string means today. A string that fails to parse as yyyy-MM-dd also leaves the
        // calendar at the current time.
        if (day.equals("")) {
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date myDate = null;
            try {
                myDate = formatter.parse(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (myDate != null) {
                cal.setTime(new Date(myDate.getTime()));
            }
        }
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Adapter over the reversed record list. Besides building rows, it schedules a ticking task
     * for each running record and sends row and end-button clicks to checkWorks and to the
     * database followed by onResume.
     */
    private class WorksAdapter extends BaseAdapter {
        List<WorksBean> worksBeanList;

        public WorksAdapter(List<WorksBean> worksBeanList) {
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
            // A new row is inflated on every call, so each getView call on a running record also
            // schedules another task on the list's timer.
            View item_view = View.inflate(MainActivity.this, R.layout.item_works, null);
            final WorksBean worksBean = worksBeanList.get(i);
            final ImageView mIdImg = item_view.findViewById(R.id.id_img);
            final TextView mIdTime = item_view.findViewById(R.id.id_time);
            TextView mIdDate = item_view.findViewById(R.id.id_date);
            TextView mIdDone = item_view.findViewById(R.id.id_done);
            final String StartTime = worksBean.getStartTime();
            final String EndTime = worksBean.getEndTime();
            final String Title = worksBean.getTitle();
            final String Done = worksBean.getDone();
            // Placeholder text; the ticking task or the fixed duration below overwrites it.
            mIdTime.setText(Title + "进行中……");
            // Shows the first 16 characters of the start time. In the yyyy-MM-dd HH:mm:ss form
            // parsed below, that runs up to the minutes.
            mIdDate.setText(StartTime.substring(0, 16));
            // Titles matching the chooser's names get their own icon; all others, including typed
            // titles and 其它, get the generic one.
            if (Title.equals("学习计时")) {
                mIdImg.setImageResource(R.drawable.study);
            } else if (Title.equals("运动计时")) {
                mIdImg.setImageResource(R.drawable.sport);
            } else if (Title.equals("游戏计时")) {
                mIdImg.setImageResource(R.drawable.game);
            } else if (Title.equals("停车计时")) {
                mIdImg.setImageResource(R.drawable.stop);
            } else if (Title.equals("开车计时")) {
                mIdImg.setImageResource(R.drawable.car);
            } else {
                mIdImg.setImageResource(R.drawable.other);
            }
            // Running records get their own one-second task that redraws the elapsed time since
            // StartTime, all on the one timer of this list.
            if (Done.equals("计时中")) {
                // One timer is shared by all running rows; onResume cancels it and sets it to
                // null, so the next adapter makes a fresh one.
                if (timer_works == null) {
                    timer_works = new Timer();
                }
                timerTask_works = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String currentTime = TimeUtils.getCurrentTime();
                                try {
                                    // Elapsed time is split into days, then hours mod 24, minutes
                                    // mod 60 and seconds mod 60, so a gap of 90,061,000 ms shows
                                    // 1天1时1分1秒. A parse failure only logs and leaves the row text
                                    // unchanged.
                                    Date currDate = simpleDateFormat.parse(currentTime);
                                    Date startDate = simpleDateFormat.parse(StartTime);
                                    long diff = currDate.getTime() - startDate.getTime();
                                    //秒
                                    long sec = diff / 1000 % 60;
                                    //分钟
                                    long min = diff / 1000 / 60 % 60;
                                    //小时
                                    long hour = diff / 1000 / 60 / 60 % 24;
                                    //天数
                                    long day = diff / 1000 / 60 / 60 / 24;
                                    String ll = day + "天" + hour + "时" + min + "分" + sec + "秒";
                                    mIdTime.setText("计时进行中：" + ll);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                };
                timer_works.schedule(timerTask_works, 0, 1000);
            } else {
                // Finished rows hide the end button, so only running rows can be ended.
                mIdDone.setVisibility(View.GONE);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    // The stored end time takes the place of the current time, so the shown
                    // duration stays fixed.
                    Date currDate = simpleDateFormat.parse(EndTime);
                    Date startDate = simpleDateFormat.parse(StartTime);
                    long diff = currDate.getTime() - startDate.getTime();
                    //秒
                    long sec = diff / 1000 % 60;
                    //分钟
                    long min = diff / 1000 / 60 % 60;
                    //小时
                    long hour = diff / 1000 / 60 / 60 % 24;
                    //天数
                    long day = diff / 1000 / 60 / 60 / 24;
                    String ll = day + "天" + hour + "时" + min + "分" + sec + "秒";
                    mIdTime.setText("累计用时：" + ll);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row click passes the values captured for this row to checkWorks.
                    checkWorks(Done, Title, StartTime, EndTime);
                }
            });
            mIdDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String currentTime = TimeUtils.getCurrentTime();
                    // The replacement record keeps the id and start time, sets the end to now and
                    // marks the record done. Whether add updates the stored row or inserts a new
                    // one depends on WorksBeanSqlUtil. onResume then rebuilds the list, so the row
                    // stops ticking.
                    WorksBean worksBean1 = new WorksBean(worksBean.getId(), worksBean.getStartTime(), currentTime, Title, "完成");
                    WorksBeanSqlUtil.getInstance().add(worksBean1);
                    onResume();
                }
            });
            return item_view;
        }
    }
}
