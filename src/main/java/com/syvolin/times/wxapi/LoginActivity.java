/*
 * Shows a login screen that offers wx login and on-device ("phone") login, and both require the
 * agreement checkbox to be ticked. Every click goes through one onClick switch. Wx login is
 * started through YYPaySDK. On-device login asks for storage permission and then posts a
 * LoginDevSuccessBean on EventBus. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, so the two onMessageEvent handlers get the success beans on the main
 * thread, record the login type, call HttpUtilXYPro regist behind a loading dialog, and close the
 * screen on success.
 */
package com.syvolin.times.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.AD.OnBasicListener;
import com.syvolin.times.Activity.BaseActivity;
import com.syvolin.times.Activity.WebViewActivity;
import com.syvolin.times.R;
import com.syvolin.times.Util.DataUtil;
import com.syvolin.times.Util.LayoutDialogUtil;
import com.syvolin.times.Util.StateBarUtil;
import com.syvolin.times.wxapi.Bean.LoginDevSuccessBean;
import com.syvolin.times.wxapi.Bean.LoginWxSuccessBean;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.MyButtomView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 登陆页面
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";

    /**
     * The view fields are filled by initView and stay null until onCreate has called it.
     */
    LinearLayout mIdRemain;
    ImageView mIdBack;
    LinearLayout mIdLoginWx;
    LinearLayout mIdLoginPhone;
    CheckBox mIdCheckbox;
    TextView mDServer;
    TextView mDPrivate;
    LinearLayout mIdCheckboxLayout;
    /**
     * Reused for each web page opened from the agreement links, so it only ever holds the last
     * intent.
     */
    private Intent mIntent;
    private ImageView mLoginHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView because findViewById needs the inflated layout,
        // and setPadding below needs mIdRemain from it.
        setContentView(R.layout.http_login);
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar icons.
        if (android.os.Build.VERSION.SDK_INT >= 23)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registration must happen here because the phone branch of onClick posts its success bean
        // from this same activity; without it that event would reach no subscriber.
        EventBus.getDefault().register(this);
    }

    // 当事件到来时执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginWxSuccessBean msg) {
        YYPaySDK.setLoginByWx(MyApp.getContext(), true);
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "登录中……");
        HttpUtilXYPro.getInstance().regist("wx", new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String data) {
                LoadingDialog.hidden();
                if (isSuccess) {
                    finish();
                    ToastUtil.success("微信登录成功！");
                } else {
                    ToastUtil.err("登录失败，请检查手机网络或重启一次APP！");
                }
            }
        });

    }

    // 当事件到来时执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginDevSuccessBean msg) {
        YYPaySDK.setLoginByWx(MyApp.getContext(), false);
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "登录中……");
        HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String data) {
                LoadingDialog.hidden();
                if (isSuccess) {
                    ToastUtil.success("登录本机成功！");
                    finish();
                } else {
                    ToastUtil.err(data);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping the destroyed activity and delivering events to
        // it after finish.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds the views and routes all their clicks to this activity's onClick; mLoginHelp is bound
     * last but works the same way.
     */
    private void initView() {
        mIdRemain = (LinearLayout) findViewById(R.id.id_remain);
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdLoginWx = (LinearLayout) findViewById(R.id.id_login_wx);
        mIdLoginPhone = (LinearLayout) findViewById(R.id.id_login_phone);
        mIdCheckbox = (CheckBox) findViewById(R.id.id_checkbox);
        mDServer = (TextView) findViewById(R.id.d_server);
        mDPrivate = (TextView) findViewById(R.id.d_private);
        mIdCheckboxLayout = (LinearLayout) findViewById(R.id.id_checkbox_layout);
        mIdBack.setOnClickListener(this);
        mIdLoginWx.setOnClickListener(this);
        mIdLoginPhone.setOnClickListener(this);
        mIdCheckbox.setOnClickListener(this);
        mDServer.setOnClickListener(this);
        mDPrivate.setOnClickListener(this);
        mIdCheckboxLayout.setOnClickListener(this);
        mLoginHelp = (ImageView) findViewById(R.id.login_help);
        mLoginHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                //退出
                finish();
                break;
            case R.id.login_help:
                final Dialog dialog = LayoutDialogUtil.createBottomDialog(this, R.layout.http_dialog_buttom_vip_help);
                LinearLayout id_hide_vip_help = (LinearLayout) dialog.findViewById(R.id.id_hide_vip_help);
                // The help section inside the bottom dialog is hidden whenever ADSDK.mIsGDT is
                // true.
                if (ADSDK.mIsGDT) {
                    id_hide_vip_help.setVisibility(View.GONE);
                } else {
                    id_hide_vip_help.setVisibility(View.VISIBLE);
                }
                MyButtomView id_my_buttomview = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
                //dialog的取消监听
                id_my_buttomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View view) {//点击取消
                        dialog.dismiss();
                    }

                    @Override
                    public void onSureClick(View view) {//点击确定
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.id_checkbox_layout:
                //勾选框
                if (mIdCheckbox.isChecked()){
                    mIdCheckbox.setChecked(false);
                }else {
                    mIdCheckbox.setChecked(true);
                }
                break;
            case R.id.id_login_wx:
                //微信登录
                if (!mIdCheckbox.isChecked()){
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                    return;
                }
                // Wx login is started only when the package is found. Otherwise the user is sent
                // to its store page.
                if(hasInstallWx(this)){
                    YYPaySDK.getInstance().loginWx();
                } else{
                    ToastUtil.warning("请先下载安装微信！");
                    openAPPByMark(this,"com.tencent.mm");
                }
                break;
            case R.id.id_login_phone:
                //本机登录
                if (!mIdCheckbox.isChecked()){
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                    return;
                }
                String permissionTs = "本地存储权限说明：\n用于本机登录账号！";
                // sdThree asks for storage permission and shows the given explanation. Only a
                // grant posts the success bean; a denial does nothing in this callback.
                YYPerUtils.sdThree(this, permissionTs, new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String errotTs) {
                        if(isSuccess){
                            DataUtil.setUserID(MyApp.getContext(),"");
                            // The post is delivered to onMessageEvent(LoginDevSuccessBean) on this
                            // same registered activity, which does the network registration.
                            EventBus.getDefault().post(new LoginDevSuccessBean(true));
                        }
                    }
                });
                break;
            case R.id.d_server:
                //服务条例
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The page URL is ADSDK.HOST with a fixed path, so a host "h" gives
                // "h/server.html".
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.d_private:
                //隐私政策
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
        }
    }

    /* * 判断安卓用户是否安装微信 */
    public boolean hasInstallWx(Context mContext) {
        // Flag 0 asks only for basic package info. The loop scans the list for an exact package
        // name match and returns false if the list is null or has no match.
        List<PackageInfo> pinfo = mContext.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void openAPPByMark(Context context,String appPageName) {

        try {
            Uri uri = Uri.parse("market://details?id=" + appPageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
