/*
 * Runs a timed Schulte-grid drill. The player taps a shuffled grid of the numbers 1 to 49 in
 * ascending order while a once-per-second timer shows elapsed time in the title bar. onCreate
 * wires the views and calls Reset to build the shuffled list and the intro screen. Tapping start
 * reveals the grid, starts runTime and looks up the best stored result. Each tile's click handler
 * in MyAdapter compares its number with the shared counter ResultNum, and finished rounds are
 * saved through SquareBeanSqlUtil. Saved rounds can be listed and deleted from the best-record
 * label.
 */
package com.syvolin.times.Develop;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.SquareBean;
import com.syvolin.times.TimesBean.Sql.SquareBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.NumberBean;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能： 舒尔特方格
 */
public class SquareActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    GridView mIdGridview;
    TextView mIdStart;
    private LinearLayout mIdShowTiger;
    private TextView mIdTiger;
    private TextView mIdBest;
    private RelativeLayout mIdImg;
    /**
     * The next number the player must tap. It starts at 1, moves up only on a correct tap, and
     * goes back to 1 whenever a dialog starts a new round.
     */
    private int ResultNum = 1;


    private Timer timer;
    private TimerTask timerTask;
    /**
     * Elapsed time as last formatted by a timer tick, such as "2分5秒"; it is saved as the record's
     * display time when a round succeeds.
     */
    private String Time;
    /**
     * Elapsed whole seconds from the last timer tick, saved with Time and later compared against
     * other records' alltime to find the best.
     */
    private int ResultTime;
    /**
     * Starts at Integer.MAX_VALUE so the first stored alltime read in onClick is always smaller
     * and replaces it.
     */
    private int BestTime = Integer.MAX_VALUE;

    private List<NumberBean> numberBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar, and the immersive flag keeps it hidden while the player taps
        // the grid.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);

        initView();

        // setFlags replaces the paint's flags with just the underline flag; initView registers
        // mIdBest as a click target that opens the history list.
        mIdBest.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mIdNotice.setText("舒尔特方格训练法是一种简单、有效和科学的注意力训练方法。通过在方形卡片上画上数字或字母，让受测者按照顺序指出位置并诵读，测量所用时间。"+"\n"+"\n"+"练习可提高注意力、阅读速度和学习效率。不同年龄段有不同的标准时间，练习时间越长效果越好。");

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

        // Reset runs only here, so the intro screen shows first; later rounds restart from the
        // result dialogs without going back through it.
        Reset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling both the Timer and its task stops ticks from posting UI updates after the
        // activity is destroyed; the null checks cover leaving before start was tapped.
        if (timer != null) {
            timer.cancel();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_start:
                // Switches from the intro screen to the game: the counter row, best label and grid
                // appear, while the notice, image and start button are removed.
                mIdShowTiger.setVisibility(View.VISIBLE);
                mIdBest.setVisibility(View.VISIBLE);
                mIdNotice.setVisibility(View.GONE);
                mIdImg.setVisibility(View.GONE);
                mIdStart.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdTiger.setText(ResultNum + "");
                // The timer starts before the database lookup below, so the lookup time counts
                // toward the round.
                runTime();

                // The best record comes from the searchAll result, which is not filtered by type
                // like the history list; with no rows, the label is blanked.
                List<SquareBean> squareBeans = SquareBeanSqlUtil.getInstance().searchAll();
                if (squareBeans.size() == 0){
                    mIdBest.setText("");
                }else {
                    for (SquareBean squareBean : squareBeans){
                        int n = squareBean.getAlltime();
                        // BestTime only ever decreases, down to the smallest stored alltime, and it
                        // is not reset between rounds.
                        if (n < BestTime){
                            BestTime = n;
                        }
                    }

                    // Fetches the record whose alltime equals the smallest value found and shows
                    // its formatted resulttime string.
                    SquareBean bestBean = SquareBeanSqlUtil.getInstance().searchOneAlltime(BestTime);
                    mIdBest.setText("最好记录："+bestBean.resulttime);
                }
                break;

            case R.id.id_best:
                // Each menu row is the first 11 characters of a saved time string followed by its
                // formatted result.
                List<SquareBean> squareBeanList = SquareBeanSqlUtil.getInstance().searchListType("舒尔特方格");
                if (squareBeanList.size() == 0){
                    YYSDK.toast(YYSDK.YToastEnum.err, "没有数据！");
                }else {
                    List<String> TimeList = new ArrayList<>();
                    for (int i = 0; i < squareBeanList.size(); i++){
                       TimeList.add( squareBeanList.get(i).time.substring(0,11)+"   "+squareBeanList.get(i).resulttime);
                    }

                    String[] array = TimeList.toArray(new String[0]);
                    YYSDK.getInstance().showBottomListMenu(this, "历史成绩", array, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            YYSDK.getInstance().showSure(SquareActivity.this, "", "是否要删除这条记录？", "取消", "确定",
                                    true, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                            // The record's time string is the deletion key;
                                            // position indexes squareBeanList, whose order matches
                                            // the menu rows built from it.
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

    private void runTime() {
        // The start is read once and captured by the task, so every tick measures from the same
        // instant.
        String StartTime = TimeUtils.getCurrentTime();
        // A cancelled Timer cannot be scheduled again, so each call creates a new Timer and task
        // and overwrites the fields; closeTimer must run before a restart.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the view updates and the
                // writes to Time and ResultTime are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String endTime = TimeUtils.getCurrentTime();
                        // Both timestamps are parsed with this seconds-precision pattern, so
                        // elapsed time has whole-second resolution. A parse failure skips that
                        // tick and leaves the title and fields unchanged.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        //毫秒ms
                        java.util.Date d1;
                        java.util.Date d2;
                        try {
                            d1 = formatter.parse(endTime);
                            d2 = formatter.parse(StartTime);
                            Long diff = d1.getTime() - d2.getTime();
                            // Splits diff into parts. For diff = 3,725,000 ms: days = 0, hours =
                            // 1, minutes = 62 - 60 = 2 and seconds = 3725 - 3600 - 120 = 5.
                            Long days = diff / (1000 * 60 * 60 * 24);
                            Long hours = (diff / (1000 * 60 * 60) - days * 24);
                            Long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
                            Long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
                            String datetime = "";
                            // Leading zero units are dropped: 5,000 ms gives "5秒", 65,000 ms gives
                            // "1分5秒" and 3,725,000 ms gives "1时2分5秒"; days are never shown.
                            if (hours == 0) {
                                if (minutes == 0) {
                                    datetime = seconds + "秒";
                                } else {
                                    datetime = minutes + "分" + seconds + "秒";
                                }
                            } else {
                                datetime = hours + "时" + minutes + "分" + seconds + "秒";
                            }

                            mIdTitleBar.setTitle(datetime);
                            Time = datetime;
                            // Integer division truncates, so 3,725,999 ms is stored as 3725
                            // seconds.
                            ResultTime = (int) (diff / 1000);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void closeTimer() {

        if (timer != null) {
            timer.cancel();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Builds the first round. It shows the intro views, hides the game views and fills
     * numberBeanList with the strings "1" to "49" in shuffled order.
     */
    private void Reset(){
        mIdShowTiger.setVisibility(View.GONE);
        mIdBest.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.GONE);
        mIdNotice.setVisibility(View.VISIBLE);
        mIdImg.setVisibility(View.VISIBLE);
        mIdStart.setVisibility(View.VISIBLE);

        numberBeanList = new ArrayList<>();
        numberBeanList.add(new NumberBean("1"));
        numberBeanList.add(new NumberBean("2"));
        numberBeanList.add(new NumberBean("3"));
        numberBeanList.add(new NumberBean("4"));
        numberBeanList.add(new NumberBean("5"));
        numberBeanList.add(new NumberBean("6"));
        numberBeanList.add(new NumberBean("7"));
        numberBeanList.add(new NumberBean("8"));
        numberBeanList.add(new NumberBean("9"));
        numberBeanList.add(new NumberBean("10"));
        numberBeanList.add(new NumberBean("11"));
        numberBeanList.add(new NumberBean("12"));
        numberBeanList.add(new NumberBean("13"));
        numberBeanList.add(new NumberBean("14"));
        numberBeanList.add(new NumberBean("15"));
        numberBeanList.add(new NumberBean("16"));
        numberBeanList.add(new NumberBean("17"));
        numberBeanList.add(new NumberBean("18"));
        numberBeanList.add(new NumberBean("19"));
        numberBeanList.add(new NumberBean("20"));
        numberBeanList.add(new NumberBean("21"));
        numberBeanList.add(new NumberBean("22"));
        numberBeanList.add(new NumberBean("23"));
        numberBeanList.add(new NumberBean("24"));
        numberBeanList.add(new NumberBean("25"));
        numberBeanList.add(new NumberBean("26"));
        numberBeanList.add(new NumberBean("27"));
        numberBeanList.add(new NumberBean("28"));
        numberBeanList.add(new NumberBean("29"));
        numberBeanList.add(new NumberBean("30"));
        numberBeanList.add(new NumberBean("31"));
        numberBeanList.add(new NumberBean("32"));
        numberBeanList.add(new NumberBean("33"));
        numberBeanList.add(new NumberBean("34"));
        numberBeanList.add(new NumberBean("35"));
        numberBeanList.add(new NumberBean("36"));
        numberBeanList.add(new NumberBean("37"));
        numberBeanList.add(new NumberBean("38"));
        numberBeanList.add(new NumberBean("39"));
        numberBeanList.add(new NumberBean("40"));
        numberBeanList.add(new NumberBean("41"));
        numberBeanList.add(new NumberBean("42"));
        numberBeanList.add(new NumberBean("43"));
        numberBeanList.add(new NumberBean("44"));
        numberBeanList.add(new NumberBean("45"));
        numberBeanList.add(new NumberBean("46"));
        numberBeanList.add(new NumberBean("47"));
        numberBeanList.add(new NumberBean("48"));
        numberBeanList.add(new NumberBean("49"));
        // The shuffle fixes where each number sits for this round; the restart paths reshuffle
        // this same list.
        Collections.shuffle(numberBeanList);

        // The adapter keeps a reference to this list, so later shuffles of numberBeanList reorder
        // what it shows.
        MyAdapter myAdapter = new MyAdapter(numberBeanList);
        mIdGridview.setAdapter(myAdapter);


    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdNotice = (TextView) findViewById(R.id.id_notice);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdStart = (TextView) findViewById(R.id.id_start);
        mIdTiger = (TextView) findViewById(R.id.id_tiger);
        mIdShowTiger = (LinearLayout) findViewById(R.id.id_show_tiger);
        mIdBest = (TextView) findViewById(R.id.id_best);
        mIdImg = (RelativeLayout) findViewById(R.id.id_img);

        mIdStart.setOnClickListener(this);
        mIdBest.setOnClickListener(this);
    }

    /**
     * Supplies one tile per NumberBean. getItem and getItemId return placeholders, and all game
     * logic lives in the click listener attached in getView.
     */
    private class MyAdapter extends BaseAdapter{

        List<NumberBean> numberBeanList;

        public MyAdapter(List<NumberBean> numberBeanList) {
            this.numberBeanList = numberBeanList;
        }


        @Override
        public int getCount() {
            return numberBeanList.size();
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

            // A new tile is inflated on every call and convertView is not reused, so each tile
            // starts visible. After a restart, a fresh adapter therefore brings back the tiles
            // hidden in the last round.
            convertView = View.inflate(SquareActivity.this, R.layout.item_number, null);
            NumberBean numberBean = numberBeanList.get(position);
            TextView mIdNum = (TextView) convertView.findViewById(R.id.id_num);
            String Number = numberBean.getNum();
            mIdNum.setText(Number);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While ResultNum is below 49, a tap is checked against it; once it reaches
                    // 49, the next tap on any tile ends the round as a success with no comparison.
                    if (ResultNum < 49){
                        // Each listener captures its tile's number string. For example, with
                        // ResultNum = 7, tapping "7" hides that tile and moves the counter to 8,
                        // while tapping "12" stops the timer and shows the failure dialog.
                        if (Number.equals(ResultNum+"")){
                            v.setVisibility(View.GONE);
                            ResultNum++;
                            mIdTiger.setText(ResultNum + "");
                        }else {
                            // A failed round is not saved. The dialog's confirm restarts with a
                            // reshuffled grid and a new timer, and cancel finishes the activity.
                            closeTimer();
                            YYSDK.getInstance().showSure(SquareActivity.this, "", "挑战失败！", "退出", "再来一次",
                                    false, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                                    ResultNum = 1;
                                                    runTime();
                                                    mIdTiger.setText(ResultNum + "");
                                                    // Reshuffles the shared list and sets a new adapter,
                                                    // so every tile is inflated again and becomes
                                                    // visible.
                                                    Collections.shuffle(numberBeanList);
                                                    MyAdapter myAdapter = new MyAdapter(numberBeanList);
                                                    mIdGridview.setAdapter(myAdapter);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                                    finish();
                                        }
                                    });
                        }
                    }else {
                        // The timer stops first, so Time and ResultTime keep the values of the
                        // last tick shown.
                        closeTimer();
                        YYSDK.getInstance().showSure(SquareActivity.this, "", "挑战成功！", "退出", "再来一次",
                                false, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {

                                        String time = TimeUtils.getDateTime();
                                        // Both dialog choices save the round with the current
                                        // date-time string, the drill type, the formatted time and
                                        // the seconds. Confirm then starts a new round, and cancel
                                        // finishes the activity.
                                        SquareBean squareBean = new SquareBean(null,time,"舒尔特方格",Time,ResultTime);
                                        SquareBeanSqlUtil.getInstance().add(squareBean);
                                        ResultNum = 1;
                                        runTime();
                                        mIdTiger.setText(ResultNum + "");
                                        Collections.shuffle(numberBeanList);
                                        MyAdapter myAdapter = new MyAdapter(numberBeanList);
                                        mIdGridview.setAdapter(myAdapter);
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                        String time = TimeUtils.getDateTime();
                                        SquareBean squareBean = new SquareBean(null,time,"舒尔特方格",Time,ResultTime);
                                        SquareBeanSqlUtil.getInstance().add(squareBean);
                                        finish();
                                    }
                                });
                    }
                }
            });
            return convertView;
        }
    }
}
