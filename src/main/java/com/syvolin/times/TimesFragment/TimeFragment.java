/*
 * Runs a four-tab Android fragment: preset focus sessions that open TomatoActivity, a countdown
 * list of stored dated events, a stopwatch with a list of stored activity timers, and a clock with
 * a day-progress ring and the days left in the year. onCreateView binds the views, starts the
 * add-button animation, shows a random quote and runs the cloud notice check. onStart redraws the
 * chosen tab, rebuilds every list from the SqlUtil getInstance() helpers and restarts the
 * one-second clock timer; many click handlers call it again to refresh. The field Type picks the
 * visible tab, timer and timer_works hold the periodic tasks that onDestroyView cancels, and the
 * stopwatch loops through mHandler messages while Start is true.
 */
package com.syvolin.times.TimesFragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.Life.LifeActivity;
import com.syvolin.times.R;
import com.syvolin.times.Time.AddRememberActivity;
import com.syvolin.times.Time.RememberActivity;
import com.syvolin.times.Activity.TomatoActivity;
import com.syvolin.times.TimesBean.Sql.LifeBean;
import com.syvolin.times.TimesBean.Sql.NoticeBean;
import com.syvolin.times.TimesBean.Sql.NoticeBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberBean;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TomatoBean;
import com.syvolin.times.TimesBean.Sql.TomatoBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TwiceBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.WorksBean;
import com.syvolin.times.TimesBean.Sql.WorksBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.DayBean;
import com.syvolin.times.TimesBean.bean.FamousBean;
import com.syvolin.times.TimesView.MyCircleProgress;
import com.syvolin.times.Util.ActivityUtil;
import com.syvolin.times.Util.HandlerUtil;
import com.syvolin.times.Util.TimeUtils;
import com.syvolin.times.wxapi.PayVIPActivity;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.syvolin.times.Util.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * initView registers this fragment as the click listener of twelve views. onClick dispatches on
 * the view id, and several branches call onStart to redraw everything after a change.
 */
public class TimeFragment extends Fragment implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private Activity mActivity;
    //番茄时钟
    private TextView mIdTomato;
    private TextView mIdCountdown;
    private TextView mIdTimer;
    private TextView mIdClock;
    /**
     * Label of the selected tab, which showType compares against four fixed strings. It starts on
     * the focus-session label, so the first onStart shows that part; any other value leaves every
     * tab as it was.
     */
    private String Type = "番茄时钟";
    private GridView mIdGridviewTomato;
    private LinearLayout mIdPartTomato;
    private LinearLayout mIdPartCountdown;
    private LinearLayout mIdPartTimer;
    private LinearLayout mIdPartClock;

    private TextView mIdDetail;
    private TextView mIdAuthor;
    private RelativeLayout mIdAddCountdown;
    private ListView mIdListviewCountdown;

    private LinearLayout mIdAddCountdownImg;
    private MyCircleProgress mIdProgress;
    private TextView mIdDay;
    private TickerView mIdTime;
    private TextView mIdYear;
    private TextView mIdWeek;
    private RelativeLayout mIdWorks;
    private RelativeLayout mIdTips;
    private ListView mIdListviewTimer;
    /**
     * Shared by all running rows of the timer list. showTimer cancels and clears it before setting
     * a new adapter, and WorksAdapter creates it again for the first running row it draws.
     */
    private Timer timer_works;
    private TimerTask timerTask_works;
    private TextView mTime1;
    private TextView mTime2;
    private TextView mIdReset;
    private TextView mIdStartStopwatch;
    /**
     * True while the stopwatch runs; mHandler re-posts message 1 only while it is set, so clearing
     * it ends the update loop.
     */
    private boolean Start = false;
    /**
     * Wall-clock millisecond origin of the stopwatch: elapsed time is now minus this value, and a
     * resume moves it forward by the paused span.
     */
    private long mStartTime;
    private GridView mIdGridviewDay;
    private ImageView mIdCloseDay;
    private RelativeLayout mIdPartDay;
    private RelativeLayout mIdAddCutdownDay;
    private TextView mIdTextDay;
    /**
     * Lap bookkeeping for updateTime: the moment of the last recorded lap, followed by the lap
     * count and the flag that asks for a lap on the next update.
     */
    private long lastTime = 0;
    private int recordTimes;
    private boolean mIsRecorded;
    private long currentTime;
    /**
     * Moment the stopwatch was paused, read back on resume to compute how long it stood still.
     */
    private long tmpTime;
    /**
     * Days from today until 1 January of next year, set by newYear on each onStart. The tips text
     * and DayAdapter derive the days already passed from it.
     */
    private int NewYear;
    /**
     * Year as text, taken once in onCreateView and parsed by the tips grid and DayAdapter.
     */
    private String thisYear;
    /**
     * Clock timer and its task; runTime replaces them on each call and onDestroyView cancels them.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Looping scale animator of the add button, created in scaleAnimator from onCreateView and
     * cancelled in onDestroyView.
     */
    private ValueAnimator animator;

    public TimeFragment() {
    }

    private Context mContext;
    /**
     * This constructor sets mContext, and onAttach sets it again, so an instance the system makes
     * with the no-argument one has it too. Adapters, dialogs and searchList all use mContext.
     */
    public TimeFragment(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root layout parameters are not
        // resolved against the container. initView must run before every later step here, since
        // each of them reads the fields it fills.
        View view = inflater.inflate(R.layout.fragment_time,null);
        initView(view);
        mIdPartDay.setVisibility(View.GONE);
        // Takes the first four characters of the getTime string as the year. It is kept for the
        // life of the view and is not refreshed in onStart.
        thisYear = TimeUtils.getTime().substring(0,4);

        //添加按钮缩放动画
        scaleAnimator();
        //显示名人名言
        showFamous();

        // The cloud notice lookup runs only when the mIsGDT flag is off. Each branch of the
        // version and APK-time checks calls searchList with the same FileEnum.File, so those
        // checks do not change what is searched.
        if(!ADSDK.mIsGDT){
            if(ADSDK.nowCheckVersion.startsWith("VV")){
                if(TimeUtils.getAPKTime(mContext)>=1){
                    searchList(YYOSSSDK.FileEnum.File);
                }else{
                    searchList(YYOSSSDK.FileEnum.File);
                }
            }else{
                searchList(YYOSSSDK.FileEnum.File);
            }
        }
        return view;
    }

    //重新回到APP，显示数据

    @Override
    public void onStart() {
        super.onStart();
        // Refresh order: tab highlight and part visibility, then the three lists rebuilt from
        // storage, then date and weekday text, then NewYear, and last the clock timer. Click
        // handlers call this method directly, so every step runs again on each such click; that is
        // why runTime cancels its old timer first. NewYear is set here before any tips click can
        // read it.
        showType();
        showTomatoList();
        showRememberList();
        showTimer();
        String time = TimeUtils.getTime();
        String day = TimeUtils.getDay();
        // TimeUtils.getDay must return yyyy-MM-dd or an empty string, the two forms getDayofWeek
        // handles. Any other text falls back to today's weekday.
        String tmp = Week(day);
        mIdYear.setText(time);
        mIdWeek.setText(tmp);
        newYear();
        runTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both add buttons use the same gate. With mIsGDT set, the add screen opens at once.
            // Otherwise, once one or more countdown entries are stored, a user whom
            // YYPaySDK.getVip reports as non-VIP gets the noVIP dialog instead. With nothing
            // stored, the first entry can be added without that check.
            case R.id.id_add_cutdown_day:
                if(ADSDK.mIsGDT){
                    addRemember();
                    return;
                }
                List<RememberBean> searchAll1 = RememberBeanSqlUtil.getInstance().searchAll();
                if(searchAll1.size()>=1){
                    Boolean isvip = YYPaySDK.getVip(MyApp.getContext());
                    if(!isvip){
                        noVIP();
                        return;
                    }
                }
                addRemember();
                break;
            // Each tab button only changes Type and reruns onStart. That redraws the tab, and it
            // also rebuilds the lists and restarts the clock timer.
            case R.id.id_countdown:
                Type = "倒计时";
                onStart();
                break;
            case R.id.id_tomato:
                Type = "番茄时钟";
                onStart();
                break;
            case R.id.id_timer:
                Type = "计时器";
                onStart();
                break;
            case R.id.id_clock:
                Type = "时钟";
                onStart();
                break;
            case R.id.id_add_countdown:
                if(ADSDK.mIsGDT){
                    addRemember();
                    return;
                }
                List<RememberBean> searchAll = RememberBeanSqlUtil.getInstance().searchAll();
                if(searchAll.size()>=1){
                    Boolean isvip = YYPaySDK.getVip(MyApp.getContext());
                    if(!isvip){
                        noVIP();
                        return;
                    }
                }
                addRemember();
                break;
            // This image is visible only while the countdown list is empty (see showRememberList),
            // and it opens the add screen with no VIP check.
            case R.id.id_add_countdown_img:
                addRemember();
                break;
            case R.id.id_works:
                AddWorks();
                break;
            case R.id.id_start_stopwatch:
                StartStopwatch();
                break;
            // Reset acts only while the stopwatch is paused, when the label is "继续"; while
            // running, or before the first start, it does nothing. It sets the label back to "开始",
            // which StartStopwatch reads as the idle state.
            case R.id.id_reset:
                if(mIdStartStopwatch.getText().equals("继续")){
                    Start = false;
                    mIdStartStopwatch.setText("开始");
                    mIdStartStopwatch.setTextColor(Color.WHITE);
                    mIdReset.setBackgroundResource(R.drawable.bg2);
                    mTime1.setText("00:00:00");
                    mTime2.setText("00");
                }
                break;
            // Opens the year grid with one cell per day of the current year, and text giving the
            // total and the NewYear days left. Example: in a 366-day year with 200 days left, the
            // text shows 366 and 200. Each LifeBean carries only its day number, since DayAdapter
            // colours cells from the position.
            case R.id.id_tips:
                mIdPartDay.setVisibility(View.VISIBLE);
                int days = getDaysInYear(Integer.parseInt(thisYear));
                mIdTextDay.setText("今年共有："+days+"天；\n剩余："+NewYear+"天");
                List<LifeBean> dayBeanList = new ArrayList<>();
                for(int i=1;i<=days;i++){
                    LifeBean lifeBean = new LifeBean(null,i+"",null,null,null,null,null);
                    dayBeanList.add(lifeBean);
                }
                DayAdapter dayAdapter = new DayAdapter(dayBeanList);
                mIdGridviewDay.setAdapter(dayAdapter);
                break;
            case R.id.id_close_day:
                mIdPartDay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Offers two ways past the free limit. showSure takes the cancel label before the confirm
     * label, so "开通会员" is the confirm side: if checkLogin returns true nothing more happens,
     * otherwise PayVIPActivity opens. The "广告获取" side needs a network, and after the ad callback
     * the add screen opens whatever state that callback reports.
     */
    private void noVIP() {
        YYSDK.getInstance().showSure(mContext, "温馨提示：", "您还不是会员，免费新建倒数日事件次数已用完！是否获取更多次数？", "广告获取", "开通会员", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                boolean b = YYPaySDK.getInstance().checkLogin(mContext);
                if (b) {
                    return;
                }
                ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                boolean networkConnected = isNetworkConnected(mContext);
                if(networkConnected){
                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean state) {
                            addRemember();
                        }
                    });
                }else{
                    YYSDK.toast(YYSDK.YToastEnum.err,"请检查网络是否连接！");
                }
            }
        });
    }
    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * the active network's isAvailable value.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 根据年份，返回天数
     * @param year
     * @return
     */

    public static int getDaysInYear(int year) {
        //创建Calendar日历
        Calendar calendar = Calendar.getInstance();
        //将年份设置成传递的实参
        calendar.set(Calendar.YEAR, year);

        //获取今年一共有多少天.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));

        // 获取今年的第多少天
        return calendar.get(Calendar.DAY_OF_YEAR);
    }
    // 计算两个日期之间的天数
    private double AccountDay(String s1,String s2) {

        // Parses both yyyyMMdd strings in the default time zone and divides the millisecond gap by
        // 86 400 000 with long division. The result is a whole number of days, positive when s2 is
        // later. Example: s1 20240301 and s2 20240310 give 9, and swapping them gives −9.
        SimpleDateFormat myformat = new SimpleDateFormat("yyyyMMdd");
        java.util.Date date1 = null;
        try {
            date1 = myformat.parse(s1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        java.util.Date date2 = null;
        try {
            date2 = myformat.parse(s2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar f = new GregorianCalendar();
        GregorianCalendar g = new GregorianCalendar();
        f.setTime(date1);
        g.setTime(date2);
        return (g.getTimeInMillis() - f.getTimeInMillis()) / (3600 * 24 * 1000);
    }

    /**
     * The button label holds the stopwatch state: "开始" is idle, "暂停" is running, and any other
     * label (the "继续" set on pause) means paused. Starting records the origin, clears the lap data
     * and posts message 1 to begin the update loop.
     */
    private void StartStopwatch() {
        if(mIdStartStopwatch.getText().toString().equals("开始")){
            Start = true;
            mStartTime = System.currentTimeMillis();
            mIdStartStopwatch.setText("暂停");
            mIdStartStopwatch.setTextColor(0xffda1f03);
            lastTime = 0;
            recordTimes = 0;
            mHandler.sendEmptyMessage(1);
        }else if(mIdStartStopwatch.getText().toString().equals("暂停")){
            Start = false;
            tmpTime = System.currentTimeMillis();
            mIdStartStopwatch.setText("继续");
            mIdReset.setBackgroundResource(R.drawable.bg1);
            mIdStartStopwatch.setTextColor(0xff00ffff);
            // mHandler has no case for message 0, so this message does nothing; the loop ends
            // because Start is now false and message 1 is not posted again.
            mHandler.sendEmptyMessage(0);
        }else{
            Start = true;
            // Resuming shifts the origin by the paused span, so that time is left out of the
            // elapsed total. Example: started at 0 s, paused at 10 s and resumed at 25 s gives
            // mStartTime 15 s, so at 30 s the display reads 15 s.
            long pausedTime = System.currentTimeMillis() - tmpTime;
            mStartTime = mStartTime + pausedTime;
            mIdStartStopwatch.setText("暂停");
            mIdStartStopwatch.setTextColor(0xfff37070);
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Message 1 runs updateTime and posts itself again with no delay while Start holds, so the
     * display refreshes as often as the thread's message queue allows. Built with the no-argument
     * constructor, the handler binds to the looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if(Start){
                        updateTime();
                        mHandler.sendEmptyMessage(1);
                    }
                    break;
            }
        }
    };

    /**
     * Writes the elapsed time as HH:mm:ss into mTime1 and the hundredths into mTime2. When
     * mIsRecorded is set, it builds one lap line. The line holds the lap number, padded to two
     * digits below 10, then the lap length, then the total. The first lap's length is the full
     * elapsed time; later laps measure from lastTime. The line is set on newly made TextViews, and
     * lastTime then moves to now.
     */
    private void updateTime(){
        this.currentTime = System.currentTimeMillis();
        long elapsedTime = this.currentTime - mStartTime;
        StringBuilder[] time = getTimeFormat(elapsedTime);
        mTime1.setText(time[0]);
        mTime2.setText(time[1]);
        if(mIsRecorded){
            recordTimes++;
            long result;
            if(recordTimes==1){
                result = elapsedTime;
            }else{
                result = currentTime - this.lastTime;
            }
            StringBuilder[] lastTime = getTimeFormat(result);
            String record = (recordTimes < 10 ? "<font color='orange'>0" + String.valueOf
                    (recordTimes) + "</font>" : "<font color='orange'>" + String.valueOf
                    (recordTimes) + "</font>") + " <small>" + lastTime[0].toString() + "." +
                    lastTime[1].toString() + "</small> ";
            Spanned text = Html.fromHtml(record+"<b>"+time[0].toString()+"."+"<small>"+time[1].toString()+"</small>"+"</b>");
            TextView mIdTime = new TextView(mContext);
            mIdTime.setText(text);
            mIdTime.setTextSize(23);
            mIdTime.setTextColor(Color.WHITE);
            mIdTime.setGravity(Gravity.CENTER);
            TextView mIdRegion = new TextView(mContext);
            mIdRegion.setText(" ");
            mIdRegion.setTextSize(10);
            mIsRecorded = false;
            this.lastTime = currentTime;
        }
    }
    /**
     * Splits ms into two parts: index 0 is hours:minutes:seconds with each field padded to two
     * digits, and index 1 is the hundredths. Hours do not wrap at 24. Example: 3723456 ms is 3723
     * s, which gives 01:02:03, and 3723456 / 10 % 100 gives 45.
     */
    public StringBuilder[] getTimeFormat(long ms) {
        int ss = 1000;

        long second = ms / ss;
        int ss1 = (int) (second % 60);
        int mi1 = (int) (second / 60) % 60;
        int hh1 = (int) (second / 3600);
        int mms = (int)((ms / 10) % 100);

        StringBuilder[] timeFormat = new StringBuilder[]{new StringBuilder(), new StringBuilder()};
        if(hh1<10){
            timeFormat[0].append('0').append(String.valueOf(hh1));
        }else{
            timeFormat[0].append(String.valueOf(hh1));
        }
        timeFormat[0].append(':');
        if(mi1<10){
            timeFormat[0].append('0').append(String.valueOf(mi1));
        }else{
            timeFormat[0].append(String.valueOf(mi1));
        }
        timeFormat[0].append(':');
        if(ss1<10){
            timeFormat[0].append('0').append(String.valueOf(ss1));
        }else{
            timeFormat[0].append(String.valueOf(ss1));
        }
        if(mms<10){
            timeFormat[1].append('0').append(mms);
        }else{
            timeFormat[1].append(mms);
        }
        return timeFormat;
    }
    /**
     * Lists the stored activity timers in the reverse of the order searchAll returns them.
     */
    private void showTimer() {
        List<WorksBean> worksBeanList = WorksBeanSqlUtil.getInstance().searchAll();
        Collections.reverse(worksBeanList);
        // The rows of the old list stop their timing; the new rows start theirs.
        if(timer_works!=null){
            timer_works.cancel();
            timer_works = null;
        }
        WorksAdapter worksAdapter = new WorksAdapter(worksBeanList);
        mIdListviewTimer.setAdapter(worksAdapter);
    }

    /**
     * getItem returns null and getItemId returns 0 for every row; getView reads each row from the
     * list by position.
     */
    private class WorksAdapter extends BaseAdapter{
        List<WorksBean> worksBeanList;

        public WorksAdapter(List<WorksBean> worksBeanList) {
            this.worksBeanList = worksBeanList;
        }

        @Override
        public int getCount() {
            return worksBeanList.size();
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
            // A new row view is inflated on every call and convertView is not reused, so each
            // returned row has its own listeners.
            View view = View.inflate(mContext,R.layout.item_works,null);
            WorksBean worksBean = worksBeanList.get(position);
            ImageView img = view.findViewById(R.id.id_img);
            TextView time = view.findViewById(R.id.id_time);
            TextView mIdDate = view.findViewById(R.id.id_date);
            TextView mIdDone = view.findViewById(R.id.id_done);
            String StartTime = worksBean.getStartTime();
            String EndTime = worksBean.getEndTime();
            String Title = worksBean.getTitle();
            String Done = worksBean.getDone();

            // The first 16 characters of StartTime give its date and minute when it has the
            // yyyy-MM-dd HH:mm:ss form parsed below. Titles other than the five named ones,
            // including "其它" and typed text, get R.drawable.other.
            String date = StartTime.substring(0, 16);
            mIdDate.setText(date);
            if(Title.equals("学习计时")){
                img.setImageResource(R.drawable.study);
            }else if(Title.equals("运动计时")){
                img.setImageResource(R.drawable.sport);
            }else if(Title.equals("游戏计时")){
                img.setImageResource(R.drawable.game);
            }else if(Title.equals("停车计时")){
                img.setImageResource(R.drawable.stop);
            }else if(Title.equals("开车计时")){
                img.setImageResource(R.drawable.car);
            }else{
                img.setImageResource(R.drawable.other);
            }

            // Rows whose Done is "计时中" show a live span from StartTime to now, refreshed every
            // second. Finished rows show the fixed span up to EndTime and hide the finish button.
            if(Done.equals("计时中")){
                // Each running row gets its own one-second task, all on the one timer of this
                // list, which onDestroyView cancels.
                if(timer_works==null){
                    timer_works = new Timer();
                }
                timerTask_works = new TimerTask() {
                    @Override
                    public void run() {
                        getMyActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each tick posts to the main thread through getMyActivity, which
                                // holds the activity from onAttach. It then compares the current
                                // time with StartTime, both in yyyy-MM-dd HH:mm:ss.
                                String EndTime = TimeUtils.getCurrentTime();
                                SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try{
                                    // 防止转换可能产生的ParseException异常
                                    Date d1 = formate.parse(EndTime);
                                    Date d2 = formate.parse(StartTime);
                                    //毫秒ms
                                    Long diff = d1.getTime() - d2.getTime();
                                    // Days, hours, minutes and seconds are taken in turn, each
                                    // after subtracting the larger units. Example: a gap of
                                    // 93784000 ms gives 1 day, 26 − 24 = 2 hours, 1563 − 1440 −
                                    // 120 = 3 minutes and 93784 − 86400 − 7200 − 180 = 4 seconds.
                                    Long days = diff / (1000 * 60 * 60 * 24);
                                    Long hours = (diff / (60 * 60 * 1000) - days * 24);
                                    Long minutes = ((diff / (60 * 1000)) - days * 24 * 60 - hours * 60);
                                    Long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
                                    String times = days+"天"+hours+"时"+minutes+"分"+seconds+"秒";
                                    time.setText("计时进行中："+times);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                };
                timer_works.schedule(timerTask_works,0,1000);
            }else{
                mIdDone.setVisibility(View.GONE);
                SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try{
                    // 防止转换可能产生的ParseException异常
                    Date d1 = formate.parse(EndTime);
                    Date d2 = formate.parse(StartTime);
                    //毫秒ms
                    Long diff = d1.getTime() - d2.getTime();
                    Long days = diff / (1000 * 60 * 60 * 24);
                    Long hours = (diff / (60 * 60 * 1000) - days * 24);
                    Long minutes = ((diff / (60 * 1000)) - days * 24 * 60 - hours * 60);
                    Long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
                    // Leading zero units are dropped by comparing their text with "0". Example: a
                    // 125 s span shows only 2 minutes and 5 seconds. An hour or more adds hours,
                    // and any whole day shows all four units.
                    if((days+"").equals("0")){
                        if((hours+"").equals("0")){
                            if((minutes+"").equals("0")){
                                time.setText("时长："+seconds+"秒");
                            }else{
                                time.setText("时长："+minutes+"分"+seconds+"秒");
                            }
                        }else{
                            time.setText("时长："+hours+"时"+minutes+"分"+seconds+"秒");
                        }
                    }else{
                        time.setText("时长："+days+"天"+hours+"时"+minutes+"分"+seconds+"秒");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row click passes the values captured for this row; for running rows,
                    // checkWorks only shows a toast.
                    checkWorks(Done,Title,StartTime,EndTime);
                }
            });
            mIdDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing writes a WorksBean built from this row's id and original start
                    // time, with the current time as end and Done "完成". onStart then redraws, so
                    // the row becomes a fixed-span row.
                    String endTime = TimeUtils.getCurrentTime();
                    WorksBean finished = new WorksBean(worksBean.getId(),worksBean.startTime, endTime, Title, "完成");
                    WorksBeanSqlUtil.getInstance().add(finished);
                    onStart();
                    //随机广告
                    if((!ADSDK.mIsGDT)&&(!YYPaySDK.getVip(MyApp.getContext()))){
                        int mCounts = (int) (Math.random() * 4) +1;
                        if(mCounts==1){
                            YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");
                            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean state) {
                                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean state) {

                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            });
            return view;
        }
    }


    /**
     * Shows the add image instead of the list when nothing is stored. With two or more entries, it
     * orders them by how soon their month and day come round again; a single entry needs no sort.
     */
    private void showRememberList() {
        List<RememberBean> rememberBeanList = RememberBeanSqlUtil.getInstance().searchAll();
        List<RememberBean> sorted = new ArrayList<>();
        if(rememberBeanList.size()==0){
            mIdListviewCountdown.setVisibility(View.GONE);
            mIdAddCountdownImg.setVisibility(View.VISIBLE);
        }else{
            mIdListviewCountdown.setVisibility(View.VISIBLE);
            mIdAddCountdownImg.setVisibility(View.GONE);
        }
        if(rememberBeanList.size()>1){
            // Each entry's day must hold the year, month and day separated by 年, 月 and 日, or the
            // split and parse below cannot produce a key.
            DayBean[] dayBeans = new DayBean[rememberBeanList.size()];
            for(int i=0;i<rememberBeanList.size();i++){
                String day = rememberBeanList.get(i).day;
                // The month and day between 年, 月 and 日 give the key MMdd as a number, with or
                // without zero padding: "2024年03月05日" and "2024年3月5日" both give 305.
                String[] date = day.split("[年月日]");
                String comb = "" + (Integer.parseInt(date[1]) * 100 + Integer.parseInt(date[2]));
                dayBeans[i] = new DayBean(comb,rememberBeanList.get(i).title);
            }

            // Bubble sort by distance from today's MMdd, taken as plain numbers. A key on or after
            // today scores key minus today; an earlier key scores the same date next year, twelve
            // months on, minus today, so upcoming dates come first. Example: with today 0615, key
            // 0620 scores 5 and key 0101 scores 686.
            for (int i = 0; i < (rememberBeanList.size() - 1); i++) {
                for (int j = 0; j < rememberBeanList.size()- 1 - i; j++) {
                    DayBean temp = null;
                    int keyA = Integer.parseInt(dayBeans[j].getDay());
                    int keyB = Integer.parseInt(dayBeans[j + 1].getDay());
                    String time = TimeUtils.getTime();
                    // Today's key comes from characters 5–6 and 8–9 of TimeUtils.getTime(), which
                    // fits a yyyy-MM-dd start, and it is read again on every comparison. Only a
                    // strictly larger wait causes a swap, so entries with the same month and day
                    // keep their stored order.
                    int today = Integer.parseInt(time.substring(5, 7) + time.substring(8, 10));
                    int waitA;
                    int waitB;
                    if(keyA>=today){
                        waitA = keyA-today;
                    }else{
                        waitA = keyA+1200-today;
                    }
                    if(keyB>=today){
                        waitB = keyB-today;
                    }else{
                        waitB = keyB+1200-today;
                    }
                    if (waitA > waitB ) {
                        temp = dayBeans[j];
                        dayBeans[j] = dayBeans[j + 1];
                        dayBeans[j + 1] = temp;
                    }

                }
            }

            // Each sorted entry is fetched again by the DayBean's savetime, so sorted
            // follows the order of dayBeans.
            for(int i=0;i<rememberBeanList.size();i++){
                String savetime = dayBeans[i].getSavetime();
                RememberBean rememberBean = RememberBeanSqlUtil.getInstance().searchOne(savetime);
                sorted.add(rememberBean);
            }
            rememberBeanList = sorted;
        }
        RememberAdapter rememberAdapter = new RememberAdapter(rememberBeanList);
        mIdListviewCountdown.setAdapter(rememberAdapter);
    }

    /**
     * As in the other adapters, getItem returns null and getItemId returns 0; getView reads rows
     * by position.
     */
    private class RememberAdapter extends BaseAdapter{
        List<RememberBean> rememberBeanList ;

        public RememberAdapter(List<RememberBean> rememberBeanList) {
            this.rememberBeanList = rememberBeanList;
        }

        @Override
        public int getCount() {
            return rememberBeanList.size();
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
            View view = View.inflate(mContext,R.layout.item_event,null);
            RememberBean rememberBean = rememberBeanList.get(position);
            TextView mIdTitle = view.findViewById(R.id.id_title);
            TextView mIdAllday = view.findViewById(R.id.id_allday);
            TextView mIdNextday = view.findViewById(R.id.id_nextday);
            TextView mIdArily = view.findViewById(R.id.id_arily);
            View mIdDel = view.findViewById(R.id.id_del);
            String Title = rememberBean.getTitle();
            String Day = rememberBean.getDay();
            mIdTitle.setText(Title);
            //获取当前时间
            String time = TimeUtils.createID();
            time = time.substring(0,8);
            // The positions of 月 and 日 tell apart the four layouts of a stored day, by whether the
            // month and the day have one or two digits. Each branch rebuilds yyyyMMdd with zero
            // padding. Example: "2024年3月5日" has 月 at 6 and 日 at 8 and becomes 20240305;
            // "2024年12月25日" has them at 7 and 10 and becomes 20241225.
            String at6 = Day.substring(6, 7);
            String at8 = Day.substring(8, 9);
            // 较短的日期（如一位月和一位日）没有后面的字符
            String at9 = Day.length() > 9 ? Day.substring(9, 10) : "";
            String at7 = Day.substring(7, 8);
            String at10 = Day.length() > 10 ? Day.substring(10, 11) : "";
            String day = null;
            if(at6.equals("月")&&at8.equals("日")){
                day = Day.substring(0,4)+"0"+Day.substring(5,6)+"0"+Day.substring(7,8);
            }else if(at6.equals("月")&&at9.equals("日")){
                day = Day.substring(0, 4) + "0"+Day.substring(5, 6)+Day.substring(7, 9);
            }else if(at7.equals("月")&&at9.equals("日")){
                day = Day.substring(0, 4) +Day.substring(5, 7)+"0"+Day.substring(8, 9);
            }else if(at7.equals("月")&&at10.equals("日")){
                day = Day.substring(0, 4) +Day.substring(5, 7)+Day.substring(8, 10);
            }
            // v is the number of days from the event date to today, positive only when the event
            // is in the past. A past event shows that count, unless TwiceBeanSqlUtil finds a
            // record for the title, which hides the whole row. An event today or in the future
            // clears the count and hides mIdArily.
            double v = AccountDay(day,time);
            if(v>0){
                if(TwiceBeanSqlUtil.getInstance().searchOne(Title)!=null){
                    view.setVisibility(View.GONE);
                }else{
                    String AlldayStr = (int) v+"";
                    mIdAllday.setText(AlldayStr+"天");
                }
            }else{
                mIdAllday.setText("");
                mIdArily.setVisibility(View.GONE);
            }
            //NextDay
            String todayMonthDay = time.substring(4, 8);
            String eventMonthDay = day.substring(4, 8);
            int todayKey = Integer.parseInt(todayMonthDay);
            int eventKey = Integer.parseInt(eventMonthDay);
            String NextDayStr = "";
            if(todayKey>eventKey){
                int nextYear = Integer.parseInt(time.substring(0, 4)) + 1;
                String year = nextYear + "";
                NextDayStr = year+day.substring(4, 8);
            }else if(todayKey==eventKey){
                NextDayStr = time.substring(0, 4)+day.substring(4,8);
            }else {
                NextDayStr = time.substring(0, 4)+day.substring(4,8);
            }
            double d = AccountDay(time,NextDayStr);
            int days = (int) d;
            String dayStr = days + "";
            mIdNextday.setText(dayStr+"天");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the shown count with its final character, the 天 suffix, cut off.
                    String nextdayStr = mIdNextday.getText().toString();
                    Intent intent = new Intent(mContext,RememberActivity.class);
                    intent.putExtra("title",Title);
                    intent.putExtra("day",Day);
                    intent.putExtra("nextday",nextdayStr.substring(0,nextdayStr.length()-1));
                    startActivity(intent);
                }
            });
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(mContext, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Deletion is keyed by the entry's title, and onStart then rebuilds
                            // the list.
                            RememberBeanSqlUtil.getInstance().delByID(Title);
                            onStart();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            return view;
        }
    }

    /**
     * Builds the same 13 presets on every call, each a title and a time string, and hands them to
     * TomatoBeanSqlUtil.addList before showing them. The grid shows this in-memory list, not rows
     * read back from storage.
     */
    private void showTomatoList() {
        List<TomatoBean> tomatoBeanList = new ArrayList<>();
        tomatoBeanList.add(new TomatoBean(null,"冥想","3"));
        tomatoBeanList.add(new TomatoBean(null,"小憩","10"));
        tomatoBeanList.add(new TomatoBean(null,"休闲","30"));
        tomatoBeanList.add(new TomatoBean(null,"学习","45"));
        tomatoBeanList.add(new TomatoBean(null,"画画","45"));
        tomatoBeanList.add(new TomatoBean(null,"写作","45"));
        tomatoBeanList.add(new TomatoBean(null,"练字","45"));
        tomatoBeanList.add(new TomatoBean(null,"篮球","60"));
        tomatoBeanList.add(new TomatoBean(null,"足球","60"));
        tomatoBeanList.add(new TomatoBean(null,"运动","45"));
        tomatoBeanList.add(new TomatoBean(null,"瑜伽","45"));
        tomatoBeanList.add(new TomatoBean(null,"工作","60"));
        tomatoBeanList.add(new TomatoBean(null,"自定义","30"));
        TomatoBeanSqlUtil.getInstance().addList(tomatoBeanList);
        TomatoAdapter tomatoAdapter = new TomatoAdapter(tomatoBeanList);
        mIdGridviewTomato.setAdapter(tomatoAdapter);
    }

    /**
     * Colours each day cell of the year. Positions count from 1; cells up to days − NewYear, the
     * days already gone, are red and struck through, and the rest are green. Example: on 15 June
     * of a 366-day year NewYear is 200, so cells 1–166 are red and today's cell, 167, is green.
     */
    private class DayAdapter extends BaseAdapter{
        List<LifeBean> lifeBeanList;

        public DayAdapter(List<LifeBean> lifeBeanList) {
            this.lifeBeanList = lifeBeanList;
        }

        @Override
        public int getCount() {
            return lifeBeanList.size();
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
            View view = View.inflate(mContext,R.layout.item_life,null);
            LifeBean lifeBean = lifeBeanList.get(position);
            TextView mIdAge = view.findViewById(R.id.id_age);
            int i = position + 1;
            String age = i+"";
            mIdAge.setText(age);
            int days = getDaysInYear(Integer.parseInt(thisYear));
            int passed = days-NewYear;
            if(i<=passed){
                view.setBackgroundColor(0xFFFF0000);
                mIdAge.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                view.setBackgroundColor(0xFF2BA245);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }
    }

    /**
     * Each cell opens TomatoActivity with the preset's time string and title, passed as the extras
     * "time" and "title".
     */
    private class TomatoAdapter extends BaseAdapter{
         List<TomatoBean> tomatoBeanList ;

        public TomatoAdapter(List<TomatoBean> tomatoBeanList) {
            this.tomatoBeanList = tomatoBeanList;
        }

        @Override
        public int getCount() {
            return tomatoBeanList.size();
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
            View view = View.inflate(mContext,R.layout.item_tomato2,null);
            TomatoBean tomatoBean = tomatoBeanList.get(position);
            TextView mIdTitle = view.findViewById(R.id.id_title);
            ImageView img = view.findViewById(R.id.id_img);
            String Title = tomatoBean.getTitle();
            String Time = tomatoBean.getTime();
            mIdTitle.setText(Title);
            Showimg(Title,img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,TomatoActivity.class);
                    intent.putExtra("time",Time);
                    intent.putExtra("title",Title);
                    startActivity(intent);
                }
            });
            return view;
        }
    }



    /**
     * Maps each of the 13 preset titles to an icon; "休闲" shares the game icon. A title with no
     * match leaves whatever image the layout set.
     */
    private static void Showimg(String title, ImageView img) {
        if(title.equals("冥想")){
            img.setImageResource(R.drawable.sleep);
        }else if(title.equals("小憩")){
            img.setImageResource(R.drawable.rest);
        }else if(title.equals("休闲")){
            img.setImageResource(R.drawable.game);
        }else if(title.equals("运动")){
            img.setImageResource(R.drawable.sport);
        }else if(title.equals("学习")){
            img.setImageResource(R.drawable.study);
        }else if(title.equals("工作")){
            img.setImageResource(R.drawable.work);
        }else if(title.equals("自定义")){
            img.setImageResource(R.drawable.other);
        }else if(title.equals("瑜伽")){
            img.setImageResource(R.drawable.yuga);
        }else if(title.equals("画画")){
            img.setImageResource(R.drawable.draw);
        }else if(title.equals("写作")){
            img.setImageResource(R.drawable.write);
        }else if(title.equals("篮球")){
            img.setImageResource(R.drawable.basketball);
        }else if(title.equals("足球")){
            img.setImageResource(R.drawable.football);
        }else if(title.equals("练字")){
            img.setImageResource(R.drawable.word);
        }
    }

    /**
     * Picks one of 15 fixed quotes at random on each onCreateView, and takes its text and author
     * from the same index.
     */
    private void showFamous() {
        List<FamousBean> famousBeanList = new ArrayList<>();
        famousBeanList.add(new FamousBean("专注、热爱、 全心贯注于你所期望的事物上，必有收获。","——爱默生"));
        famousBeanList.add(new FamousBean("只要专注于某一项事业，就一定会作出使自己感到吃惊的成绩来。","——马克.吐温"));
        famousBeanList.add(new FamousBean("世界上没有奇迹，只有专注和聚焦的力量。","——牛根生"));
        famousBeanList.add(new FamousBean("用志不分，乃凝于神。","——庄子"));
        famousBeanList.add(new FamousBean("目不能两视而明，耳不能两听而聪。","——荀子"));
        famousBeanList.add(new FamousBean("精通一科，神须专注，行有余力，乃可他顾。","——董必武"));
        famousBeanList.add(new FamousBean("人一生中最重要的是专注。","——巴菲特"));
        famousBeanList.add(new FamousBean("专注是成功的关键。真正成功的勇士其实只是一般人，但他具有激光般的专注力。","——李小龙"));
        famousBeanList.add(new FamousBean("滴水之力能穿石，靠的就是专注的力量。","——佚名"));
        famousBeanList.add(new FamousBean("专注，才是真正的自我提升。","——林清玄"));
        famousBeanList.add(new FamousBean("只有全身心地投入，才能感受到事业带来的无尽快乐。","——华罗庚"));
        famousBeanList.add(new FamousBean("学习和工作的最高境界，就是专心致志。","——鲁迅"));
        famousBeanList.add(new FamousBean("人的全部力量都在一心一意的状态下发挥出来。","——巴尔扎克"));
        famousBeanList.add(new FamousBean("精力集中于某一事物，是取得成功的不二法门。","——卡耐基"));
        famousBeanList.add(new FamousBean("必须一心一意地投入工作，才能获得最大的成功。","——牛顿"));
        // Picks an index from 0 to size − 1.
        int index = (int) (Math.random()*famousBeanList.size());
        mIdDetail.setText(famousBeanList.get(index).getDetail());
        mIdAuthor.setText(famousBeanList.get(index).getName());
    }

    /**
     * The tab matching Type gets the bg1 background and white text, while the other three get the
     * emty background and grey text. Only the matching part layout is visible.
     */
    private void showType() {
        if ((Type.equals("番茄时钟"))) {
            mIdTomato.setBackgroundResource(R.drawable.bg1);
            mIdCountdown.setBackgroundResource(R.drawable.emty);
            mIdTimer.setBackgroundResource(R.drawable.emty);
            mIdClock.setBackgroundResource(R.drawable.emty);
            mIdTomato.setTextColor(Color.WHITE);
            mIdCountdown.setTextColor(0xff8a8a8a);
            mIdTimer.setTextColor(0xff8a8a8a);
            mIdClock.setTextColor(0xff8a8a8a);
            mIdPartTomato.setVisibility(View.VISIBLE);
            mIdPartCountdown.setVisibility(View.GONE);
            mIdPartTimer.setVisibility(View.GONE);
            mIdPartClock.setVisibility(View.GONE);
        } else if ((Type.equals("倒计时"))) {
            mIdTomato.setBackgroundResource(R.drawable.emty);
            mIdCountdown.setBackgroundResource(R.drawable.bg1);
            mIdTimer.setBackgroundResource(R.drawable.emty);
            mIdClock.setBackgroundResource(R.drawable.emty);
            mIdTomato.setTextColor(0xff8a8a8a);
            mIdCountdown.setTextColor(Color.WHITE);
            mIdTimer.setTextColor(0xff8a8a8a);
            mIdClock.setTextColor(0xff8a8a8a);
            mIdPartTomato.setVisibility(View.GONE);
            mIdPartCountdown.setVisibility(View.VISIBLE);
            mIdPartTimer.setVisibility(View.GONE);
            mIdPartClock.setVisibility(View.GONE);
        } else if ((Type.equals("计时器"))) {
            mIdTomato.setBackgroundResource(R.drawable.emty);
            mIdCountdown.setBackgroundResource(R.drawable.emty);
            mIdTimer.setBackgroundResource(R.drawable.bg1);
            mIdClock.setBackgroundResource(R.drawable.emty);
            mIdTomato.setTextColor(0xff8a8a8a);
            mIdCountdown.setTextColor(0xff8a8a8a);
            mIdTimer.setTextColor(Color.WHITE);
            mIdClock.setTextColor(0xff8a8a8a);
            mIdPartTomato.setVisibility(View.GONE);
            mIdPartCountdown.setVisibility(View.GONE);
            mIdPartTimer.setVisibility(View.VISIBLE);
            mIdPartClock.setVisibility(View.GONE);
        } else if ((Type.equals("时钟"))) {
            mIdTomato.setBackgroundResource(R.drawable.emty);
            mIdCountdown.setBackgroundResource(R.drawable.emty);
            mIdTimer.setBackgroundResource(R.drawable.emty);
            mIdClock.setBackgroundResource(R.drawable.bg1);
            mIdTomato.setTextColor(0xff8a8a8a);
            mIdCountdown.setTextColor(0xff8a8a8a);
            mIdTimer.setTextColor(0xff8a8a8a);
            mIdClock.setTextColor(Color.WHITE);
            mIdPartTomato.setVisibility(View.GONE);
            mIdPartCountdown.setVisibility(View.GONE);
            mIdPartTimer.setVisibility(View.GONE);
            mIdPartClock.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Opens AddRememberActivity. A new entry appears when the host activity starts again on return
     * and this fragment's onStart rebuilds the list.
     */
    private void addRemember() {
        Intent intent = new Intent();
        intent.setClass(mContext,AddRememberActivity.class);
        startActivity(intent);
    }
    private void scaleAnimator() {
        // Scales 1.0 → 0.6 → 1.2 → 1.0 linearly over 4 s. A repeat count of −1 is
        // ValueAnimator.INFINITE, so it loops until onDestroyView cancels it.
        animator = ValueAnimator.ofFloat(1.0f, 0.6f,1.2f, 1.0f);
        animator.setDuration(4000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame applies the same factor to both axes, so the button grows and shrinks
                // about its pivot without stretching.
                float scale = (float) animator.getAnimatedValue();
                mIdAddCountdown.setScaleX(scale);
                mIdAddCountdown.setScaleY(scale);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.start();
    }
    /**
     * Opens the dialog_works dialog. The pick icon shows a popup of six titles and writes the
     * chosen one into the title field, which can also be typed. Start refuses an empty title.
     * Otherwise it stores a record with the current time as start, no end and Done "计时中", then
     * dismisses the dialog and calls onStart so the new row starts ticking.
     */
    private void AddWorks() {
        YYSDK.getInstance().showDefine(mContext, true, true, R.layout.dialog_works, new OnViewBack() {
            @Override
            public void result(XDialog dialog, View view) {
                EditText mIdTitle = view.findViewById(R.id.id_title);
                ImageView mIdChose = view.findViewById(R.id.id_chose);
                TextView mIdStart = view.findViewById(R.id.id_start);
                mIdChose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] titles = {"学习计时","运动计时","游戏计时","停车计时","开车计时","其它"};
                        int[] icons = {R.drawable.study,R.drawable.sport,R.drawable.game,R.drawable.stop,R.drawable.car,R.drawable.other};
                        YYSDK.getInstance().showPopup(mContext, titles, icons, mIdChose, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String selected) {
                                mIdTitle.setText(selected);
                            }
                        });
                    }
                });
                mIdStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String Title = mIdTitle.getText().toString();
                        if(TextUtils.isEmpty(Title)){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请选择计时名称");
                            return;
                        }
                            String StartTime = TimeUtils.getCurrentTime();
                            WorksBean worksBean = new WorksBean(null,StartTime,null, Title, "计时中");
                            WorksBeanSqlUtil.getInstance().add(worksBean);
                        dialog.dismiss();
                        onStart();
                    }
                });
            }
        });
    }
    /**
     * Running records only get a toast. For finished ones, the dialog's confirm button just closes
     * it, while its "删除记录" cancel side asks again. That second dialog then deletes the record,
     * using StartTime as the key passed to delByID.
     */
    private void checkWorks(String Done,String Title,String StartTime,String EndTime) {
        if(Done.equals("计时中")){
            YYSDK.toast(YYSDK.YToastEnum.warn,"正在计时中");
        }else{
            YYSDK.getInstance().showSure(mContext, "", "1.开始计时："+StartTime+"\n\n2.结束计时："+EndTime, "删除记录", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {

                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    YYSDK.getInstance().showSure(mContext, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            WorksBeanSqlUtil.getInstance().delByID(StartTime);
                            onStart();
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

    /**
     * Counts whole days from today, taken from the first eight characters of createID, to 1
     * January of next year, using the same millisecond division as AccountDay. Example: 20240615
     * gives 200. The count turns red below 100.
     */
    private void newYear() {
        String time = TimeUtils.createID().substring(0, 8);
        int nextYear = Integer.parseInt(time.substring(0, 4))+1;
        String newyear = nextYear+"0101";
        SimpleDateFormat myformat = new SimpleDateFormat("yyyyMMdd");
        Date date1 = null;
        try {
            date1 = myformat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = null;
        try {
            date2 = myformat.parse(newyear);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar f = new GregorianCalendar();
        GregorianCalendar g = new GregorianCalendar();
        f.setTime(date1);
        g.setTime(date2);
        double v = (g.getTimeInMillis() - f.getTimeInMillis()) / (3600 * 24 * 1000);
        NewYear = (int) v;
        mIdDay.setText(NewYear+"天");
        if(NewYear<100){
            mIdDay.setTextColor(0xffff0000);
        }
    }
    /**
     * A fresh Timer is needed because a cancelled one cannot be scheduled again. Ticks start at
     * once and repeat every 1000 ms, and each is posted to the main thread through getMyActivity.
     */
    private void runTime() {
        // onStart 会多次调用，先停掉上一个计时器
        if(timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                getMyActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String time = TimeUtils.getClockTime();
                        // The ticker gets the digit character list and a 500 ms animation on every
                        // tick before the new text is set, so each changed digit rolls to its new
                        // value.
                        mIdTime.setCharacterLists(TickerUtils.provideNumberList());
                        mIdTime.setAnimationDuration(500);
                        mIdTime.setText(time);
                        String hour = time.substring(0, 2);
                        String minute = time.substring(3, 5);
                        String second = time.substring(6, 8);
                        int hours = Integer.parseInt(hour);
                        int minutes = Integer.parseInt(minute);
                        int seconds = Integer.parseInt(second);
                        int Countseconds = hours*60*60+minutes*60+seconds;
                        // Computes the share of the day elapsed as a whole percentage. Example:
                        // 12:00:00 is 43200 s, which gives 50. getClockTime must return "HH:mm:ss"
                        // for the substrings above.
                        int percent = Countseconds * 100 / 86400;
                        mIdProgress.SetCurrent(percent);
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 返回星期
     */
    private String Week(String mDay) {
        // Calendar numbers the week from 1 for Sunday to 7 for Saturday, and this switch follows
        // that numbering. DAY_OF_WEEK has no other values, so the empty default string is not
        // returned.
        String Week = "";
        switch (getDayofWeek(mDay)) {
            case 1:
                Week = "星期日";
                break;
            case 2:
                Week = "星期一";
                break;
            case 3:
                Week = "星期二";
                break;
            case 4:
                Week = "星期三";
                break;
            case 5:
                Week = "星期四";
                break;
            case 6:
                Week = "星期五";
                break;
            case 7:
                Week = "星期六";
                break;
        }
        return Week;
    }

    /**
     * An empty string means today. A date that does not parse as yyyy-MM-dd leaves the calendar at
     * the moment Calendar.getInstance returned, so the call returns today's weekday instead of
     * failing.
     */
    private int getDayofWeek(String day) {
        Calendar cal = Calendar.getInstance();
        if (day.equals("")) {
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date data = null;
            try {
                data = format.parse(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (data != null) {
                cal.setTime(new Date(data.getTime()));
            }
        }
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 查询云端公告
     */
    private void searchList(YYOSSSDK.FileEnum ossPath) {

        // Lists files under "times_notice" in the given FileEnum location. The callback's work
        // moves to the UI thread through mContext cast to Activity, which onAttach sets. Only the
        // first listed file is downloaded; an empty list or a failed search ends with a toast.
        YYOSSSDK.getInstance().searchList(ossPath, "times_notice", new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean state, String msg, List<YYOSSSDK.FileBean> list) {
                Activity mActivity = (Activity) mContext;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state) {
                            //成功
                            if (list.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                YYOSSSDK.FileBean fileBean = list.get(0);
                                String cloudPath = fileBean.getUrl();
                                downImg(fileBean.getFileName(),cloudPath);
                            }
                        } else {
                            //失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }
    /**
     * Downloads the file into the app's external files directory under its listed name. On
     * success, its text is parsed as a JSON list of NoticeBean. The notice dialog shows when
     * nothing is stored yet, or when the first downloaded target differs from the first stored
     * one, so a given target keeps appearing until the user confirms it.
     */
    private void downImg(String name,String path) {
        File externalFilesDir = mContext.getExternalFilesDir(null);
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new FileCallBack(externalFilesDir.getAbsolutePath(),name)
                {

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {

                        YYSDK.toast(YYSDK.YToastEnum.err,"下载错误！");
                    }

                    @Override
                    public void onResponse(File file) {
                        String s = readFile(file.getAbsolutePath());
                        ArrayGson arrayGson = new ArrayGson();
                        List<NoticeBean> noticeBeanList = arrayGson.fromJsonList(s, NoticeBean.class);
                        List<NoticeBean> storedNotices = NoticeBeanSqlUtil.getInstance().searchAll();
                        if(storedNotices.size()==0){
                            noticeDialog(noticeBeanList,storedNotices);
                        }else{
                            NoticeBean stored = storedNotices.get(0);
                            String storedTarget = stored.target;
                            NoticeBean noticeBean = noticeBeanList.get(0);
                            String target = noticeBean.target;
                            if(!storedTarget.equals(target)){
                                noticeDialog(noticeBeanList,storedNotices);
                            }
                        }
                    }
                });
    }
    /**
     * Joins the lines with their line breaks removed. A missing file gives an empty string, and a
     * read failure gives null.
     */
    public static String readFile(String path) {
        StringBuilder content = new StringBuilder();
        // 打开文件
        File file = new File(path);
        if (file.exists()) {
            try {
                InputStream is = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                // 读取
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return content.toString();
    }
    /**
     * Shows the first downloaded notice's detail. Its button saves that notice's target, creating
     * a record when none exists or reusing the stored record's id otherwise, so the next download
     * with the same target skips the dialog.
     */
    private void noticeDialog(List<NoticeBean> noticeBeanList, List<NoticeBean> storedNotices) {
        YYSDK.getInstance().showDefine(mContext, true, false, R.layout.dialog_notice, new OnViewBack() {
            @Override
            public void result(XDialog dialog, View view) {

                TextView mIdDetail = view.findViewById(R.id.id_detail);
                TextView mIdSure = view.findViewById(R.id.id_sure);
                mIdDetail.setText(noticeBeanList.get(0).detail);
                mIdSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(storedNotices.size()==0){
                            NoticeBean noticeBean = new NoticeBean(null, noticeBeanList.get(0).target, "告示");
                            NoticeBeanSqlUtil.getInstance().add(noticeBean);
                        }else{
                            NoticeBean noticeBean = new NoticeBean(storedNotices.get(0).getId(), noticeBeanList.get(0).target, "告示");
                            NoticeBeanSqlUtil.getInstance().add(noticeBean);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Looks up every view field and wires the click listeners. It must run before showType, the
     * list builders and the timers, which all use these fields. The title bar's menu item opens
     * LifeActivity; back and title taps do nothing.
     */
    private void initView(View view){
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdTomato = view.findViewById(R.id.id_tomato);
        mIdCountdown = view.findViewById(R.id.id_countdown);
        mIdTimer = view.findViewById(R.id.id_timer);
        mIdClock = view.findViewById(R.id.id_clock);
        mIdGridviewTomato = view.findViewById(R.id.id_gridview_tomato);
        mIdPartTomato = view.findViewById(R.id.id_part_tomato);
        mIdPartCountdown = view.findViewById(R.id.id_part_countdown);
        mIdPartTimer = view.findViewById(R.id.id_part_timer);
        mIdPartClock = view.findViewById(R.id.id_part_clock);
        mIdDetail = view.findViewById(R.id.id_detail);
        mIdAuthor = view.findViewById(R.id.id_author);
        mIdAddCountdown = view.findViewById(R.id.id_add_countdown);
        mIdListviewCountdown = view.findViewById(R.id.id_listview_countdown);
        mIdAddCountdownImg = view.findViewById(R.id.id_add_countdown_img);
        mIdProgress = view.findViewById(R.id.id_progress);
        mIdDay = view.findViewById(R.id.id_day);
        mIdTime = view.findViewById(R.id.id_time);
        mIdYear = view.findViewById(R.id.id_year);
        mIdWeek = view.findViewById(R.id.id_week);
        mIdWorks = view.findViewById(R.id.id_works);
        mIdTips = view.findViewById(R.id.id_tips);
        mIdListviewTimer = view.findViewById(R.id.id_listview_timer);
        mTime1 = view.findViewById(R.id.time1);
        mTime2 = view.findViewById(R.id.time2);
        mIdReset = view.findViewById(R.id.id_reset);
        mIdStartStopwatch = view.findViewById(R.id.id_start_stopwatch);
        mIdGridviewDay = view.findViewById(R.id.id_gridview_day);
        mIdCloseDay = view.findViewById(R.id.id_close_day);
        mIdPartDay = view.findViewById(R.id.id_part_day);
        mIdAddCutdownDay = view.findViewById(R.id.id_add_cutdown_day);
        mIdAddCutdownDay.setOnClickListener(this);
        mIdCloseDay.setOnClickListener(this);
        mIdTextDay = view.findViewById(R.id.id_text_day);

        mIdReset.setOnClickListener(this);
        mIdStartStopwatch.setOnClickListener(this);
        mIdWorks.setOnClickListener(this);
        mIdTips.setOnClickListener(this);
        mIdAddCountdown.setOnClickListener(this);
        mIdAddCountdownImg.setOnClickListener(this);
        mIdTomato.setOnClickListener(this);
        mIdCountdown.setOnClickListener(this);
        mIdTimer.setOnClickListener(this);
        mIdClock.setOnClickListener(this);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, LifeActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * mActivity is what getMyActivity returns to the one-second tasks in runTime and WorksAdapter,
     * which use it for runOnUiThread.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }
    public Activity getMyActivity() {
        return this.mActivity;
    }

    /**
     * Cancels the clock timer, the running-record timer and their tasks, stops the add button's
     * animator, then calls HandlerUtil.stop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(timer!=null){
            timer.cancel();
        }
        if(timer_works!=null){
            timer_works.cancel();
        }
        if(timerTask!=null){
            timerTask.cancel();
        }
        if(timerTask_works!=null){
            timerTask_works.cancel();
        }
        // animator is set at this point because onCreateView calls scaleAnimator before returning
        // the view.
        animator.cancel();
        HandlerUtil.stop();
    }
}
