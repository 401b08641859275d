/*
 * Runs one screen with four panels, chosen by the Type field: a grid of fixed-length focus
 * sessions, a list of day-count events, a session tracker with a stopwatch and laps, and a fourth
 * clock panel. onStart is the single refresh point. It repaints the tabs and rebuilds every list
 * from the SQL helper classes, and nearly every click handler or adapter callback changes a field
 * or table and then calls onStart again. The stopwatch runs on a Handler loop that re-posts
 * message 1 while Start is true. Running sessions tick on one shared java.util.Timer, which
 * showWorks and onDestroyView cancel. When ADSDK.mIsGDT is false, creation also lists a notice
 * file in object storage, downloads it and shows it once for each new target.
 */
package com.syvolin.times.TimesFragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.FireFlower.FireFlowerActivity;
import com.syvolin.times.Life.LifeActivity;
import com.syvolin.times.R;
import com.syvolin.times.Time.AddRememberActivity;
import com.syvolin.times.Time.RememberActivity;
import com.syvolin.times.Time.TimerHistoryActivity;
import com.syvolin.times.Activity.TomatoActivity;
import com.syvolin.times.Time.TwiceHistoryActivity;
import com.syvolin.times.TimesBean.Sql.ItemBean;
import com.syvolin.times.TimesBean.Sql.ItemBeanSqlUtil;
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
import com.syvolin.times.TimesBean.bean.TypeBean;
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
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * The fragment is its own OnClickListener: initView registers it on the tabs, stopwatch buttons,
 * add buttons and history entries, and onClick dispatches on the view id.
 */
public class NewTimeFragment extends Fragment implements View.OnClickListener {
    /**
     * Used for inflation, dialogs, toasts and intents throughout, and searchList casts it to
     * Activity, so it must hold an Activity by the time the notice callback runs.
     */
    private Context mContext;
    public NewTimeFragment() {
    }
    /**
     * mContext is set here and again on attach, so an instance the system makes with the
     * no-argument constructor has it too; nearly every method in this class uses it.
     */
    public NewTimeFragment(Context context) {
        mContext = context;
    }

    /**
     * Newest lap first, because insertLap inserts at index 0. LapAdapter wraps this same list
     * object, so clear() and add() here show up after notifyDataSetChanged without a new adapter.
     */
    private List<LapRecord> lapRecordList = new ArrayList<>();
    /**
     * Selects the panel that showType makes visible; only the four literal values set by the tab
     * clicks are matched, and any other value leaves the tabs and panels as they were.
     */
    private String Type = "番茄时钟";
    private TextView mIdTomato;
    private TextView mIdCountdown;
    private TextView mIdTimer;
    private TextView mIdClock;
    private LinearLayout mIdPartTomato;
    private LinearLayout mIdPartCountdown;
    private LinearLayout mIdPartTimer;
    private GridView mIdGridviewTomato;
    private LinearLayout mIdPartClock;
    private TextView mIdDetail;
    private TextView mIdAuthor;
    private RelativeLayout mIdAddCountdown;
    private ListView mIdListviewCountdown;
    private LinearLayout mIdAddCountdownImg;
    private TextView mTime1;
    private TextView mTime2;
    private TextView mIdReset;
    private TextView mIdStartStopwatch;
    private TextView mIdInsertLap;
    private ListView mIdListviewLaps;
    private GridView mIdGridview;
    private TextView mIdStart;
    private ListView mIdListview;
    private EditText mIdName;
    private ImageView mIdIcon;
    private GridView mIdGridviewItem;
    private TextView mIdAdd;
    private TextView mIdOut;
    private LinearLayout mIdPartAdd;
    private ImageView mIdHistoryTimer;
    private TitleBarView mIdTitleBar;


    /**
     * True while the stopwatch runs. The Handler checks it on every message 1 and insertLap
     * refuses laps while it is false, so clearing it both stops the refresh loop and disables
     * lapping.
     */
    private boolean Start = false;
    /**
     * Wall-clock start moved forward by the length of each pause, so currentTimeMillis minus this
     * value is the running time with pauses left out.
     */
    private long mStartTime;
    private long lastTime = 0;
    private boolean mIsRecorded;
    private int recordTimes;
    /**
     * Last wall-clock reading taken by updateTime; insertLap declares a local of the same name and
     * does not touch this field.
     */
    private long currentTime;

    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs the
     * fragment, and handleMessage runs on that thread, where the stopwatch TextViews are updated.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 redraws the time and posts another 1 with no delay, so the display
            // refreshes as fast as the queue drains while Start holds. Any other what, such as the
            // 0 sent on pause, falls through, and a 1 arriving after Start turned false is not
            // re-posted, which ends the loop.
            switch (msg.what) {
                case 1:
                    if (Start) {
                        updateTime();
                        mHandler.sendEmptyMessage(1);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the root of fragment_new_time are
        // not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_new_time, null);
        initView(view);
        // The add-item form starts hidden; the 添加 grid cell shows it, and id_add and id_out hide
        // it again.
        mIdPartAdd.setVisibility(View.GONE);
        // Must follow initView, because the animator scales mIdAddCountdown and mIdFireImg, which
        // initView looks up.
        scaleAnimator();
        showFamous();
        // Every branch below calls searchList with the same File argument, so when mIsGDT is false
        // the notice is fetched whatever the version prefix or the getAPKTime day span; when
        // mIsGDT is true nothing is fetched.
        if (!ADSDK.mIsGDT) {
            if (ADSDK.nowCheckVersion.startsWith("VV")) {
                int daySpan = TimeUtils.getAPKTime(mContext);
                if (daySpan >= 1) {
                    searchList(YYOSSSDK.FileEnum.File);
                } else {
                    searchList(YYOSSSDK.FileEnum.File);
                }
            }else {
                searchList(YYOSSSDK.FileEnum.File);
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        showType();
        showTimerType();
        showWorks();
        showAddType();
        showTomatoList();
        showRememberList();
        // The entry for TwiceHistoryActivity is shown only while the Twice table has at least one
        // row.
        if (TwiceBeanSqlUtil.getInstance().searchAll().size() > 0) {
            mIdHistory.setVisibility(View.VISIBLE);
        }else {
            mIdHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case acts on the id of the clicked view. The tab cases only set Type and rely on
        // onStart to repaint. The add, reset and stopwatch cases change fields and views directly.
        switch (view.getId()) {
            case R.id.id_history:
                Intent twiceIntent = new Intent();
                twiceIntent.setClass(mContext,TwiceHistoryActivity.class);
                startActivity(twiceIntent);
                break;
            case R.id.id_fire_flower:
                // With mIsGDT true, fireworks play at once. Otherwise a VIP plays them directly,
                // and a non-VIP gets a dialog: the confirm listener shows an ad and the cancel
                // listener goes to the VIP page.
                if (ADSDK.mIsGDT) {
                    PlayFireworks();
                }else {
                    if (!YYPaySDK.getVip(MyApp.getContext())) {
                        YYSDK.getInstance().showSure(mContext, "温馨提示", "您还不是会员，广告后即可解锁烟花功能，是否继续？", "开通会员", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The ad result is ignored: PlayFireworks runs whether isok is
                                // true or false.
                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isok) {
                                        PlayFireworks();
                                    }
                                });
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // When checkLogin returns true the handler returns without opening
                                // PayVIPActivity.
                                if(YYPaySDK.getInstance().checkLogin(mContext))
                                    return;
                                ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
                            }
                        });
                    }else {
                        PlayFireworks();
                    }
                }
                break;
            case R.id.id_start_stopwatch:
                StartStopwatch();
                break;
            case R.id.id_insert_lap:
                insertLap();
                break;
            case R.id.id_start:
                StartWorks();
                break;
            case R.id.id_out:
                // Closing the form brings back the grid, the session list and the start button. It
                // also resets the picker to the placeholder drawable, with AddName back to 空, the
                // value the id_add case treats as no icon chosen.
                mIdPartAdd.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdListview.setVisibility(View.VISIBLE);
                mIdStart.setVisibility(View.VISIBLE);
                AddName = "空";
                TypeIcon = R.drawable.img;
                mIdIcon.setImageResource(TypeIcon);
                mIdName.setText("");
                mIdName.setHint("请输入项目名称");
                break;
            case R.id.id_history_timer:
                List<WorksBean> worksBeanList = WorksBeanSqlUtil.getInstance().searchAll();
                if (worksBeanList.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err,"暂无数据");
                    return;
                }else {
                    Intent intent = new Intent();
                    intent.setClass(mContext,TimerHistoryActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.id_add:
                // Adding an item checks three things in order: the name is not empty, searchOne
                // finds no item with that name, and an icon has been picked. Any failure toasts
                // and returns with the form still open, keeping what was typed.
                String addName = mIdName.getText().toString();
                if (TextUtils.isEmpty(addName)) {
                    YYSDK.toast(YYSDK.YToastEnum.err,"请输入项目名称");
                    return;
                }else {
                    ItemBean itemBean = ItemBeanSqlUtil.getInstance().searchOne(addName);
                    if (itemBean != null) {
                        YYSDK.toast(YYSDK.YToastEnum.err,"该项目已存在，请重新输入！");
                        return;
                    }
                }
                if (AddName.equals("空")) {
                    YYSDK.toast(YYSDK.YToastEnum.err,"请选择图标");
                    return;
                }
                // Passes null as the id and stores the drawable id that the picker last put in
                // TypeIcon.
                ItemBean newItem = new ItemBean(null,addName,TypeIcon);
                ItemBeanSqlUtil.getInstance().add(newItem);
                mIdPartAdd.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdListview.setVisibility(View.VISIBLE);
                mIdStart.setVisibility(View.VISIBLE);
                AddName = "空";
                TypeIcon = R.drawable.img;
                mIdIcon.setImageResource(TypeIcon);
                mIdName.setText("");
                mIdName.setHint("请输入项目名称");
                // The rebuilt grid lists the new item before the two command cells 添加 and 删除,
                // which showTimerType appends after every stored item.
                onStart();
                break;
            case R.id.id_tomato:
                // The four tab cases differ only in the Type value. showType, run from onStart,
                // moves the highlight and swaps the visible panel.
                Type = "番茄时钟";
                onStart();
                break;
            case R.id.id_countdown:
                Type = "倒计时";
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
                // mIsGDT skips every limit. Otherwise this button lets a non-VIP add while fewer
                // than two events are stored: with two stored events a non-VIP gets the noVIP
                // dialog, and a VIP always goes through.
                if (ADSDK.mIsGDT) {
                    addRemember();
                } else {
                    List<RememberBean> countdownList = RememberBeanSqlUtil.getInstance().searchAll();
                    if (countdownList.size() >= 2) {
                        if (!YYPaySDK.getVip(MyApp.getContext())) {
                            noVIP();
                        } else {
                            addRemember();
                        }
                    }else {
                        addRemember();
                    }
                }
                break;
            case R.id.id_add_cutdown_day:
                if (ADSDK.mIsGDT) {
                    addRemember();
                } else {
                    List<RememberBean> countdownList = RememberBeanSqlUtil.getInstance().searchAll();
                    // Same rule with a threshold of one, so from this button a non-VIP who already
                    // has a single stored event gets the noVIP dialog.
                    if (countdownList.size() >= 1) {
                        if (!YYPaySDK.getVip(MyApp.getContext())) {
                            noVIP();
                        } else {
                            addRemember();
                        }
                    }else {
                        addRemember();
                    }
                }

                break;
            case R.id.id_add_countdown_img:
                // The placeholder shown when the event list is empty opens the add screen without
                // any count or VIP check.
                addRemember();
                break;
            case R.id.id_reset:
                // Reset acts only in the paused state, recognised by the button text 继续; while
                // running, or when already reset, the click does nothing. It clears the laps and
                // lap counters and puts the button back to 开始. mStartTime is left as it is,
                // because the next 开始 sets it again.
                if (mIdStartStopwatch.getText().equals("继续")) {
                    Start = false;
                    mIdStartStopwatch.setText("开始");
                    mIdStartStopwatch.setTextColor(Color.WHITE);
                    mIdReset.setBackgroundResource(R.drawable.bg2);
                    mIdInsertLap.setEnabled(false);
                    mTime1.setText("00:00:00");
                    mTime2.setText("00");
                    lapRecordList.clear();
                    if (lapAdapter != null) {
                        lapAdapter.notifyDataSetChanged();
                    }
                    lastLapTime = 0;
                    lapCount = 0;
                }
                break;
            default:
                break;
        }
    }

    private void PlayFireworks() {
        Intent intent = new Intent();
        intent.setClass(mContext, FireFlowerActivity.class);
        startActivity(intent);
    }

    /**
     * List rows for tracked sessions. showWorks passes only rows whose status is 计时中, so the
     * ticking branch is the one taken from that list. The other branch formats endTime minus the
     * start with the same unit split.
     */
    private class WorksAdapter extends BaseAdapter {

        List<WorksBean> worksBeanList;

        public WorksAdapter(List<WorksBean> worksBeanList) {
            this.worksBeanList = worksBeanList;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row and ignores the recycled view, so every getView
            // creates new listeners and, for a running row, schedules a new TimerTask.
            View v = View.inflate(mContext,R.layout.item_works,null);
            WorksBean worksBean = worksBeanList.get(i);
            ImageView imageView = v.findViewById(R.id.id_img);
            TextView titleView = v.findViewById(R.id.id_name);
            TextView timeView = v.findViewById(R.id.id_time);
            TextView dateView = v.findViewById(R.id.id_date);
            TextView doneView = v.findViewById(R.id.id_done);

            String StartTime = worksBean.getStartTime();
            String endTime = worksBean.getEndTime();
            String title = worksBean.getTitle();
            String done = worksBean.getDone();

            // The icon comes from the stored item whose name occurs anywhere in the session title.
            // If several names match, the last one in searchAll order wins, and with no match the
            // row shows the other drawable.
            String Title = "";
            boolean indexType = false;
            for (ItemBean item : ItemBeanSqlUtil.getInstance().searchAll()) {
                String itemTitle = item.getName();
                if (title.indexOf(itemTitle) != -1) {
                    indexType = true;
                    Title = itemTitle;
                }
            }
            if (indexType) {
                int Img = ItemBeanSqlUtil.getInstance().searchOne(Title).getImg();
                imageView.setImageResource(Img);
            }else {
                imageView.setImageResource(R.drawable.other);
            }
            titleView.setText(title);
            // Shows the first 16 characters of the stored start, the yyyy-MM-dd HH:mm part of the
            // pattern parsed below, so the stored string must be at least that long.
            dateView.setText(StartTime.substring(0,16));
            if (done.equals("计时中")) {
                // A running session gets a task that fires at once and then every 1000 ms, on the
                // one timer of this list. It updates the row on the UI thread through the activity
                // captured in onAttach.
                if (timer_works == null) {
                    timer_works = new Timer();
                }
                timerTask_works = new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's background thread. The view update goes
                        // through the activity stored in onAttach, whose runOnUiThread moves it
                        // onto the UI thread.
                        getMyActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String nowTime = TimeUtils.getCurrentTime();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date nowDate = null;
                                Date startDate = null;
                                try {
                                    // Both strings are parsed with yyyy-MM-dd HH:mm:ss, so the
                                    // stored startTime must use that pattern. A ParseException is
                                    // only printed, and the row keeps its previous text for that
                                    // tick.
                                    nowDate = simpleDateFormat.parse(nowTime);
                                    startDate = simpleDateFormat.parse(StartTime);

                                    // The elapsed milliseconds are split into whole days, then
                                    // hours, minutes and seconds, each being what remains after
                                    // the larger units. Example: a diff of 93784000 gives day 1,
                                    // hour 2, min 3 and s 4.
                                    Long diff = nowDate.getTime() - startDate.getTime();
                                    Long day = diff / (1000 * 60 * 60 * 24);
                                    Long hour = (diff / (60 * 60 * 1000) - day * 24);
                                    Long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                    Long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                                    // Leading zero units are left out: with 0 days and 0 hours the
                                    // row reads 计时中：3分4秒, and under one minute only seconds show.
                                    // Once a larger unit is shown, all smaller ones are shown too,
                                    // even when zero.
                                    if (day.toString().equals("0")) {
                                        if (hour.toString().equals("0")) {
                                            if ((min+"").equals("0")) {
                                                timeView.setText("计时中：" + s+"秒");
                                            }else {
                                                timeView.setText("计时中：" + min+"分"+s+"秒");
                                            }
                                        }else {
                                            timeView.setText("计时中：" + hour+"时"+min + "分" + s+"秒");
                                        }
                                    }else {
                                        timeView.setText("计时中："+day + "天" + hour + "时" + min + "分" + s + "秒");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                };
                timer_works.schedule(timerTask_works, 0, 1000);
            }else {
                // Finished sessions hide the 完成 control and show a fixed 时长 duration, computed
                // once from endTime instead of ticking.
                doneView.setVisibility(View.GONE);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date startDate = null;
                Date endDate = null;
                try {
                    endDate = simpleDateFormat.parse(endTime);
                    startDate = simpleDateFormat.parse(StartTime);
                    Long diff = endDate.getTime() - startDate.getTime();
                    Long day = diff / (1000 * 60 * 60 * 24);
                    Long hour = (diff / (60 * 60 * 1000) - day * 24);
                    Long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    Long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                    if ((day+"").equals("0")) {
                        if ((hour+"").equals("0")) {
                            if ((min+"").equals("0")) {
                                timeView.setText("时长：" + s+"秒");
                            }else {
                                timeView.setText("时长：" + min+"分"+s+"秒");
                            }
                        }else {
                            timeView.setText("时长：" + hour+"时"+min + "分" + s+"秒");
                        }
                    }else {
                        timeView.setText("时长："+day + "天" + hour + "时" + min + "分" + s+"秒");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The row click passes the text currently displayed, so checkWorks builds its dialog
            // title from whatever the ticker or the duration branch last wrote.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String time = timeView.getText().toString();
                    checkWorks(time,done, title,StartTime,endTime);
                }
            });
            // Finishing saves a WorksBean with the same id, the original start, the current time
            // as end and status 完成. The following onStart drops the row, since showWorks lists
            // only 计时中 sessions.
            doneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String currentTime = TimeUtils.getCurrentTime();
                    WorksBean finishedBean = new WorksBean(worksBean.getId(),worksBean.startTime,currentTime, title,"完成");
                    WorksBeanSqlUtil.getInstance().add(finishedBean);
                    onStart();
                    // Math.random()*4+1 lies in [1,5), and intValue gives 1 only for values below
                    // 2, so for a non-VIP with mIsGDT false about one finish in four shows a
                    // warning toast and then an ad one second later.
                    if (!ADSDK.mIsGDT && !YYPaySDK.getVip(MyApp.getContext()) && new Double(Math.random() * 4 + 1).intValue() == 1) {
                        YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isok) {
                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isok) {

                                    }
                                });
                            }
                        });
                    }
                }
            });
            return v;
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
    }

    /**
     * Keeps only running sessions and reverses their order, so the order on screen is the opposite
     * of the order searchAll returns.
     */
    private void showWorks() {
        List<WorksBean> worksBeanList = WorksBeanSqlUtil.getInstance().searchAll();
        List<WorksBean> countList = new ArrayList<>();
        for (WorksBean worksBean : worksBeanList) {
            if(worksBean.getDone().equals("计时中"))
                countList.add(worksBean);
        }
        // The reversal is applied after filtering, so finished sessions never take part in the
        // ordering.
        Collections.reverse(countList);
        // The rows of the old list stop their timing; the new rows start theirs.
        if (timer_works != null) {
            timer_works.cancel();
            timer_works = null;
        }
        WorksAdapter worksAdapter = new WorksAdapter(countList);
        mIdListview.setAdapter(worksAdapter);
    }


    /**
     * Icon picker for the add form. The choice is kept by name in AddName, so the cell whose name
     * equals AddName gets the broke2 frame. A tap stores the cell's name and drawable and calls
     * onStart so the frame moves.
     */
    private class TypeAdapter extends BaseAdapter {
        List<TypeBean> typeBeanList;
        public TypeAdapter(List<TypeBean> typeBeanList) {
            this.typeBeanList = typeBeanList;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = View.inflate(mContext,R.layout.item_type,null);
            TypeBean typeBean = typeBeanList.get(i);
            LinearLayout itemAll = v.findViewById(R.id.id_item);
            TextView nameView = v.findViewById(R.id.id_name);
            ImageView imageView = v.findViewById(R.id.id_img);
            RelativeLayout delView = v.findViewById(R.id.id_del);

            String Name = typeBean.getName();
            int Img = typeBean.getImg();
            // Names are hidden and serve only as keys for the AddName match, which is why the
            // numeric names 1 to 36 are enough.
            nameView.setVisibility(View.GONE);
            delView.setVisibility(View.GONE);
            imageView.setImageResource(Img);
            if (AddName.equals(Name)) {
                itemAll.setBackgroundResource(R.drawable.broke2);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddName = Name;
                    TypeIcon = Img;
                    mIdIcon.setImageResource(Img);
                    onStart();
                }
            });
            return v;
        }

        @Override
        public int getCount() {
            return typeBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    /**
     * Grid of stored items plus the two command cells 添加 and 删除. Title holds the name of the
     * selected item, which gets the broke frame. Del switches the grid into delete mode, where
     * tapping an item or its badge asks to delete it.
     */
    private class TimerTypeAdapter extends BaseAdapter {
        List<ItemBean> itemBeanList;
        public TimerTypeAdapter(List<ItemBean> itemBeanList) {
            this.itemBeanList = itemBeanList;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = View.inflate(mContext,R.layout.item_type,null);
            ItemBean itemBean = itemBeanList.get(i);
            LinearLayout itemAll = v.findViewById(R.id.id_item);
            TextView nameView = v.findViewById(R.id.id_name);
            ImageView imageView = v.findViewById(R.id.id_img);
            RelativeLayout delView = v.findViewById(R.id.id_del);

            String Name = itemBean.getName();
            int Img = itemBean.getImg();
            nameView.setText(Name);
            imageView.setImageResource(Img);
            if (Title.equals(Name)) {
                itemAll.setBackgroundResource(R.drawable.broke);
            }
            if (Del) {
                // The command cells never get a delete badge, even in delete mode.
                if (Name.equals("添加") || Name.equals("删除")) {
                    delView.setVisibility(View.GONE);
                }else {
                    delView.setVisibility(View.VISIBLE);
                }
            }else {
                delView.setVisibility(View.GONE);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 添加 first leaves delete mode if it is on. Otherwise it shows the add form in
                    // place of the grid, the session list and the start button.
                    if (Name.equals("添加")) {
                        if (Del) {
                            Del = false;
                            onStart();
                        }else {
                            mIdPartAdd.setVisibility(View.VISIBLE);
                            mIdGridview.setVisibility(View.GONE);
                            mIdListview.setVisibility(View.GONE);
                            mIdStart.setVisibility(View.GONE);
                        }
                    }else if (Name.equals("删除")) {
                        // 删除 toggles delete mode. Turning it on clears the selected item and the
                        // picker choice and greys the start button with bg3, so StartWorks has no
                        // Title until a new item is picked.
                        if (Del) {
                            Del = false;
                            onStart();
                        }else {
                            Del = true;
                            AddName = "空";
                            TypeIcon = R.drawable.img;
                            Title = "";
                            mIdStart.setBackgroundResource(R.drawable.bg3);
                            onStart();
                        }
                    }else {
                        // A normal cell deletes in delete mode. Otherwise it becomes the
                        // selection, and its drawable also goes into TypeIcon, turning the start
                        // button blue.
                        if(Del) {
                            del(Name);
                        }else {
                            Title = Name;
                            TypeIcon = Img;
                            mIdStart.setBackgroundResource(R.drawable.bg_blue);
                            onStart();
                        }
                    }
                }
            });
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    del(Name);
                }
            });
            return v;
        }

        @Override
        public int getCount() {
            return itemBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    /**
     * Rebuilt on every onStart from fixed entries: 36 numbered icons followed by 18 named ones,
     * the same 18 names and drawables that showTimerType seeds as default items.
     */
    private void showAddType() {
        List<TypeBean> typeBeanList = new ArrayList<>();
        typeBeanList.add(new TypeBean("1", R.drawable.pt1));
        typeBeanList.add(new TypeBean("2", R.drawable.pt2));
        typeBeanList.add(new TypeBean("3", R.drawable.pt3));
        typeBeanList.add(new TypeBean("4", R.drawable.pt4));
        typeBeanList.add(new TypeBean("5", R.drawable.pt5));
        typeBeanList.add(new TypeBean("6", R.drawable.pt6));
        typeBeanList.add(new TypeBean("7", R.drawable.pt7));
        typeBeanList.add(new TypeBean("8", R.drawable.pt8));
        typeBeanList.add(new TypeBean("9", R.drawable.pt9));
        typeBeanList.add(new TypeBean("10", R.drawable.pt10));
        typeBeanList.add(new TypeBean("11", R.drawable.pt11));
        typeBeanList.add(new TypeBean("12", R.drawable.pt12));
        typeBeanList.add(new TypeBean("13", R.drawable.pt13));
        typeBeanList.add(new TypeBean("14", R.drawable.pt14));
        typeBeanList.add(new TypeBean("15", R.drawable.pt15));
        typeBeanList.add(new TypeBean("16", R.drawable.pt16));
        typeBeanList.add(new TypeBean("17", R.drawable.pt17));
        typeBeanList.add(new TypeBean("18", R.drawable.pt18));
        typeBeanList.add(new TypeBean("19", R.drawable.pt19));
        typeBeanList.add(new TypeBean("20", R.drawable.pt20));
        typeBeanList.add(new TypeBean("21", R.drawable.pt21));
        typeBeanList.add(new TypeBean("22", R.drawable.pt22));
        typeBeanList.add(new TypeBean("23", R.drawable.pt23));
        typeBeanList.add(new TypeBean("24", R.drawable.pt24));
        typeBeanList.add(new TypeBean("25", R.drawable.pt25));
        typeBeanList.add(new TypeBean("26", R.drawable.pt26));
        typeBeanList.add(new TypeBean("27", R.drawable.pt27));
        typeBeanList.add(new TypeBean("28", R.drawable.pt28));
        typeBeanList.add(new TypeBean("29", R.drawable.pt29));
        typeBeanList.add(new TypeBean("30", R.drawable.pt30));
        typeBeanList.add(new TypeBean("31", R.drawable.pt31));
        typeBeanList.add(new TypeBean("32", R.drawable.pt32));
        typeBeanList.add(new TypeBean("33", R.drawable.pt33));
        typeBeanList.add(new TypeBean("34", R.drawable.pt34));
        typeBeanList.add(new TypeBean("35", R.drawable.pt35));
        typeBeanList.add(new TypeBean("36", R.drawable.pt36));
        typeBeanList.add(new TypeBean("停车", R.drawable.stop));
        typeBeanList.add(new TypeBean("开车", R.drawable.car));
        typeBeanList.add(new TypeBean("学习", R.drawable.study));
        typeBeanList.add(new TypeBean("工作", R.drawable.work));
        typeBeanList.add(new TypeBean("会议", R.drawable.meeting));
        typeBeanList.add(new TypeBean("运动", R.drawable.sport));
        typeBeanList.add(new TypeBean("游戏", R.drawable.game));
        typeBeanList.add(new TypeBean("看书", R.drawable.read));
        typeBeanList.add(new TypeBean("写作", R.drawable.write));
        typeBeanList.add(new TypeBean("日记", R.drawable.diary));
        typeBeanList.add(new TypeBean("画画", R.drawable.draw));
        typeBeanList.add(new TypeBean("跑步", R.drawable.run));
        typeBeanList.add(new TypeBean("瑜伽", R.drawable.yuga));
        typeBeanList.add(new TypeBean("篮球", R.drawable.basketball));
        typeBeanList.add(new TypeBean("足球", R.drawable.football));
        typeBeanList.add(new TypeBean("跳绳", R.drawable.jump));
        typeBeanList.add(new TypeBean("爬山", R.drawable.mountain));
        typeBeanList.add(new TypeBean("做饭", R.drawable.cook));
        TypeAdapter typeAdapter = new TypeAdapter(typeBeanList);
        mIdGridviewItem.setAdapter(typeAdapter);
    }

    /**
     * The confirm listener opens the VIP page unless checkLogin returns true. The cancel listener
     * shows an ad when a network is available and then opens the add screen whatever the ad
     * result; without a network it only toasts.
     */
    private void noVIP() {
        YYSDK.getInstance().showSure(mContext, "温馨提示：",
                "您还不是会员，免费新建倒数日事件次数已用完！是否获取更多次数？",
                "广告获取","开通会员",true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (YYPaySDK.getInstance().checkLogin(mContext)) {
                            return;
                        }
                        ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (isNetworkConnected(mContext)) {
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isok) {
                                    addRemember();
                                }
                            });
                        }
                        else {
                            YYSDK.toast(YYSDK.YToastEnum.err,"请检查网络是否连接！");
                        }
                    }
                });
    }

    /**
     * On an empty item table it stores 18 defaults and calls onStart, which comes back here and
     * takes the else branch. That single re-entry depends on addList leaving the table non-empty.
     */
    private void showTimerType() {
        List<ItemBean> itemBeanList = ItemBeanSqlUtil.getInstance().searchAll();
        if (itemBeanList.size() == 0) {
            List<ItemBean> defaults = new ArrayList<>();
            defaults.add(new ItemBean(null,"停车", R.drawable.stop));
            defaults.add(new ItemBean(null,"开车", R.drawable.car));
            defaults.add(new ItemBean(null,"学习", R.drawable.study));
            defaults.add(new ItemBean(null,"工作", R.drawable.work));
            defaults.add(new ItemBean(null,"会议", R.drawable.meeting));
            defaults.add(new ItemBean(null,"运动", R.drawable.sport));
            defaults.add(new ItemBean(null,"游戏", R.drawable.game));
            defaults.add(new ItemBean(null,"看书", R.drawable.read));
            defaults.add(new ItemBean(null,"写作", R.drawable.write));
            defaults.add(new ItemBean(null,"日记", R.drawable.diary));
            defaults.add(new ItemBean(null,"画画", R.drawable.draw));
            defaults.add(new ItemBean(null,"跑步", R.drawable.run));
            defaults.add(new ItemBean(null,"瑜伽", R.drawable.yuga));
            defaults.add(new ItemBean(null,"篮球", R.drawable.basketball));
            defaults.add(new ItemBean(null,"足球", R.drawable.football));
            defaults.add(new ItemBean(null,"跳绳", R.drawable.jump));
            defaults.add(new ItemBean(null,"爬山", R.drawable.mountain));
            defaults.add(new ItemBean(null,"做饭", R.drawable.cook));
            ItemBeanSqlUtil.getInstance().addList(defaults);
            onStart();
        }else {
            // The command cells are appended to the in-memory list only, after every stored item,
            // so they always sit last and are never written to the table.
            itemBeanList.add(new ItemBean(null,"添加", R.drawable.add3));
            itemBeanList.add(new ItemBean(null,"删除", R.drawable.del));
            TimerTypeAdapter timerTypeAdapter = new TimerTypeAdapter(itemBeanList);
            mIdGridview.setAdapter(timerTypeAdapter);
        }

    }

    /**
     * Shows the confirm dialog and, without waiting for an answer, clears Del and calls onStart,
     * so the grid leaves delete mode while the dialog is still open. Confirm deletes the item by
     * name through delByID. Both dialog buttons refresh again.
     */
    private void del(String Name) {
        YYSDK.getInstance().showSure(mContext, "温馨提示：",
                "确定要删除《"+Name+"》项目吗？",
                "取消","确定",true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ItemBeanSqlUtil.getInstance().delByID(Name);
                        Del = false;
                        onStart();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Del = false;
                        onStart();
                    }
                });
        Del = false;
        onStart();
    }

    /**
     * Running sessions only get a toast. For finished ones the dialog title is 【name】 followed by
     * the row text from its third character on. The cancel listener opens a second dialog whose
     * confirm deletes by StartTime, the start string being the key given to delByID.
     */
    private void checkWorks(String time,String done, String Title,String StartTime,String endTime) {
        if (done.equals("计时中")) {
            YYSDK.toast(YYSDK.YToastEnum.warn,"正在计时中");
        }else {
            YYSDK.getInstance().showSure(mContext, "【"+Title+"】"+time.substring(2,time.length()),
                    "1.开始计时："+StartTime+"\n"+"\n"+"2.结束计时："+endTime,
                    "删除记录","确定",true, true, new OnConfirmListener() {
        @Override
        public void onConfirm() {

        }
    }, new OnCancelListener() {
        @Override
        public void onCancel() {
            YYSDK.getInstance().showSure(mContext, "确定要删除这条记录吗？", "",
                    "取消","确定",true, true, new OnConfirmListener() {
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
     * Same flow as the overload above, with an empty dialog title instead of the name and time.
     */
    private void checkWorks(String done, String Title, String StartTime, String endTime) {
        if (done.equals("计时中")) {
            YYSDK.toast(YYSDK.YToastEnum.warn,"正在计时中");
        }else {
            YYSDK.getInstance().showSure(mContext, "",
                    "1.开始计时："+StartTime+"\n"+"\n"+"2.结束计时："+endTime,
                    "删除记录","确定",true, true, new OnConfirmListener() {
        @Override
        public void onConfirm() {

        }
    }, new OnCancelListener() {
        @Override
        public void onCancel() {
            YYSDK.getInstance().showSure(mContext, "确定要删除这条记录吗？", "",
                    "取消","确定",true, true, new OnConfirmListener() {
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
     * Needs a selected item in Title. It stores a session with the current start time, no end and
     * status 计时中, then clears the selection and greys the button. onStart then lists the session
     * with its ticking timer.
     */
    private void StartWorks() {
        if (TextUtils.isEmpty(Title)) {
            YYSDK.toast(YYSDK.YToastEnum.err,"请选择计时项目");
            return;
        }
        String startTime = TimeUtils.getCurrentTime();
        WorksBean worksBean = new WorksBean(null,startTime,null, Title,"计时中");
        WorksBeanSqlUtil.getInstance().add(worksBean);
        Title = "";
        mIdStart.setBackgroundResource(R.drawable.bg3);
        onStart();
    }

    /**
     * The button text is the stopwatch state: 开始 starts from zero, 暂停 pauses, and any other text,
     * in practice 继续, resumes. Each branch sets the text for the next state.
     */
    private void StartStopwatch() {
        if (mIdStartStopwatch.getText().toString().equals("开始")) {
            Start = true;
            mStartTime = System.currentTimeMillis();
            mIdStartStopwatch.setText("暂停");
            mIdStartStopwatch.setTextColor(0xFFDA1F03);
            mIdInsertLap.setEnabled(true);
            lastTime = 0;
            recordTimes = 0;
            lastLapTime = 0; // Reset lap timing
            lapCount = 0; // Reset lap count
            lapRecordList.clear(); // 清空之前的记录
            if (lapAdapter != null){
                lapAdapter.notifyDataSetChanged();
            }
            // One message 1 starts the loop; the Handler keeps re-posting it as long as Start
            // stays true.
            mHandler.sendEmptyMessage(1);
        }else if (mIdStartStopwatch.getText().toString().equals("暂停")){
            Start = false;
            // tmpTime marks the start of the pause, and resuming adds the paused span to
            // mStartTime. Example: started at 10000, paused at 15000, resumed at 18000, so
            // mStartTime becomes 13000 and the display continues from 5000 ms.
            tmpTime = System.currentTimeMillis();
            mIdStartStopwatch.setText("继续");
            mIdReset.setBackgroundResource(R.drawable.bg1);
            mIdStartStopwatch.setTextColor(Color.CYAN);
            mIdInsertLap.setEnabled(false);
            // The Handler ignores message 0; the loop ends because Start is already false when the
            // next message 1 is handled.
            mHandler.sendEmptyMessage(0);
        }
        else {
            Start = true;
            mStartTime += (System.currentTimeMillis() - tmpTime);
            mIdStartStopwatch.setText("暂停");
            mIdStartStopwatch.setTextColor(0xFFF37070);
            mIdInsertLap.setEnabled(true);
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Set only when pausing and read only when resuming, so it holds the start of the latest
     * pause.
     */
    private long tmpTime;
    private long lastLapTime = 0; // Track last lap time
    private int lapCount = 0; // To keep track of lap count
    /**
     * Example: laps taken at 3000 and 7500 ms of running time record lap 1 with 3000 and total
     * 3000, then lap 2 with 4500 and total 7500. Lap 2 is listed above lap 1.
     */
    private void insertLap() {
        if (!Start) return; // 如果未开始记录，直接返回

        lapCount++; // Increment lap count
        long currentTime = System.currentTimeMillis() - mStartTime; // Elapsed time
        long lapTime = currentTime - lastLapTime; // Calculate lap time
        LapRecord lapRecord = new LapRecord(); // Create LapRecord object
        lapRecord.lapNumber = lapCount; // Set lap number
        lapRecord.lapTime = lapTime; // Set lap time
        lapRecord.totalTime = currentTime; // Set total time for this lap
        lapRecordList.add(0, lapRecord); // Add to the list
        lastLapTime = currentTime; // Update last lap time
        // Update the lap record display
        if (lapAdapter == null) {
            // The adapter is created on the first lap and wraps lapRecordList itself, so later
            // laps, reset and restart only need a notify.
            lapAdapter = new LapAdapter(lapRecordList);
            mIdListviewLaps.setAdapter(lapAdapter);
        } else {
            lapAdapter.notifyDataSetChanged(); // 通知适配器数据发生变化
        }
    }

    /**
     * Writes HH:mm:ss to mTime1 and hundredths to mTime2 from the pause-adjusted elapsed time. The
     * block below runs only while mIsRecorded is true, numbers splits in recordTimes and measures
     * each split after the first from lastTime.
     */
    private void updateTime() {
        currentTime = System.currentTimeMillis();
        long elapsed = currentTime - mStartTime;
        StringBuilder[] times = getTimeFormat(elapsed);
        mTime1.setText(times[0]);
        mTime2.setText(times[1]);
        if (mIsRecorded) {
            recordTimes++;
            StringBuilder[] dtime;
            if (recordTimes == 1) {
                dtime = getTimeFormat(elapsed);
            } else {
                dtime = getTimeFormat(currentTime - lastTime);
            }
            // Split numbers under 10 get a leading zero, so the third split shows as 03.
            String recordTxt = recordTimes < 10 ? "0" + String.valueOf(recordTimes) : String.valueOf(recordTimes);
            String tag = "<font color='orange'>" + recordTxt + "</font> <small>" + dtime[0].toString() + "." + dtime[1].toString()
                    + "</small> ";
            String t = tag + "<b>" + times[0].toString() + ".<small>" + times[1].toString() + "</small></b>";
            Spanned span = Html.fromHtml(t);
            TextView layout;
            layout = new TextView(mContext);
            layout.setText(span);
            layout.setTextSize(23);
            layout.setTextColor(Color.WHITE);
            layout.setGravity(Gravity.CENTER);
            TextView tv = new TextView(mContext);
            tv.setText(" ");
            tv.setTextSize(10);
            mIsRecorded = false;
            lastTime = currentTime;
        }
    }

    /**
     * Returns two builders: hours, minutes and seconds, each padded to at least two digits, and
     * the hundredths as two digits. Example: 3725678 ms gives 01:02:05 and 67. Hours are not
     * wrapped at 24, so 100 hours shows as 100.
     */
    public StringBuilder[] getTimeFormat(long mss) {
        long total_second = mss / 1000;
        int second = (int) (total_second % 60);
        int minute = (int) (total_second / 60) % 60;
        int hour = (int) (total_second / 3600);
        int millis = (int) (mss / 10 % 100);
        StringBuilder time = new StringBuilder();
        StringBuilder msecond = new StringBuilder();
        time.setLength(0);
        if (hour < 10) {
            time.append('0');
            time.append(String.valueOf(hour));
        } else {
            time.append(String.valueOf(hour));
        }
        time.append(':');
        if (minute < 10) {
            time.append('0');
            time.append(String.valueOf(minute));
        } else {
            time.append(String.valueOf(minute));
        }
        time.append(':');
        if (second < 10) {
            time.append('0');
            time.append(String.valueOf(second));
        } else {
            time.append(String.valueOf(second));
        }
        msecond.setLength(0);
        if (millis < 10) {
            msecond.append('0');
            msecond.append(millis);
        } else {
            msecond.append(millis);
        }
        return new StringBuilder[]{time, msecond};
    }

    /**
     * Name of the item picked in the session grid; empty means none, which StartWorks rejects with
     * a toast.
     */
    private String Title = "";
    /**
     * Name of the icon picked in the add form; 空 means none, and the id_add case refuses to save
     * while it holds that value.
     */
    private String AddName = "空";
    /**
     * Drawable id of the latest choice, set both by the add-form picker and by taps in the session
     * grid, and stored in new ItemBeans.
     */
    private int TypeIcon = R.drawable.img;
    /**
     * Delete mode of the session grid; while true, item cells show a badge and taps delete instead
     * of select.
     */
    private boolean Del = false;

    /**
     * Filters the stored events, then orders them. An event whose title also has a row in the
     * Twice table is kept only while its date has not passed. Every other event is kept whatever
     * its date.
     */
    private void showRememberList() {
        List<RememberBean> rememberBeanList = RememberBeanSqlUtil.getInstance().searchAll();
        List<RememberBean> shown = new ArrayList<>();

        for (int i = 0; i < rememberBeanList.size(); i++) {
            if (TwiceBeanSqlUtil.getInstance().searchOne(rememberBeanList.get(i).title) != null) {
                // The first eight characters of createID are read as yyyyMMdd, and createID is
                // called once for each part.
                String nowYear = TimeUtils.createID().substring(0,4);
                String nowMonth = TimeUtils.createID().substring(4,6);
                String nowDay = TimeUtils.createID().substring(6,8);
                // The parts between 年, 月 and 日, padded to two digits as a date may be stored
                // without padding.
                String[] remDate = rememberBeanList.get(i).day.split("[年月日]");
                String remYear = remDate[0];
                String remMonth = String.format("%02d", Integer.parseInt(remDate[1]));
                String remDay = String.format("%02d", Integer.parseInt(remDate[2]));
                // Keep the event only while its date is today or later
                if (Integer.parseInt(nowYear + nowMonth + nowDay) <= Integer.parseInt(remYear + remMonth + remDay)) {
                    shown.add(rememberBeanList.get(i));
                }
            }else {
                shown.add(rememberBeanList.get(i));
            }
        }

        List<RememberBean> sorted = new ArrayList<>();
        // With no event left after filtering, the placeholder replaces the list.
        if (shown.size() == 0) {
            mIdListviewCountdown.setVisibility(View.GONE);
            mIdAddCountdownImg.setVisibility(View.VISIBLE);
        }else {
            mIdListviewCountdown.setVisibility(View.VISIBLE);
            mIdAddCountdownImg.setVisibility(View.GONE);
        }
        if (shown.size() > 1) {
            DayBean[] dayBeans = new DayBean[shown.size()];
            for (int i = 0; i < shown.size(); i++) {
                String day = shown.get(i).day;
                // The month and day between 年, 月 and 日 give the key MMdd as a number, with or
                // without zero padding: "2024年12月25日" gives 1225 and "2024年3月5日" gives 305.
                String[] date = day.split("[年月日]");
                String key = "" + (Integer.parseInt(date[1]) * 100 + Integer.parseInt(date[2]));
                dayBeans[i] = new DayBean(key,shown.get(i).title);
            }
            // Bubble sort on distance from today's month and day. Both sides are four-digit MMdd
            // numbers. A date on or after today scores the date minus today, and an earlier date
            // scores the same date next year, twelve months on, minus today. That puts upcoming
            // dates first, nearest first, with passed dates after them in calendar order. Example
            // with today 0615: 0620 scores 5, 1201 scores 586, 0101 scores 686. The score only
            // orders entries; it is not a count of days.
            for (int i = 0; i < shown.size() - 1; i++) {
                for (int j = 0; j < shown.size() - 1 - i; j++) {
                    // Only month and day take part in the sort, so events from different years
                    // with the same month and day get the same score and keep their relative
                    // order.
                    int keyA = Integer.parseInt(dayBeans[j].getDay());
                    int keyB = Integer.parseInt(dayBeans[j+1].getDay());

                    int waitA = 0;
                    int waitB = 0;
                    String nowTime = TimeUtils.getTime();
                    // Characters 5 to 7 and 8 to 10 of getTime are read as month and day, so a
                    // time starting 2024-06-15 gives today as 615.
                    int today = Integer.parseInt(nowTime.substring(5,7)+nowTime.substring(8,10));
                    if (keyA >= today) {
                        waitA = keyA - today;
                    }else {
                        waitA = keyA + 1200 - today;
                    }
                    if (keyB >= today) {
                        waitB = keyB - today;
                    }else {
                        waitB = keyB + 1200 - today;
                    }
                    if (waitA > waitB) {
                        DayBean temp = dayBeans[j];
                        dayBeans[j] = dayBeans[j+1];
                        dayBeans[j + 1] = temp;
                    }
                }
            }
            // Each sorted DayBean is turned back into a RememberBean through searchOne on its
            // getSavetime value, so the list shows stored beans in the sorted order.
            for (int i = 0; i < shown.size(); i++) {
                String savetime = dayBeans[i].getSavetime();
                RememberBean rememberBean = RememberBeanSqlUtil.getInstance().searchOne(savetime);
                sorted.add(rememberBean);
            }
        }else {
            // With one or no event, the filtered list is used as it is and the sort is skipped.
            sorted = shown;
        }
        RememberAdapter rememberAdapter = new RememberAdapter(sorted);
        mIdListviewCountdown.setAdapter(rememberAdapter);
    }

    /**
     * Each row shows the days since the event date in id_allday and the days until its next yearly
     * recurrence in id_nextday. A tap opens RememberActivity and a delete button removes the
     * event.
     */
    private class RememberAdapter extends BaseAdapter {
        List<RememberBean> rememberBeanList;
        public RememberAdapter(List<RememberBean> rememberBeanList) {
            this.rememberBeanList = rememberBeanList;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, and the recycled view is not reused.
            View v = View.inflate(mContext,R.layout.item_event,null);
            RememberBean rememberBean = rememberBeanList.get(i);
            TextView titleView = v.findViewById(R.id.id_title);
            TextView alldayView = v.findViewById(R.id.id_allday);
            TextView nextDayView = v.findViewById(R.id.id_nextday);
            TextView arilyView = v.findViewById(R.id.id_arily);
            View del = v.findViewById(R.id.id_del);

            String Title = rememberBean.getTitle();
            String date = rememberBean.getDay();
            titleView.setText(Title);

            // Today as yyyyMMdd, the same format that eventDate is rebuilt into below, so both can
            // be passed to AccountDay.
            String today = TimeUtils.createID().substring(0,8);

            // The date is expected as yyyy年M月d日 with a one- or two-digit month and day. The
            // positions of 月 and 日 pick one of four layouts, and each is rebuilt as yyyyMMdd.
            // Example: 2024年3月15日 has 月 at index 6 and 日 at index 9, giving 20240315.
            String at6 = date.substring(6,7);
            String at8 = date.substring(8,9);
            // A shorter date, such as a one-digit month and day, has no characters further on.
            String at9 = date.length() > 9 ? date.substring(9,10) : "";
            String at7 = date.substring(7,8);
            String at10 = date.length() > 10 ? date.substring(10,11) : "";

            // eventDate stays null if none of the four layouts match.
            String eventDate = null;
            if (at6.equals("月") && at8.equals("日")) {
                eventDate = date.substring(0,4)+"0"+date.substring(5,6)+"0"+date.substring(7,8);
            }else if (at6.equals("月") && at9.equals("日")) {
                eventDate = date.substring(0,4)+"0"+date.substring(5,6)+date.substring(7,9);
            }else if (at7.equals("月") && at9.equals("日")) {
                eventDate = date.substring(0,4)+date.substring(5,7)+"0"+date.substring(8,9);
            }else if (at7.equals("月") && at10.equals("日")) {
                eventDate = date.substring(0,4)+date.substring(5,7)+date.substring(8,10);
            }

            // Counts whole days from the event date to today. A future or same-day event gives
            // zero or less, which blanks the count and hides the id_arily view.
            double passedDays = AccountDay(eventDate,today);
            if (passedDays > 0) {
                String passed = ""+(int) passedDays;
                alldayView.setText(passed+"天");
            }else {
                alldayView.setText("");
                arilyView.setVisibility(View.GONE);
            }

            // The MMdd parts are compared as numbers, so 0615 becomes 615 and a plain numeric
            // comparison orders the months correctly.
            String todayMonthDay = today.substring(4,8);
            String eventMonthDay = eventDate.substring(4,8);
            String nextDate = "";
            int todayKey = Integer.parseInt(todayMonthDay);
            int eventKey = Integer.parseInt(eventMonthDay);
            // Next occurrence of the event's month and day: this year if that day is today or
            // later, otherwise next year. Example with today 20240615 and an event dated 20230101:
            // nextDate is 20250101 and the count is 200 days. An event on 0615 gives 0.
            if (todayKey > eventKey) {
                int nextYear = Integer.parseInt(today.substring(0,4)) + 1;
                nextDate = nextYear + eventDate.substring(4,8);
            }else if (todayKey == eventKey) {
                nextDate = today.substring(0,4) + eventDate.substring(4,8);
            }else {
                nextDate = today.substring(0,4) + eventDate.substring(4,8);
            }
            // nextDate is never before today, so the count is zero or more and reads 0天 on the
            // anniversary itself.
            double daysToNext = AccountDay(today,nextDate);
            String nextDays = ""+(int) daysToNext;
            nextDayView.setText(nextDays+"天");

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String nextDaySave = nextDayView.getText().toString();
                    Intent intent = new Intent(mContext, RememberActivity.class);
                    intent.putExtra("title",Title);
                    intent.putExtra("day",date);
                    // The trailing 天 is cut off, so RememberActivity receives only the number.
                    intent.putExtra("nextday",nextDaySave.substring(0,nextDaySave.length()-1));
                    startActivity(intent);
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(mContext, "确定要删除这条记录吗？", "",
                            "取消","确定",true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Deletes by title in the event table and, when it exists, the
                                    // Twice row with the same title, the same title link
                                    // showRememberList uses between the two tables.
                                    RememberBeanSqlUtil.getInstance().delByID(Title);
                                    if(TwiceBeanSqlUtil.getInstance().searchOne(Title)!=null)
                                        TwiceBeanSqlUtil.getInstance().delByID(Title);
                                    onStart();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
            return v;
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
    }

    /**
     * Maps the focus-session titles to icons, covering all 13 titles that showTomatoList builds. A
     * title not listed here leaves the layout's default image.
     */
    private static void Showimg(String str,ImageView idImg) {
        if (str.equals("冥想")) {
            idImg.setImageResource(R.drawable.sleep);
        }else if (str.equals("小憩")) {
            idImg.setImageResource(R.drawable.rest);
        }else if (str.equals("休闲")) {
            idImg.setImageResource(R.drawable.game);
        }else if (str.equals("运动")) {
            idImg.setImageResource(R.drawable.sport);
        }else if (str.equals("学习")) {
            idImg.setImageResource(R.drawable.study);
        }else if (str.equals("工作")) {
            idImg.setImageResource(R.drawable.work);
        }else if (str.equals("自定义")) {
            idImg.setImageResource(R.drawable.other);
        }else if (str.equals("瑜伽")) {
            idImg.setImageResource(R.drawable.yuga);
        }else if (str.equals("画画")) {
            idImg.setImageResource(R.drawable.draw);
        }else if (str.equals("写作")) {
            idImg.setImageResource(R.drawable.write);
        }else if (str.equals("篮球")) {
            idImg.setImageResource(R.drawable.basketball);
        }else if (str.equals("足球")) {
            idImg.setImageResource(R.drawable.football);
        }else if (str.equals("练字")) {
            idImg.setImageResource(R.drawable.word);
        }
    }

    /**
     * One stopwatch lap: its number, its own duration and the running total when it was taken,
     * both in milliseconds of pause-adjusted time.
     */
    private class LapRecord {
        int lapNumber; // Lap number
        long lapTime; // Lap time in milliseconds
        long totalTime; // Total time in milliseconds
    }

    /**
     * Null until the first lap; reset and start notify it only when it exists.
     */
    private LapAdapter lapAdapter;

    private class LapAdapter extends BaseAdapter {
        List<LapRecord> lapRecordList;

        public LapAdapter(List<LapRecord> lapRecordList) {
            this.lapRecordList = lapRecordList;
        }

        @Override
        public int getCount() {
            return lapRecordList.size();
        }

        @Override
        public Object getItem(int i) {
            return lapRecordList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Uses the platform two-line item: text1 carries the lap number and the lap's own
            // time, text2 the running total, both formatted by getTimeFormat.
            View v = View.inflate(mContext, android.R.layout.simple_list_item_2,null);
            LapRecord lapRecord = lapRecordList.get(i);
            TextView lapTimeView = v.findViewById(android.R.id.text1);
            TextView totalTimeView = v.findViewById(android.R.id.text2);
            // Get time formats
            StringBuilder[] lapTimeParts = getTimeFormat(lapRecord.lapTime);
            StringBuilder[] totalTimeParts = getTimeFormat(lapRecord.totalTime);
            // Set values in the TextViews
            lapTimeView.setText("计次 " + lapRecord.lapNumber + "    用时: " + lapTimeParts[0] + "." + lapTimeParts[1]);
            lapTimeView.setTextColor(0xFF333333);
            lapTimeView.setTextSize(16);

            totalTimeView.setText("总计: " + totalTimeParts[0] + "." + totalTimeParts[1]);
            totalTimeView.setTextColor(Color.GRAY);
            totalTimeView.setTextSize(14);
            return v;
        }
    }

    /**
     * Builds 13 fixed sessions with their minutes as strings, hands them to addList on every
     * onStart and shows them. A tap passes the time and title to TomatoActivity.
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

    private class TomatoAdapter extends BaseAdapter {
        List<TomatoBean> tomatoBeanList;
        public TomatoAdapter(List<TomatoBean> tomatoBeanList) {
            this.tomatoBeanList = tomatoBeanList;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = View.inflate(mContext,R.layout.item_tomato2,null);
            TomatoBean tomatoBean = tomatoBeanList.get(i);
            TextView title = v.findViewById(R.id.id_title);
            ImageView idImg = v.findViewById(R.id.id_img);

            String Title = tomatoBean.getTitle();
            String Time = tomatoBean.getTime();
            title.setText(Title);
            Showimg(Title,idImg);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TomatoActivity.class);
                    intent.putExtra("time",Time);
                    intent.putExtra("title",Title);
                    startActivity(intent);
                }
            });
            return v;
        }

        @Override
        public int getCount() {
            return tomatoBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    /**
     * Returns false for a null context or no active network; otherwise returns the active
     * network's isAvailable.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Sets the year on today's date and moves to the last day of that year, whose DAY_OF_YEAR is
     * the year's length; for example 2024 gives 366 and 2023 gives 365.
     */
    public static int getDaysInYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Picks one of 15 fixed quotes. Math.random() is below 1, so the index runs from 0 to 14, each
     * equally likely.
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

        int randomDetail = (int) (Math.random()*famousBeanList.size());
        mIdDetail.setText(famousBeanList.get(randomDetail).getDetail());
        mIdAuthor.setText(famousBeanList.get(randomDetail).getName());
    }

    /**
     * Parses both yyyyMMdd strings and returns maxtime minus mintime in days. The division happens
     * on longs before the result becomes a double, so it truncates toward zero and is always
     * whole. Example: 20240101 to 20240315 gives 74.
     */
    private double AccountDay(String mintime, String maxtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date mindate = null;
        Date maxdate = null;
        try {
            mindate = sdf.parse(mintime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        try {
            maxdate = sdf.parse(maxtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar min = new GregorianCalendar();
        GregorianCalendar max = new GregorianCalendar();

        min.setTime(mindate);
        max.setTime(maxdate);
        // 得到min和max两个时间差
        long sub = max.getTimeInMillis() - min.getTimeInMillis();
        double day = sub / (24 * 60 * 60 * 1000);
        return day;
    }

    /**
     * Each branch highlights one tab with bg1 and white text, greys the other three with emty and
     * 0xFF8A8A8A, shows its panel and hides the rest. The fireworks button is visible only in
     * 番茄时钟.
     */
    private void showType() {
        if (Type.equals("番茄时钟")) {
            mIdTomato.setBackgroundResource(R.drawable.bg1);
            mIdCountdown.setBackgroundResource(R.drawable.emty);
            mIdTimer.setBackgroundResource(R.drawable.emty);
            mIdClock.setBackgroundResource(R.drawable.emty);
            mIdTomato.setTextColor(Color.WHITE);
            mIdCountdown.setTextColor(0xFF8A8A8A);
            mIdTimer.setTextColor(0xFF8A8A8A);
            mIdClock.setTextColor(0xFF8A8A8A);
            mIdFireFlower.setVisibility(View.VISIBLE);
            mIdPartTomato.setVisibility(View.VISIBLE);
            mIdPartCountdown.setVisibility(View.GONE);
            mIdPartTimer.setVisibility(View.GONE);
            mIdPartClock.setVisibility(View.GONE);
        }else if (Type.equals("倒计时")) {
            mIdTomato.setBackgroundResource(R.drawable.emty);
            mIdCountdown.setBackgroundResource(R.drawable.bg1);
            mIdTimer.setBackgroundResource(R.drawable.emty);
            mIdClock.setBackgroundResource(R.drawable.emty);
            mIdTomato.setTextColor(0xFF8A8A8A);
            mIdCountdown.setTextColor(Color.WHITE);
            mIdTimer.setTextColor(0xFF8A8A8A);
            mIdClock.setTextColor(0xFF8A8A8A);
            mIdPartTomato.setVisibility(View.GONE);
            mIdFireFlower.setVisibility(View.GONE);
            mIdPartCountdown.setVisibility(View.VISIBLE);
            mIdPartTimer.setVisibility(View.GONE);
            mIdPartClock.setVisibility(View.GONE);
        }else if (Type.equals("计时器")) {
            mIdTomato.setBackgroundResource(R.drawable.emty);
            mIdCountdown.setBackgroundResource(R.drawable.emty);
            mIdTimer.setBackgroundResource(R.drawable.bg1);
            mIdClock.setBackgroundResource(R.drawable.emty);
            mIdTomato.setTextColor(0xFF8A8A8A);
            mIdCountdown.setTextColor(0xFF8A8A8A);
            mIdTimer.setTextColor(Color.WHITE);
            mIdClock.setTextColor(0xFF8A8A8A);
            mIdPartTomato.setVisibility(View.GONE);
            mIdFireFlower.setVisibility(View.GONE);
            mIdPartCountdown.setVisibility(View.GONE);
            mIdPartTimer.setVisibility(View.VISIBLE);
            mIdPartClock.setVisibility(View.GONE);
        }else if (Type.equals("时钟")) {
            mIdTomato.setBackgroundResource(R.drawable.emty);
            mIdCountdown.setBackgroundResource(R.drawable.emty);
            mIdTimer.setBackgroundResource(R.drawable.emty);
            mIdClock.setBackgroundResource(R.drawable.bg1);
            mIdTomato.setTextColor(0xFF8A8A8A);
            mIdCountdown.setTextColor(0xFF8A8A8A);
            mIdTimer.setTextColor(0xFF8A8A8A);
            mIdClock.setTextColor(Color.WHITE);
            mIdPartTomato.setVisibility(View.GONE);
            mIdFireFlower.setVisibility(View.GONE);
            mIdPartCountdown.setVisibility(View.GONE);
            mIdPartTimer.setVisibility(View.GONE);
            mIdPartClock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every path that adds an event ends here, after whatever count or VIP check its caller
     * applies.
     */
    private void addRemember() {
        Intent intent = new Intent();
        intent.setClass(mContext, AddRememberActivity.class);
        startActivity(intent);
    }

    /**
     * Pulses the add-countdown button and the fire image together. The scale goes 1 to 0.4 to 1.5
     * and back to 1 over 3000 ms. The keyframes are evenly spaced, so each leg takes 1000 ms, and
     * the animation repeats until onDestroyView cancels it.
     */
    private void scaleAnimator() {
        animator = ValueAnimator.ofFloat(1, 0.4f, 1.5f, 1);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                mIdAddCountdown.setScaleX(value);
                mIdFireImg.setScaleX(value);
                mIdAddCountdown.setScaleY(value);
                mIdFireImg.setScaleY(value);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Lists the files under times_notice. On success it downloads only the first entry, and an
     * empty list or a failure only toasts. The result is handed to the UI thread through
     * runOnUiThread on mContext cast to Activity.
     */
    private void searchList(YYOSSSDK.FileEnum whichFileEnum) {
        YYOSSSDK.getInstance().searchList(whichFileEnum, "times_notice", new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String message, List<YYOSSSDK.FileBean> fileBeanList) {
                Activity activity = (Activity) mContext;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if(fileBeanList.size()==0){
                                YYSDK.toast(YYSDK.YToastEnum.warn,"当前没有查询到数据");
                            }else{
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                String url = fileBean.getUrl();
                                downImg(fileBean.getFileName(),url);
                            }
                        }else{
                            YYSDK.toast(YYSDK.YToastEnum.err,"搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }
    /**
     * Saves the file under the app's external files directory with its listed name and reads it as
     * a JSON list of NoticeBeans. The notice is shown when none is stored or when the first stored
     * target differs from the first downloaded one; only element 0 of each list is compared.
     */
    private void downImg(String fileName,String url) {
        File downloadPath = mContext.getExternalFilesDir(null);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(downloadPath.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err,"下载错误！");
                    }

                    @Override
                    public void onResponse(File response) {
                        String jsonStr = readFile(response.getAbsolutePath());
                        List<NoticeBean> noticeBeanList = new ArrayGson().fromJsonList(jsonStr, NoticeBean.class);
                        List<NoticeBean> allNotice = NoticeBeanSqlUtil.getInstance().searchAll();
                        if (allNotice.size() == 0) {
                            noticeDialog(noticeBeanList,allNotice);
                        }else {
                            if (!allNotice.get(0).target.equals(noticeBeanList.get(0).target)) {
                                noticeDialog(noticeBeanList,allNotice);
                            }
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }
                });
    }

    /**
     * Joins the lines with no separator, so line breaks in the file are lost. A missing file gives
     * an empty string, and a failure while opening or reading gives null.
     */
    public static String readFile(String filePath) {
        StringBuilder sb = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
                String lineTxt = null;
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    sb.append(lineTxt);
                }
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * Shows the detail of the first downloaded notice. Pressing id_sure saves its target under the
     * type 告示, passing the id of the first stored notice when one exists, then dismisses. The next
     * downImg compares its first target with the first stored one.
     */
    private void noticeDialog(List<NoticeBean> noticeBeanList,List<NoticeBean> allNotice) {
        YYSDK.getInstance().showDefine(mContext, true, false, R.layout.dialog_notice, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                TextView detailView = view.findViewById(R.id.id_detail);
                TextView sureView = view.findViewById(R.id.id_sure);
                detailView.setText(noticeBeanList.get(0).detail);
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allNotice.size() == 0) {
                            NoticeBean noticeBean = new NoticeBean(null,noticeBeanList.get(0).target,"告示");
                            NoticeBeanSqlUtil.getInstance().add(noticeBean);
                        }else {
                            NoticeBean noticeBean = new NoticeBean(allNotice.get(0).getId(),noticeBeanList.get(0).target,"告示");
                            NoticeBeanSqlUtil.getInstance().add(noticeBean);
                        }
                        xDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Binds every view and registers the fragment as click listener. It must run before
     * scaleAnimator, showFamous and onStart, which all use these fields.
     */
    private void initView(View view) {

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
        mTime1 = view.findViewById(R.id.time1);
        mTime2 = view.findViewById(R.id.time2);
        mIdReset = view.findViewById(R.id.id_reset);
        mIdStartStopwatch = view.findViewById(R.id.id_start_stopwatch);
        mIdInsertLap = view.findViewById(R.id.id_insert_lap);
        mIdListviewLaps = view.findViewById(R.id.id_listview_laps);
        mIdAddCutdownDay = view.findViewById(R.id.id_add_cutdown_day);
        mIdAddCutdownDay.setOnClickListener(this);
        mIdReset.setOnClickListener(this);
        mIdStartStopwatch.setOnClickListener(this);
        mIdInsertLap.setOnClickListener(this);
        mIdAddCountdown.setOnClickListener(this);
        mIdAddCountdownImg.setOnClickListener(this);
        mIdTomato.setOnClickListener(this);
        mIdCountdown.setOnClickListener(this);
        mIdTimer.setOnClickListener(this);
        mIdClock.setOnClickListener(this);
        mIdGridview = view.findViewById(R.id.id_gridview);
        mIdStart = view.findViewById(R.id.id_start);
        mIdListview = view.findViewById(R.id.id_listview);
        mIdName = view.findViewById(R.id.id_name);
        mIdIcon = view.findViewById(R.id.id_icon);
        mIdGridviewItem = view.findViewById(R.id.id_gridview_item);
        mIdAdd = view.findViewById(R.id.id_add);
        mIdOut = view.findViewById(R.id.id_out);
        mIdPartAdd = view.findViewById(R.id.id_part_add);
        mIdHistoryTimer = view.findViewById(R.id.id_history_timer);
        mIdHistory = view.findViewById(R.id.id_history);
        mIdHistory.setOnClickListener(this);
        mIdHistoryTimer.setOnClickListener(this);
        mIdStart.setOnClickListener(this);
        mIdOut.setOnClickListener(this);
        mIdAdd.setOnClickListener(this);
        mIdFireImg = view.findViewById(R.id.id_fire_img);
        mIdFireFlower = view.findViewById(R.id.id_fire_flower);
        mIdFireFlower.setOnClickListener(this);
        // Only the title bar's menu button acts, opening LifeActivity; back and title taps do
        // nothing.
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

    private RelativeLayout mIdAddCutdownDay;
    private RelativeLayout mIdHistory;
    private ImageView mIdFireImg;
    private RelativeLayout mIdFireFlower;

    /**
     * Captured on attach for the ticking session rows, whose background task posts its view
     * updates through this activity.
     */
    private Activity mActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HandlerUtil.stop();
        animator.cancel();
        if (timer_works != null) {
            timer_works.cancel();
            timer_works = null;
        }
    }

    /**
     * Holds only the most recently scheduled task; earlier tasks stay on timer_works until that
     * timer is cancelled.
     */
    private TimerTask timerTask_works;
    /**
     * One Timer for all running rows. getView creates it when it is null, and showWorks and
     * onDestroyView cancel it and set it back to null.
     */
    private Timer timer_works;
    /**
     * Created and started in scaleAnimator during onCreateView and cancelled in onDestroyView.
     */
    private ValueAnimator animator;
}
