/*
 * Runs the settings screen. It shows the installed version name, a feedback dialog, two documents
 * opened in WebViewActivity, and a share chooser. onCreate hides the status bar, wires the rows to
 * this activity's onClick and hides the navigation bar. It then calls setStatusBarTranslucent so
 * content is laid out behind the status bar. Each click is dispatched by view ID in onClick.
 */
package com.syvolin.times.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.R;
import com.syvolin.times.StatusBar;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private static final  String TAG = "SettingActivity";

    TextView mIdBack;
    LinearLayout mIdMyFeedback;
    TextView mIdVersion;
    LinearLayout mIdMyEdition;
    LinearLayout mIdMyAgreement;
    LinearLayout mIdMySecret;
    LinearLayout mIdMyShare;

    /**
     * Reused for both WebViewActivity launches. Each click builds a fresh Intent and overwrites
     * the previous one.
     */
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();

        setContentView(R.layout.activity_setting);

        // initView must run before the version text is set, because it assigns mIdVersion.
        initView();

        Window window = getWindow();
        final int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = flag;
        window.setAttributes(params);

        setStatusBarTranslucent(SettingActivity.this);

        mIdVersion.setText("软件当前版本为："+getAppVersionName(SettingActivity.this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * On API 21 and up the content is laid out under the status bar and the bar is painted
     * transparent. API 19 and 20 fall back to the translucent-status window flag. Older versions
     * are left unchanged.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Looks up this app's own PackageInfo with no extra flags. If the lookup throws, the exception
     * is logged and null is returned instead of versionName.
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            versionName = null;
        }
        return versionName;
    }

    private void initView() {
        mIdMyFeedback = (LinearLayout) findViewById(R.id.id_my_feedback);
        mIdVersion = (TextView) findViewById(R.id.id_version);
        mIdMyEdition = (LinearLayout) findViewById(R.id.id_my_edition);
        mIdMyAgreement = (LinearLayout) findViewById(R.id.id_my_agreement);
        mIdMySecret = (LinearLayout) findViewById(R.id.id_my_secret);
        mIdMyShare = (LinearLayout) findViewById(R.id.id_my_share);
        mIdBack = (TextView) findViewById(R.id.id_back);

        mIdMyFeedback.setOnClickListener(this);
        mIdVersion.setOnClickListener(this);
        mIdMyEdition.setOnClickListener(this);
        mIdMyAgreement.setOnClickListener(this);
        mIdMySecret.setOnClickListener(this);
        mIdMyShare.setOnClickListener(this);
        mIdBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.id_back:

                finish();

                break;

            case R.id.id_my_feedback:

                // The positive button's listener is empty because clicking an AlertDialog button
                // already dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("软件使用过程中，如有问题、建议、个性化定制，欢迎联系作者:\n"+"微信：wx_example\nQQ："+"100000000");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

                break;

            case R.id.id_my_agreement:

                // WebViewActivity reads a "title" and a "url" extra. The service agreement is a
                // file bundled in the app's assets. The privacy policy is a remote page whose path
                // includes ADSDK.appFlag.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title","《服务协议》");
                intent.putExtra("url","file:///android_asset/server.html");
                startActivity(intent);

                break;

            case R.id.id_my_secret:

                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title","《隐私政策》");
                String url = "https://www.appvendor.example/download/"+ ADSDK.appFlag+"/private.html";
                intent.putExtra("url",url);
                startActivity(intent);

                break;

            case R.id.id_my_share:
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts text. The shared text is a fixed download link.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://d1f409c4a925a5e3dfb34f4a8ffd3983.rdt" +
                        ".tfogc.com:49156/imtt.dd.qq.com/sjy.10001/16891/apk/93416E68B97126702ACFAD11842AA61D" +
                        ".apk?mkey=YOUR_MKEY&arrive_key=86439452154&fsname=com.syvolin.babylearning_V2.1.6_16.apk&csr=3554&cip=203.0.113" +
                        ".104&proto=https");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, "分享到"));


                break;



        }

    }


}
