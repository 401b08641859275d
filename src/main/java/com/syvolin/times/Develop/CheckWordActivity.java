/*
 * Runs a search challenge: the top grid shows 36 characters drawn from a fixed table, the bottom
 * grid shows characters copied from the top one, and the player taps bottom tiles that match the
 * top grid in order. Confirming the title-bar menu redeals both grids, zeroes Num, sets Start and
 * starts a one-second timer that keeps Time and ResultTime current. A correct tap hides the tile
 * and advances Num, marking the found top tile green; a wrong tap paints it red and ends the run.
 * Finishing saves a SquareBean record, and the best label shows the record with the lowest alltime
 * and lists records for deletion.
 */
package com.syvolin.times.Develop;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.SquareBean;
import com.syvolin.times.TimesBean.Sql.SquareBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.NumberBean;
import com.syvolin.times.Util.RandomUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CheckWordActivity extends AppCompatActivity implements View.OnClickListener {
    private TitleBarView mIdTitleBar;
    private GridView mIdGridview1;
    private GridView mIdGridview2;
    private TextView mIdIntroduce;
    private TextView mIdBest;

    /**
     * True only while a run is in progress; bottom-grid taps and the menu both check it, and both
     * success and a wrong tap clear it.
     */
    private boolean Start = false;
    /**
     * Index in Listone of the character to find next, which is also how many have been found;
     * top-grid positions below it are drawn green. After a successful run it ends at 36.
     */
    private int Num = 0;
    /**
     * Bottom-grid words, each copied from an entry of Listone by index; Reset replaces it.
     */
    private List<NumberBean> Listtwo;
    /**
     * Top-grid words in the order they must be found; Num indexes into it.
     */
    private List<NumberBean> Listone;
    /**
     * Expected word for the current tap, read again from Listone at Num on every bottom-grid tap.
     */
    private String TargetWord;
    /**
     * Starting bound in seconds for the search for the lowest stored alltime.
     */
    private int BestTime = Integer.MAX_VALUE;

    /**
     * Each runTime call creates a new one; closeTimer and onDestroy cancel both this and the task.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Elapsed-time label from the latest tick, saved with the record on success.
     */
    private String Time;
    /**
     * Whole seconds elapsed as of the latest tick, saved with the record on success.
     */
    private int ResultTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_word);

        //去除导航栏
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // IMMERSIVE together with HIDE_NAVIGATION keeps the navigation bar hidden while the user
        // touches the screen, until they swipe in from an edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);

        initView();
        mIdTitleBar.setMenu("开始");
        mIdBest.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // This type string must match the one used when saving and in onClick, or stored records
        // are not found; an empty history hides the best label.
        List<SquareBean> squareBeanList = SquareBeanSqlUtil.getInstance().searchListType("文字检索");
        if (squareBeanList.size() == 0)
            mIdBest.setVisibility(View.GONE);
        else {
            // Keeps the smallest alltime; for example, stored values 90, 45 and 120 leave BestTime
            // at 45.
            for (SquareBean squareBean : squareBeanList) {
                int time = squareBean.getAlltime();
                if (time < BestTime)
                    BestTime = time;
            }
            // Looks the record up again by that minimum to show its resulttime; if several records
            // share it, which one is returned depends on searchOneAlltime.
            SquareBean squareBean = SquareBeanSqlUtil.getInstance().searchOneAlltime(BestTime);
            mIdBest.setText("最高记录：" + squareBean.getResulttime());
        }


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
                // A menu tap during a run only shows a warning; otherwise a confirmation dialog
                // starts a new run.
                if (Start)
                    YYSDK.toast(YYSDK.YToastEnum.err, "挑战正在进行中！");
                else {
                    YYSDK.getInstance().showSure(CheckWordActivity.this, "是否开始挑战？", "",
                            "取消", "确定", true, true,
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Reset builds new lists and adapters, so the previous run's
                                    // green and red marks and hidden tiles disappear.
                                    Reset();
                                    Num = 0;
                                    // Clearing the menu text removes the start prompt while Start
                                    // is true.
                                    mIdTitleBar.setMenu("");
                                    Start = true;
                                    mIdIntroduce.setTextColor(Color.BLACK);
                                    runTime();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        });

        // Fills both grids so they show before the first run; taps on them only warn until Start
        // is set.
        Reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking task so it no longer posts UI updates after the activity is destroyed.
        if (timer != null)
            timer.cancel();
        if (timerTask != null)
            timerTask.cancel();
    }

    /**
     * Starts the elapsed-time clock. The start moment is captured once as a formatted string;
     * every second the task switches to the UI thread, reads the current time, parses both strings
     * and derives the gap. Each call creates a fresh Timer, and success and failure cancel the old
     * one through closeTimer before any new start.
     */
    private void runTime() {
        final String StartTime = TimeUtils.getCurrentTime();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        String EndTime = TimeUtils.getCurrentTime();
                        // Both strings from TimeUtils.getCurrentTime must follow this pattern;
                        // otherwise parse throws, the exception is caught, and that tick leaves
                        // the label and fields unchanged.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date dateOne;
                        Date dateTwo;
                        try {
                            dateOne = dateFormat.parse(EndTime);
                            dateTwo = dateFormat.parse(StartTime);
                            Long timeGap = dateOne.getTime() - dateTwo.getTime();//这样得到的差值是毫秒级别

                            // Splits the gap into units. For example, 3,725,000 ms gives days 0,
                            // hours 1, min 2 and sec 5, shown as 1时2分5秒, with ResultTime 3725.
                            // Days never appear in the label.
                            Long days = timeGap / (1000 * 60 * 60 * 24);
                            Long hours = (timeGap / (1000 * 60 * 60) - days * 24);
                            Long min = ((timeGap / (60 * 1000)) - days * 24 * 60 - hours * 60);
                            Long sec = ((timeGap / 1000) - days * 24 * 60 * 60 - hours * 60 * 60 - min * 60);
                            String Time;
                            // Leading zero units are dropped: 65 s shows as 1分5秒 and 5 s as 5秒.
                            if (hours == 0) {
                                if (min == 0)
                                    Time = "" + sec + "秒";
                                else
                                    Time = "" + min + "分" + sec + "秒";
                            } else
                                Time = "" + hours + "时" + min + "分" + sec + "秒";
                            mIdIntroduce.setText("累计用时：" + Time);

                            // The local variable shadows the field, so the label is copied out
                            // explicitly for the success handler to save.
                            CheckWordActivity.this.Time = Time;
                            ResultTime = (int) ((timeGap) / (1000));
                        } catch (ParseException e) { //如果解析失败就 抓异常
                            e.printStackTrace();
                        }

                    }
                });
            }
        };
        // With no initial delay, 0秒 appears at once, and a tick follows every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * The null checks let this run before any timer exists; repeated cancel calls have no further
     * effect.
     */
    private void closeTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Deals a new board. Thirty-six table indices pick the top words, then 36 indices into those
     * words pick the bottom words, so every bottom word also appears in the top grid. The table
     * has 100 entries, so the first draw must stay within 0..99 and the second within Listone's
     * 36. One character appears twice in the table, and because matching compares text, either
     * tile with that character is accepted.
     */
    private void Reset() {
        String[] data = {"床", "前", "明", "月", "光", "风", "急",
                "天", "高", "猿", "啸", "哀", "疑", "是", "地", "上", "霜", "举", "头",
                "望", "低", "头", "思", "故", "乡", "渚", "清", "沙", "白", "鸟", "飞",
                "回", "无", "边", "落", "木", "萧", "下", "不", "尽", "长", "江", "滚",
                "来", "艰", "难", "苦", "恨", "繁", "鬓", "百", "年", "多", "龙", "病",
                "独", "登", "台", "万", "里", "悲", "秋", "常", "作", "客", "潦", "倒", "中",
                "新", "停", "浊", "酒", "杯", "红", "豆", "生", "南", "国", "春", "几", "发", "枝",
                "愿", "君", "采", "撷", "此", "物", "最", "相", "夜", "静", "山", "空", "凰", "鸣", "涧", "赤",
                "壁", "对"};
        Listone = new ArrayList<>();
        for (int i : RandomUtil.generateRandomNumbers(0, 99, 36)) {
            Listone.add(new NumberBean(data[i]));
        }
        // Setting a new adapter instead of updating the old one is also how the top grid is
        // repainted after each correct tap.
        MyAdapter1 adapter = new MyAdapter1(Listone);
        mIdGridview1.setAdapter(adapter);

        Listtwo = new ArrayList<>();
        for (int i : RandomUtil.generateRandomNumbers(0, 35, 36)) {
            Listtwo.add(new NumberBean(Listone.get(i).getNum()));
        }
        MyAdapter2 adapter2 = new MyAdapter2(Listtwo);
        mIdGridview2.setAdapter(adapter2);
    }

    /**
     * Top grid: shows Listone and paints positions below Num green; a new instance is set after
     * each correct tap to refresh the marks.
     */
    private class MyAdapter1 extends BaseAdapter {
        List<NumberBean> rememberBeanList;

        public MyAdapter1(List<NumberBean> rememberBeanList) {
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
            // A new view is inflated on every call and convertView is ignored, so no marks from
            // another position carry over.
            convertView = View.inflate(CheckWordActivity.this, R.layout.item_check1, null);
            NumberBean type = rememberBeanList.get(position);

            TextView textView = (TextView) convertView.findViewById(R.id.id_word);
            textView.setText(type.getNum());

            if (position < Num) {
                textView.setBackgroundResource(R.drawable.bg_green);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }
    }

    /**
     * Bottom grid: each tile compares its own word with Listone at Num when tapped.
     */
    private class MyAdapter2 extends BaseAdapter {
        List<NumberBean> rememberBeanList;

        public MyAdapter2(List<NumberBean> rememberBeanList) {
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
            convertView = View.inflate(CheckWordActivity.this, R.layout.item_check2, null);
            final NumberBean type = rememberBeanList.get(position);

            final TextView textView = (TextView) convertView.findViewById(R.id.id_word);
            final String Word = type.getNum();
            textView.setText(Word);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a run, or after one has ended, only show a warning.
                    if (Start == false) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "挑战还未开始！");
                    } else {
                        // Read at tap time, so it follows Num as it advances.
                        TargetWord = Listone.get(Num).getNum();
                        if (Word.equals(TargetWord)) {
                            // Only the view is hidden; the word stays in Listtwo, so the adapter
                            // still counts it.
                            v.setVisibility(View.GONE);

                            // Num is checked before the increment, so the 36th correct tap arrives
                            // with Num at 35. The saved Time and ResultTime come from the latest
                            // tick and can lag the tap by up to about a second.
                            if (Num == 35) {
                                YYSDK.toast(YYSDK.YToastEnum.success, "太棒了，挑战成功！");
                                closeTimer();
                                Start = false;
                                mIdTitleBar.setMenu("重新开始");
                                mIdIntroduce.setTextColor(Color.RED);
                                String SaveTime = TimeUtils.getDateTime();    //保存时间
                                // The type string must match the one searched in onCreate and
                                // onClick.
                                SquareBean squareBean = new SquareBean(null, SaveTime, "文字检索", Time, ResultTime);
                                SquareBeanSqlUtil.getInstance().add(squareBean);
                            }
                            // After success Num becomes 36, so all 36 top tiles turn green.
                            Num++;

                            MyAdapter1 adapter = new MyAdapter1(Listone);
                            mIdGridview1.setAdapter(adapter);

                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误！");
                            // Only the tapped tile turns red; the board stays as it is until the
                            // menu starts a new run.
                            textView.setBackgroundResource(R.drawable.bg_red);
                            closeTimer();
                            Start = false;
                            mIdTitleBar.setMenu("重新开始");
                        }
                    }
                }
            });

            return convertView;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview1 = (GridView) findViewById(R.id.id_gridview1);
        mIdIntroduce = (TextView) findViewById(R.id.id_introduce);
        mIdGridview2 = (GridView) findViewById(R.id.id_gridview2);
        mIdBest = (TextView) findViewById(R.id.id_best);
        mIdBest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The best label is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.id_best:
                // Declared final so the delete callback can use it; menu rows follow this list's
                // order, so position selects the matching record.
                final List<SquareBean> squareBeanList = SquareBeanSqlUtil.getInstance().searchListType("文字检索");
                if (squareBeanList.size() == 0)
                    YYSDK.toast(YYSDK.YToastEnum.err, "没有数据！");
                else {
                    List<String> rememberBeanList = new ArrayList<>();
                    for (int i = 0; i < squareBeanList.size(); i++) {
                        // Each record's time must have at least 11 characters, or substring(0, 11)
                        // throws.
                        rememberBeanList.add(squareBeanList.get(i).time.substring(0, 11) + "   " + squareBeanList.get(i).resulttime);
                    }
                    String[] data = rememberBeanList.toArray(new String[0]);

                    YYSDK.getInstance().showBottomListMenu(CheckWordActivity.this, "历史成绩", data, new OnSelectListener() {
                        @Override
                        public void onSelect(final int position, String text) {
                            YYSDK.getInstance().showSure(CheckWordActivity.this, "", "是否要删除这条记录？",
                                    "取消", "确定", true, true,
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The record's time value is the key that delByID
                                            // deletes by.
                                            SquareBeanSqlUtil.getInstance().delByID(squareBeanList.get(position).time);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    });
                }
                break;
        }
    }
}
