/*
 * A stopwatch screen. The text of mIdText doubles as the state: start, pause and continue.
 * Starting records mStartTime and posts message 1. The Handler redraws and re-posts that message
 * for as long as Start is true, so clearing Start stops the loop. Pausing saves tmpTime, and
 * continuing moves mStartTime forward by the paused span. getTimeFormat turns milliseconds into an
 * "HH:MM:SS" part and a hundredths part for the two text views.
 */
package com.syvolin.times.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.StatusBar;

public class ClockActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout mIdBack;
    TextView mTime1;
    TextView mTime2;
    ImageView mIdReset;
    TextView mIdText;
    ImageView mIdStart;
    private boolean Start = false;
    private int recordTimes;
    private long currentTime;
    private long mStartTime;
    private long tmpTime;
    private long lastTime = 0;
    private boolean mIsRecorded;
    /**
     * The handler is created on the activity's thread, so updateTime touches views on the UI
     * thread; each message 1 schedules the next one immediately, with no delay.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                if(Start) {
                    updateTime();
                    mHandler.sendEmptyMessage(1);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        statusBar.setTextColor(true);
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar in immersive mode, on top of the status bar changes made
        // through StatusBar.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        setContentView(R.layout.activity_clock);
        initView();
        // Cyan marks the idle and paused states; the reddish 0xfff37070 marks running.
        mIdStart.setColorFilter(Color.CYAN);
        mIdText.setTextColor(Color.CYAN);

    }

    private void updateTime() {
        currentTime = System.currentTimeMillis();
        // Elapsed time is always measured from mStartTime, which onClick shifts after a pause, so
        // paused time is not counted.
        long runningTime = currentTime - mStartTime;
        StringBuilder[] times = getTimeFormat(runningTime);
        mTime1.setText(times[0]);
        mTime2.setText(times[1]);
        if (mIsRecorded) {
            StringBuilder records[];
            // The first lap is measured from the start, and each later lap from lastTime, the
            // moment of the previous lap.
            if (++recordTimes != 1) {
                records = getTimeFormat(currentTime - lastTime);
            } else {
                records = getTimeFormat(runningTime);
            }
            String titleRecord;
            String valueRecord;
            StringBuilder tempStr;

            //生成相应的序号
            if (recordTimes < 10) {
                tempStr = new StringBuilder("0").append(String.valueOf(recordTimes));
            } else {
                tempStr = new StringBuilder(String.valueOf(recordTimes));
            }
            //生成多彩字体
            titleRecord = new StringBuilder().append("<font color='orange'>").append(tempStr).append("</font> <small>")
                    .append(records[0].toString()).append(".").append(records[1].toString()).append("</small> ").toString();
            valueRecord = new StringBuilder("<b>").append(times[0].toString()).append(".<small>")
                    .append(times[1].toString()).append("</small></b>").toString();
            // Html.fromHtml turns the font, small and b tags into styled spans: an orange lap
            // number, the lap time in small type, and the total in bold.
            Spanned fullRecord = Html.fromHtml(titleRecord + valueRecord);
            TextView headTextView = new TextView(this);
            headTextView.setText(fullRecord);
            headTextView.setTextSize(23);
            headTextView.setTextColor(Color.WHITE);
            headTextView.setGravity(Gravity.CENTER);

            TextView div = new TextView(this);
            div.setText(" ");
            div.setTextSize(10);
            mIsRecorded = false;
            // Clearing the flag makes each lap request produce a single record, and lastTime
            // becomes the starting point of the next lap.
            lastTime = currentTime;

        }
    }

    public StringBuilder[] getTimeFormat(long totalTime) {
        // Example: 3725678 ms gives 3725 seconds, so hour 1, minute 2, second 5; dm is 3725678/10
        // = 372567, and 372567 % 100 = 67. The result is "01:02:05" and "67".
        long totalSeconds = totalTime / 1000;
        int second = (int) (totalSeconds % 60), minute = (int) (totalSeconds / 60) % 60, hour = (int) (totalSeconds / 3600);
        // Hundredths of a second, always 0 to 99, padded to two digits below.
        int dm = (int) (totalTime / 10 % 100);
        StringBuilder myTime[] = new StringBuilder[]{new StringBuilder(), new StringBuilder()};
        // Hours are not wrapped, so 100 or more hours prints three digits.
        if (hour < 10) {
            myTime[0].append('0').append(String.valueOf(hour));
        } else {
            myTime[0].append(String.valueOf(hour));
        }
        myTime[0].append(':');
        if (minute < 10) {
            myTime[0].append('0').append(String.valueOf(minute));
        } else {
            myTime[0].append(String.valueOf(minute));
        }
        myTime[0].append(':');
        if (second < 10) {
            myTime[0].append('0').append(String.valueOf(second));
        } else {
            myTime[0].append(String.valueOf(second));
        }
        if (dm < 10) {
            myTime[1].append('0').append(dm);
        } else {
            myTime[1].append(dm);
        }
        return myTime;
    }


    private void initView() {
        mIdBack = (RelativeLayout) findViewById(R.id.id_back);
        mTime1 = (TextView) findViewById(R.id.time1);
        mTime2 = (TextView) findViewById(R.id.time2);
        mIdReset = (ImageView) findViewById(R.id.id_reset);
        mIdText = (TextView) findViewById(R.id.id_text);
        mIdStart = (ImageView) findViewById(R.id.id_start);

        mIdBack.setOnClickListener(this);
        mIdReset.setOnClickListener(this);
        mIdStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_reset:
                // Reset acts only when the stopwatch is running or paused, and it puts the label,
                // colours and display back to the idle values.
                if (!mIdText.getText().toString().equals("开始")) {
                    Start = false;
                    mIdText.setText("开始");
                    mIdStart.setColorFilter(Color.CYAN);
                    mIdText.setTextColor(Color.CYAN);
                    mTime1.setText("00:00:00");
                    mTime2.setText("00");
                }
                break;
            case R.id.id_start:
                // The label decides the action: idle starts, running pauses, and any other label
                // (continue) resumes.
                if (mIdText.getText().toString().equals("开始")) {
                    Start = true;
                    mStartTime = System.currentTimeMillis();
                    mIdText.setText("暂停");
                    mIdStart.setColorFilter(0xfff37070);
                    mIdText.setTextColor(0xfff37070);
                    // Chained assignment: recordTimes is set to 0 and that int is widened into
                    // lastTime, so lap numbering restarts.
                    lastTime =recordTimes = 0;
                    mHandler.sendEmptyMessage(1);
                }else if(mIdText.getText().toString().equals("暂停")){
                    Start = false;
                    tmpTime = System.currentTimeMillis();
                    mIdText.setText("继续");
                    mIdStart.setColorFilter(Color.CYAN);
                    mIdText.setTextColor(Color.CYAN);
                    // The handler ignores message 0; the update loop stops because Start is now
                    // false.
                    mHandler.sendEmptyMessage(0);
                }else{
                    Start = true;
                    // Example: started at 1000, paused at 5000 (4 s shown), resumed at 8000. Then
                    // mStartTime = 8000 - 5000 + 1000 = 4000, so the running time at resume is
                    // again 4 s.
                    mStartTime = (System.currentTimeMillis()-tmpTime)+mStartTime;
                    mIdText.setText("暂停");
                    mIdStart.setColorFilter(0xfff37070);
                    mIdText.setTextColor(0xfff37070);
                    mHandler.sendEmptyMessage(1);
                }
                break;
            default:
                break;
        }
    }
}
