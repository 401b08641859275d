/*
 * Runs a focus countdown of the given number of minutes, with optional background audio chosen by
 * title, and records the finished session. onCreate starts MyCountDownTimer, whose onTick updates
 * the ticker text and the circular progress once a second. onFinish vibrates, stops the audio and
 * opens a dialog that saves a TomatoDetailBean and closes the screen. onDestroy stops the audio
 * and cancels the timer, and the music icon pauses or resumes audio through MediaUtils' static
 * calls.
 */
package com.syvolin.times.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBean;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBeanSqlUtil;
import com.syvolin.times.R;
import com.syvolin.times.StatusBar;
import com.syvolin.times.Util.MediaUtils;
import com.syvolin.times.Util.TimeUtils;
import com.syvolin.times.TimesView.MyCircleProgress;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TomatoActivity extends AppCompatActivity implements View.OnClickListener {

    TextView mIdTitle;
    MyCircleProgress mIdProgress;
    TickerView mIdTime;
    ImageView mIdMusic;

    private Date date;
    private SimpleDateFormat simpleDateFormat;
    private MyCountDownTimer myCountDownTimer;
    private String Title;
    private String Time;
    private int tens = 9;
    private int units = 9;
    private int tickCount = 0;
    /**
     * Total session length in seconds, used as the denominator of the progress percentage; elapsed
     * counts the ticks seen so far.
     */
    private int allTime;
    private int elapsed = 0;
    /**
     * Tracks whether audio was last set playing, which drives the icon toggle; it starts true with
     * the icon red.
     */
    private boolean music = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        statusBar.setTextColor(true);
        setContentView(R.layout.activity_tomato);
        initView();
        Title = getIntent().getStringExtra("title");
        Time = getIntent().getStringExtra("time");
        mIdTitle.setText(Title);
        mIdMusic.setColorFilter(Color.RED);

        // Only four titles start audio: one plays a bundled raw clip and three stream a remote
        // file. Any other title runs silently.
        if (Title.equals("测试")){
            MediaUtils.start(TomatoActivity.this, R.raw.clock);
        }else if (Title.equals("冥想")){
            MediaUtils.startURL(TomatoActivity.this, "http://203.0.113.10:9000/openvideo/times_music4.mp3");
        }else if (Title.equals("小憩片刻")){
            MediaUtils.startURL(TomatoActivity.this, "http://203.0.113.10:9000/openvideo/times_music2.mp3");
        }else if (Title.equals("阅读写作")){
            MediaUtils.startURL(TomatoActivity.this, "http://203.0.113.10:9000/openvideo/times_music1.mp3");
        }

        // Time is a whole number of minutes, so 25 gives 1,500,000 ms and an allTime of 1,500 s.
        // The product is computed in int before widening, so it holds for values up to 35,791
        // minutes.
        long millisInFutures = Integer.parseInt(Time) * 60 * 1000;
        allTime = Integer.parseInt(Time) * 60;
        // Progress starts full and falls toward 0 as ticks arrive.
        mIdProgress.SetCurrent(100);
        myCountDownTimer = new MyCountDownTimer(millisInFutures, 1000);
        myCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaUtils.stop();
        // Cancelling stops onFinish from vibrating and opening its dialog after the screen is
        // gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();//关闭定时器
        }
    }

    private void initView() {
        mIdTitle = (TextView) findViewById(R.id.id_title);
        mIdProgress = (MyCircleProgress) findViewById(R.id.id_progress);
        mIdTime = (TickerView) findViewById(R.id.id_time);
        mIdMusic = (ImageView) findViewById(R.id.id_music);
        mIdMusic.setOnClickListener(this);
    }

    /**
     * Ticks once per second over the session: each tick redraws the time and the progress, and the
     * end opens the record dialog.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //从millisInFuture开始结束调用onFinish()每隔countDownInterval触发一次onTick()
        @Override
        public void onTick(long l) {
            // l is the remaining time, read as a time of day in UTC so that no zone offset is
            // added. Under an hour it shows minutes and seconds, e.g. 1,499,000 ms shows 24:59;
            // from an hour on the hours lead, e.g. 5,399,000 ms shows 01:29:59.
            date = new Date(l);
            simpleDateFormat = new SimpleDateFormat(l >= 3600000 ? "HH:mm:ss" : "mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            if (tickCount < 10) {
                tickCount++;
            } else {
                tens--;
                tickCount = 0;
            }
            // The character list and duration are set on every tick before setText, so each digit
            // change animates over 500 ms.
            mIdTime.setCharacterLists(TickerUtils.provideNumberList());// set character lists
            mIdTime.setAnimationDuration(500L);//set animation duration
            mIdTime.setText(simpleDateFormat.format(date));

            elapsed = elapsed + 1;
            // Remaining share in whole percent, truncated. With allTime 1,500, the first tick
            // gives 1,499 × 100 / 1,500 = 99.
            int c = ((allTime - elapsed) * 100) / allTime;
            mIdProgress.SetCurrent(c);

            if (tens < 0) {
                tens = 9;
            }
            if (units < 0) {
                units = 9;
            }


        }

        @Override
        public void onFinish() {

            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // 震动1秒
            vibrator.vibrate(1000);

            MediaUtils.stop();

            // The dialog records the session. Done requires detail text, while jump saves with a
            // null detail. Both use DoneTime, taken once when the dialog opens, and then close the
            // screen.
            YYSDK.getInstance().showDefine(TomatoActivity.this, true, false, R.layout.dialog_done, new OnViewBack() {
                @Override
                public void result(XDialog xDialog, View view) {
                    final EditText detail = (EditText) view.findViewById(R.id.id_detail);
                    final TextView done = (TextView) view.findViewById(R.id.id_done);
                    final TextView jump = (TextView) view.findViewById(R.id.id_jump);
                    final String DoneTime = TimeUtils.createID();

                    done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String detailText = detail.getText().toString();

                            if (TextUtils.isEmpty(detailText)) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "请输入您要记录的内容");
                            } else {
                                TomatoDetailBean tomatoDetailBean = new TomatoDetailBean(null, DoneTime, Title, detailText);
                                TomatoDetailBeanSqlUtil.getInstance().add(tomatoDetailBean);
                                xDialog.dismiss();
                                TomatoActivity.this.finish();
                            }
                        }
                    });

                    jump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TomatoDetailBean tomatoDetailBean = new TomatoDetailBean(null, DoneTime, Title, null);
                            TomatoDetailBeanSqlUtil.getInstance().add(tomatoDetailBean);
                            xDialog.dismiss();
                            TomatoActivity.this.finish();
                        }
                    });
                }
            });

        }
    }

    @Override
    public void onClick(View view) {
        // Toggles the audio: pausing turns the icon white and resuming turns it red again, with
        // music tracking which state was last chosen.
        switch (view.getId()) {
            case R.id.id_music:
                if (music){
                    music = false;
                    MediaUtils.pause();
                    mIdMusic.setColorFilter(Color.WHITE);
                }else {
                    music = true;
                    MediaUtils.resume();
                    mIdMusic.setColorFilter(Color.RED);
                }
                break;
        }
    }
}
