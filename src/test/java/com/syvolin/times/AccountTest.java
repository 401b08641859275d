/*
 * Robolectric tests of the account screens: login gating when no user is stored, an unpaid VIP
 * purchase, and the agreement link in settings. Each test clicks real views and reads toasts and
 * started intents through Robolectric shadows.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.syvolin.times.Activity.SettingActivity;
import com.syvolin.times.Activity.WebViewActivity;
import com.syvolin.times.wxapi.LoginActivity;
import com.syvolin.times.wxapi.PayVIPActivity;
import com.syvolin.times.wxapi.YYPaySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void loginOnThisDeviceNeedsTheBoxTicked() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // No user id is stored yet, so checkLogin returns true and launches LoginActivity from the
        // calling activity.
        assertTrue(YYPaySDK.getInstance().checkLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.id_login_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先勾选并阅读隐私政策后再登录", ShadowToast.getTextOfLatestToast());
        // With the privacy box unticked, the login screen refuses and stays open.
        assertFalse(login.isFinishing());

        login.findViewById(R.id.id_checkbox_layout).performClick();
        login.findViewById(R.id.id_login_phone).performClick();
        // Idling the main looper runs posted work, such as the answer HttpUtilXYPro.regist posts,
        // before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录本机成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The successful login stored a user id, so checkLogin now returns false and starts
        // nothing.
        assertFalse(YYPaySDK.getInstance().checkLogin(activity));
    }

    @Test
    public void theVipPurchaseAnswersUnpaid() {
        PayVIPActivity pay = Robolectric.setupActivity(PayVIPActivity.class);
        pay.findViewById(R.id.id_pay).performClick();
        // The toast is read straight after the click. setVip is reached only on a paid answer, so
        // getVip stays false.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付未完成"));
        assertFalse(YYPaySDK.getVip(pay));
    }

    @Test
    public void settingsOpenTheAgreement() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.id_my_agreement).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        // The agreement is a bundled asset page passed as the "url" extra, and the WebView must
        // load that same address.
        assertEquals("file:///android_asset/server.html", intent.getStringExtra("url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/server.html", shadowOf(((android.webkit.WebView) web.findViewById(R.id.webView))).getLastLoadedUrl());
    }
}
