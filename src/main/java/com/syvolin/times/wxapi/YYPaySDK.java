package com.syvolin.times.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvolin.times.Util.ActivityUtil;
import com.syvolin.times.Util.DataUtil;

/**
 * VIP state and login. VIP is on only once a purchase has been recorded; the login is the user
 * id that the sign-in stored (see HttpUtilXYPro).
 */
public class YYPaySDK {
    private static final String PREFS = "YYPaySDK";
    private static final YYPaySDK ourInstance = new YYPaySDK();
    private Context mContext;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public static boolean getVip(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("vip", false);
    }

    /** Records a VIP purchase; only a paid answer of the billing service leads here. */
    static void setVip(Context context, boolean vip) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("vip", vip).commit();
    }

    public static void setLoginByWx(Context context, boolean byWx) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("loginByWx", byWx).commit();
    }

    /** True when nobody is logged in: the login screen opens and the caller stops. */
    public boolean checkLogin(Context context) {
        if (TextUtils.isEmpty(DataUtil.getUserID(context))) {
            ActivityUtil.skipActivity(context, LoginActivity.class);
            return true;
        }
        return false;
    }

    /**
     * Asks WeChat for the login. WeChat's sign-in is not part of this build, so no answer comes,
     * as when the user leaves WeChat without logging in.
     */
    public void loginWx() {
    }
}
