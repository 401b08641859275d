/*
 * Runs the launch screen: it makes the window full screen with hidden navigation and a transparent
 * status bar, then reads a stored boolean through DataUtil to decide whether consent has been
 * given. If it has not, it shows a consent dialog that cannot be cancelled; if it has, it goes
 * straight to jumpMain. Accepting with the box ticked stores the flag, so later launches skip the
 * dialog. jumpMain initializes the application object and then opens HomeActivity, either at once
 * for VIP users or after the ad callback. Every navigation path overwrites the shared intent
 * field.
 */
package com.syvolin.times.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.R;
import com.syvolin.times.Util.DataUtil;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.YYSDK;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    /**
     * Each click handler and navigation path overwrites this field, so it only ever holds the most
     * recent Intent.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning this field replaces the window's previous system UI flags. HIDE_NAVIGATION
        // together with IMMERSIVE keeps the navigation bar hidden until the user swipes from the
        // edge, rather than showing it on the first touch.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;//隐藏虚拟导航栏，沉浸式
        window.setAttributes(lp);
        //设置状态栏透明
        setStatusBarTranslucent(this);

        // A false value means consent has never been recorded, so the dialog is shown. A true
        // value skips the dialog entirely.
        if (!DataUtil.getBooleanData(this)) {
            showDialog();
        } else {
            jumpMain();
        }
    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        /**
         * 准备要设置给自定义Dialog的布局
         */
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // With cancelling off, neither an outside tap nor the back key dismisses the dialog. The
        // only ways out are the agree button with the box ticked, or quit.
        dialog.setCancelable(false);//设置点击空白处不消失
        View layout = dialogView.findViewById(R.id.horizontalScrollViewItemContainer);
        TextView server = dialogView.findViewById(R.id.id_server);
        TextView privacy = dialogView.findViewById(R.id.id_private);
        TextView agreement = dialogView.findViewById(R.id.id_agreement);
        TextView quit = dialogView.findViewById(R.id.id_quit);
        final CheckBox radioButton = dialogView.findViewById(R.id.id_radiobutton);
        // 服务协议
        server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "《服务协议》");
                intent.putExtra("url", "file:///android_asset/server.html");
                startActivity(intent);
            }
        });
        // 隐私协议
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "《隐私政策》");
                // The privacy page is fetched over the network, and its path depends on
                // ADSDK.appFlag. The service page, by contrast, is a bundled asset.
                intent.putExtra("url", "https://www.appvendor.example/download/" + ADSDK.appFlag + "/private.html");
                startActivity(intent);
            }
        });
        // 同意协议
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved and the dialog closed only when the checkbox is ticked.
                // Otherwise a toast is shown and the dialog stays open.
                if (radioButton.isChecked()) {
                    // The flag is written before jumpMain runs, so the next launch takes the else
                    // branch in onCreate and skips the dialog.
                    DataUtil.setBooleanData(SplashActivity.this, true);
                    dialog.dismiss();
                    jumpMain();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请先阅读并勾选《服务协议》和《隐私政策》");
                }
            }
        });

        // 退出
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This ends the process without writing the flag, so the consent dialog appears
                // again on the next launch.
                System.exit(0);
            }
        });
        dialog.show();
    }


    /**
     * 初始化sdk
     */
    private void jumpMain() {

        // This line is reached only once consent is on record, either from the stored flag or just
        // after accepting. MyApp init therefore never runs while the dialog is still pending.
        MyApp.getInstance().init();
        showAdThenHome();
    }


    private void showAdThenHome() {
        // VIP users go straight to HomeActivity without an ad.
        boolean vip = YYPaySDK.getVip(MyApp.getContext());
        if (vip) {
            intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The callback opens HomeActivity whatever value isFinsh has. Calling finish() removes
            // the splash screen, so back from Home does not return here.
            ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean isFinsh) {
                    intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the back key cannot close the splash screen while it
        // waits for the ad or the dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 状态栏透明
     *
     * @param activity
     */
    public static void setStatusBarTranslucent(Activity activity) {
        // 安卓版本号大于5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获取当前界面的视图
            View decorView = activity.getWindow().getDecorView();
            // View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 会让应用的主体内容占满整个屏幕
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 修改状态栏颜色
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 安卓版本号大于4.4
            // 将状态栏背景设置为透明色
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置透明
        }
    }


}
