/*
 * Runs a fireworks screen: a car image laps around the screen edges, and tapping the start area
 * shows the fireworks view and starts a 15-second countdown. onCreate hides the system bars and
 * schedules the car laps on mHandler. onResume puts the screen back in its pre-start state with a
 * fresh, unstarted TimeCount, and onClick starts it. When the countdown ends, TimeCount asks
 * whether to go again. Depending on ADSDK.mIsGDT it then resets right away, resets after an ad, or
 * leaves.
 */
package com.syvolin.times.FireFlower;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.R;
import com.syvolin.times.Util.ActivityUtil;
import com.syvolin.times.wxapi.PayVIPActivity;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.YYSDK;

public class FireFlowerActivity extends AppCompatActivity implements View.OnClickListener {
    ColorfullView1 mIdFireflower;
    RelativeLayout mIdBack;
    ImageView mIdCar;
    TextView mIdTime;
    LinearLayout mIdStart;
    /**
     * Replaced on every onResume, started only by the start tap, and cancelled in onPause.
     */
    private TimeCount timeCount;
    private TextView mIdTips;
    /** Holds the scheduled laps, which go when the screen is destroyed. */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fireflower);
        initView();
        // The fullscreen flag hides the status bar, and the hide-navigation and immersive flags
        // set on the window attributes below hide the navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = FireFlowerActivity.this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);


        setStatusBarTranslucent(this);
        Display display = getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        // The screen size is read once here and captured by every scheduled lap, so every lap
        // follows the size the screen had at creation.
        final int X = point.x;
        final int Y = point.y;
        // One lap lasts 24000 ms, so lap i, posted at i*24000 ms, starts just as lap i-1 ends: 0,
        // 24000, 48000 and so on up to 99*24000 = 2376000 ms.
        for (int i = 0; i < 100; i++) {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    CarMoving(X, Y);
                }
            }, (i * 3000) * 8);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back to the pre-start state: the fireworks are hidden and a new 15000 ms timer ticking
        // every 1000 ms is built, which does nothing until the start tap calls start().
        mIdFireflower.setVisibility(View.GONE);
        timeCount = new TimeCount(15000, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // timeCount is always assigned in onResume before any pause, so it is not null here.
        timeCount.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The start tap swaps the start area and the car for the fireworks view and begins the
            // countdown built by the latest onResume.
            case R.id.id_start:
                mIdFireflower.setVisibility(View.VISIBLE);
                timeCount.start();
                mIdStart.setVisibility(View.GONE);
                mIdCar.setVisibility(View.GONE);
                break;
            case R.id.id_back:
                finish();
                break;
        }
    }


    /**
     * Drives the car through one lap of a rectangle: right by X-50, turn to -90, up by Y-50
     * (negative translationY), turn, left back to 0, turn, down back to 0, and turn to -360.
     * setDuration on the set gives each of the eight steps 3000 ms, so a lap takes 24000 ms, and
     * the car's far corner stays 50 px short of the screen's width and height.
     */
    private void CarMoving(int X, int Y) {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mIdCar, "translationX", 0, X - 50);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mIdCar, "translationX", X - 50, 0);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mIdCar, "translationY", 0, 50 - Y);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(mIdCar, "translationY", 50 - Y, 0);

        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(mIdCar, "rotation", 0, -90);
        ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(mIdCar, "rotation", -90, -180);
        ObjectAnimator objectAnimator7 = ObjectAnimator.ofFloat(mIdCar, "rotation", -180, -270);
        ObjectAnimator objectAnimator8 = ObjectAnimator.ofFloat(mIdCar, "rotation", -270, -360);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimator1, objectAnimator5, objectAnimator3, objectAnimator6, objectAnimator2, objectAnimator7, objectAnimator4, objectAnimator8);
        animatorSet.setDuration(3000);
        animatorSet.start();
    }

    /**
     * On API 21 and up, the layout draws under a transparent status bar. On API 19 and 20, the
     * translucent-status flag is used instead, and below API 19 nothing changes.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView() {
        mIdFireflower = findViewById(R.id.id_fireflower);
        mIdBack = findViewById(R.id.id_back);
        mIdCar = findViewById(R.id.id_car);
        mIdTime = findViewById(R.id.id_time);
        mIdStart = findViewById(R.id.id_start);
        mIdBack.setOnClickListener(this);
        mIdTips = findViewById(R.id.id_tips);
        mIdStart.setOnClickListener(this);
    }

    /**
     * A 15-second countdown that shows the whole seconds left and, when it ends, offers another
     * round gated by ADSDK.mIsGDT.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Cancel finishes the activity. Confirm resets at once when ADSDK.mIsGDT is true and
            // otherwise goes through a second dialog. Calling onResume() here only rebuilds the
            // timer and hides the fireworks; it is not a lifecycle event.
            YYSDK.getInstance().showSure(FireFlowerActivity.this, "温馨提示：", "烟花燃放完毕，是否再来一次？", "返回", "再来一次", false, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if(ADSDK.mIsGDT){
                        mIdStart.setVisibility(View.VISIBLE);
                        onResume();
                    }else{
                        YYSDK.getInstance().showSure(FireFlowerActivity.this, "温馨提示", "您还不是会员，广告后即可解锁，是否继续？", "开通会员", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The reset runs whatever isSuccess is, so an ad that fails still
                                // allows another round.
                                ADSDK.getInstance().showAD(FireFlowerActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isSuccess) {
                                        mIdStart.setVisibility(View.VISIBLE);
                                        onResume();
                                    }
                                });
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // The membership purchase screen opens only when checkLogin
                                // returns false.
                                if (YYPaySDK.getInstance().checkLogin(FireFlowerActivity.this)) {
                                    return;
                                }
                                ActivityUtil.skipActivity(FireFlowerActivity.this, PayVIPActivity.class);
                            }
                        });
                    }
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mIdTime.setClickable(false);
            // Integer division truncates, so 9500 ms left shows as 9.
            mIdTime.setText("倒计时：" + millisUntilFinished / 1000);
        }
    }

}
