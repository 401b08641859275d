/*
 * Decides whether to show an ad, picks a splash or reward-video activity from one of two ad
 * networks, and keeps that network's configuration in the "DataUtil_1" SharedPreferences file.
 * showAD and freshAD both ask YYHttpSDK for the app's info bean, copy its ad type and unit IDs
 * into preferences, and join its five update tags into mUploadVersion. showAD then passes through
 * admethod, which applies the debug/VIP and install-age gates, and on to adNow and adMethod, which
 * choose and start the activity from the stored ad type. The static fields mIsGDT, mUploadVersion
 * and mOnADResultListener are shared by every caller in the process, and every getter falls back
 * to a static default when nothing is stored yet.
 */
package com.syvolin.times.AD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.syvolin.times.AD.GDT.GdtRewardVideoActivity;
import com.syvolin.times.AD.GDT.GdtSplashActivity;
import com.syvolin.times.AD.TouTiao.TTAdManagerHolder;
import com.syvolin.times.AD.TouTiao.TTRewardVideoActivity;
import com.syvolin.times.AD.TouTiao.TTSplashActivity;
import com.syvolin.times.Util.DataUtil;
import com.syvolin.times.Util.DebugUtli;
import com.syvolin.times.AD.LogUtil;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Eager singleton reached through getInstance. The instance methods share the guard mHasInitAD and
 * the last built Intent, while configuration lives in static fields and in preferences.
 */
public class ADSDK {
    private static final String TAG = "ADSDK";
    public static String appFlag = "fengTimes";
    public static String HOST = "https://www.appvendor.example/download/" + appFlag;
    /**
     * Read once, when the class first loads, from the manifest meta-data key CHANNEL, so
     * MyApp.getContext() must already return a context by then. It becomes "BG" when the key is
     * absent or empty. admethod checks its prefix, and showAD checks whether the joined update
     * tags contain it.
     */
    public static String nowCheckVersion = getMetaDataValue(MyApp.getContext(), "CHANNEL");
    /**
     * Each getter below passes the matching field as its default, and the field is read at call
     * time. So a value assigned to one of these public fields changes what the getter returns,
     * until the setter stores a value for that key.
     */
    public static String G_APPID = "YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID1";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID2";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID4";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID5";
    public static String T_APPID = "YOUR_TT_APP_ID";
    public static String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    public static String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";

    /**
     * Set on every showAD result. It is true only when the joined update tags contain
     * nowCheckVersion, and while it is true init returns at once.
     */
    public static boolean mIsGDT = false;
    /**
     * Overwritten by each adMethod call, so only the listener of the most recent ad request is
     * held here. It is public and static, so code outside this class can reach it.
     */
    public static OnADResultListener mOnADResultListener;
    /**
     * Empty until a fetch in showAD or freshAD stores a bean. admethod looks for the substring
     * "nodelay" in it to skip the install-age delay for splash ads.
     */
    private static String mUploadVersion = "";

    /**
     * Looks up one string in the application's manifest meta-data. The flag value 128 is
     * PackageManager.GET_META_DATA, without which metaData would not be filled in. It returns "BG"
     * when there is no meta-data bundle, when the key is missing or empty, and when the lookup
     * throws. For example, a manifest without CHANNEL yields "BG".
     */
    public static String getMetaDataValue(Context context, String key) {
        String value = "BG";

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData != null) {
                String metaValue = applicationInfo.metaData.getString(key);
                if (!TextUtils.isEmpty(metaValue)) {
                    value = metaValue;
                }
            }

            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "BG";
        }
    }

    /**
     * These are the values setADType stores from the server's adtype field. adMethod switches on
     * them, and a stored value other than 0, 1 or 2 matches no case.
     */
    private static final int ADTYPE_GDT = 0;
    private static final int ADTYPE_TT = 1;
    private static final int ADTYPE_TTAndGDT = 2;
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }


    /**
     * Callback that adMethod hands on through mOnADResultListener. In this class only adNow
     * implements it, and it just logs isSuccess and backType before finishing.
     */
    public interface OnADResultListener {
        void result(boolean isSuccess, String backType);
    }

    /**
     * It receives true when adNow has started an ad flow, or when freshAD stored a fresh bean. It
     * receives false when the ad is skipped (offline, channel match, debug or VIP, install-age
     * gate) or when the fetch fails.
     */
    public interface OnADFinishListener {
        void result(boolean isCloseAD);
    }


    /**
     * Set before any SDK call, so an init that throws is not retried on later calls.
     */
    private boolean mHasInitAD;

    /**
     * Sets up both ad SDKs at most once per instance, and not at all while mIsGDT is true. The TT
     * holder and GDT sit in separate try blocks, so an exception from one does not stop the other
     * from starting. Both read their app IDs from preferences, which means the IDs stored by the
     * last fetch, or the static defaults before any fetch.
     */
    public void init(Context context) {
        if (mIsGDT) return;
        if (mHasInitAD) return;
        mHasInitAD = true;
        try {
            TTAdManagerHolder.init(context, ADSDK.getT_APPID(MyApp.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The global settings are applied before initWithoutStart and start, so the SDK
            // already has them when it starts.
            GlobalSetting.setEnableCollectAppInstallStatus(false);

            Map<String, Boolean> convOptimizeInfo = new HashMap<>();
            convOptimizeInfo.put("hieib", false);
            GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);

            // Each flag set to false withholds consent for the SDK to read that device identifier.
            Map<String, Boolean> privacyInfo = new HashMap<>();
            privacyInfo.put("mac_address", false);
            privacyInfo.put("android_id", false);
            privacyInfo.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);

            // Initialization is split into initWithoutStart and start. The start callback only
            // logs, so a start failure is not reported to any caller.
            GDTAdSdk.initWithoutStart(context, ADSDK.getG_APPID(MyApp.getContext()));
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    LogUtil.d(TAG, "gdt onStartSuccess");
                }

                @Override
                public void onStartFailed(Exception e) {
                    LogUtil.d(TAG, "gdt onStartFailed:" + e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the app info and then decides whether to show an ad. If the bean arrives, its IDs
     * are stored. Empty joined tags, or tags that do not contain nowCheckVersion, lead on to
     * admethod. Tags that contain nowCheckVersion set mIsGDT and finish with false. A failed fetch
     * or a null bean is handled like empty tags, so ads still go ahead. With no network it calls
     * initAD and reports false without fetching.
     */
    public void showAD(Context context, boolean isSpash, OnADFinishListener onADFinishListener) {
        if (isNetworkConnected(MyApp.getContext())) {
            YYHttpSDK.getInstance().getAPPInfo(MyApp.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean isSuccess, String message, AppInfoBean nowNoicBean) {
                    if (isSuccess) {
                        if (nowNoicBean != null) {
                            DataUtil.nowNoicBean = nowNoicBean;

                            // Every ID is committed before admethod runs, so getADType in adMethod
                            // already sees this fetch's values rather than the ones stored before.
                            ADSDK.setADType(MyApp.getContext(), nowNoicBean.getAdtype());
                            ADSDK.setT_APPID(MyApp.getContext(), nowNoicBean.getT_app_id());
                            ADSDK.setT_SPLASH_ID(MyApp.getContext(), nowNoicBean.getT_splash_id());
                            ADSDK.setT_REWARD_VIDEO_ID1(MyApp.getContext(), nowNoicBean.getT_reward_id01());
                            ADSDK.setT_REWARD_VIDEO_ID2(MyApp.getContext(), nowNoicBean.getT_reward_id02());
                            ADSDK.setT_REWARD_VIDEO_ID3(MyApp.getContext(), nowNoicBean.getT_reward_id03());
                            ADSDK.setT_REWARD_VIDEO_ID4(MyApp.getContext(), nowNoicBean.getT_reward_id04());
                            ADSDK.setT_REWARD_VIDEO_ID5(MyApp.getContext(), nowNoicBean.getT_reward_id05());
                            ADSDK.setG_APPID(MyApp.getContext(), nowNoicBean.getG_app_id());
                            ADSDK.setG_SPLASH_ID(MyApp.getContext(), nowNoicBean.getG_splash_id());
                            ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(), nowNoicBean.getG_reward_id01());
                            ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(), nowNoicBean.getG_reward_id02());
                            ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(), nowNoicBean.getG_reward_id03());
                            ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(), nowNoicBean.getG_reward_id04());
                            ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(), nowNoicBean.getG_reward_id05());
                            // The five tags are joined with no separator, and the channel check
                            // below runs on the joined string. For example, tags "HW1", "MI2" and
                            // three empty strings give "HW1MI2".
                            String uploadVersion = nowNoicBean.getUpdate_tag_hw() + nowNoicBean.getUpdate_tag_mi() + nowNoicBean.getUpdate_tag_vv() + nowNoicBean.getUpdate_tag_op() + nowNoicBean.getUpdate_tag_tt();
                            LogUtil.d(TAG, "AD版本：" + uploadVersion);
                            mUploadVersion = uploadVersion;
                            try {
                                if (TextUtils.isEmpty(uploadVersion)) {
                                    mIsGDT = false;
                                    // For a splash, initAD runs before admethod's gates, so it
                                    // still runs when a gate skips the ad and reports false.
                                    if (isSpash) {
                                        MyApp.getInstance().initAD();
                                    }
                                    admethod(context, isSpash, onADFinishListener);
                                } else if (uploadVersion.contains(nowCheckVersion)) {
                                    mIsGDT = true;
                                    if (onADFinishListener != null) {
                                        onADFinishListener.result(false);
                                    }
                                } else {
                                    mIsGDT = false;
                                    if (isSpash) {
                                        MyApp.getInstance().initAD();
                                    }
                                    admethod(context, isSpash, onADFinishListener);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtil.d(TAG, "应用查找错误：" + message);
                            mIsGDT = false;
                            if (isSpash) {
                                MyApp.getInstance().initAD();
                            }
                            admethod(context, isSpash, onADFinishListener);
                        }
                    } else {
                        LogUtil.d(TAG, "应用查找错误：" + message);
                        mIsGDT = false;
                        if (isSpash) {
                            MyApp.getInstance().initAD();
                        }
                        admethod(context, isSpash, onADFinishListener);
                    }
                }
            });
        } else {
            // On this offline path the listener is not null-checked, unlike in freshAD.
            MyApp.getInstance().initAD();
            onADFinishListener.result(false);
        }
    }

    //获取安装后经过的小时数
    public int getInstallHour(Context context) {
        // Starts at 0 so the value is defined before the lookup. The method returns 0 when the
        // package lookup fails.
        long installTime = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;

            Date date = new Date(installTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.format(date);
            // Integer division drops the fraction. An install 90 minutes ago gives 5,400,000 ms /
            // 60 / 60 / 1000 = 1.5, which becomes 1, and one made 59 minutes ago gives 0.
            return (int) ((System.currentTimeMillis() - installTime) / 60 / 60 / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Refreshes the stored ad type, the unit IDs and mUploadVersion the same way showAD does, but
     * never starts an ad and never changes mIsGDT. It reports true only when a bean was stored,
     * and false when offline, when the call fails, or when the bean is null. The listener is
     * null-checked on every path.
     */
    public void freshAD(Context context, OnADFinishListener onADFinishListener) {
        if (isNetworkConnected(MyApp.getContext())) {
            YYHttpSDK.getInstance().getAPPInfo(MyApp.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean isSuccess, String message, AppInfoBean nowNoicBean) {
                    if (isSuccess) {
                        if (nowNoicBean != null) {
                            DataUtil.nowNoicBean = nowNoicBean;

                            ADSDK.setADType(MyApp.getContext(), nowNoicBean.getAdtype());
                            ADSDK.setT_APPID(MyApp.getContext(), nowNoicBean.getT_app_id());
                            ADSDK.setT_SPLASH_ID(MyApp.getContext(), nowNoicBean.getT_splash_id());
                            ADSDK.setT_REWARD_VIDEO_ID1(MyApp.getContext(), nowNoicBean.getT_reward_id01());
                            ADSDK.setT_REWARD_VIDEO_ID2(MyApp.getContext(), nowNoicBean.getT_reward_id02());
                            ADSDK.setT_REWARD_VIDEO_ID3(MyApp.getContext(), nowNoicBean.getT_reward_id03());
                            ADSDK.setT_REWARD_VIDEO_ID4(MyApp.getContext(), nowNoicBean.getT_reward_id04());
                            ADSDK.setT_REWARD_VIDEO_ID5(MyApp.getContext(), nowNoicBean.getT_reward_id05());
                            ADSDK.setG_APPID(MyApp.getContext(), nowNoicBean.getG_app_id());
                            ADSDK.setG_SPLASH_ID(MyApp.getContext(), nowNoicBean.getG_splash_id());
                            ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(), nowNoicBean.getG_reward_id01());
                            ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(), nowNoicBean.getG_reward_id02());
                            ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(), nowNoicBean.getG_reward_id03());
                            ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(), nowNoicBean.getG_reward_id04());
                            ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(), nowNoicBean.getG_reward_id05());

                            String uploadVersion = nowNoicBean.getUpdate_tag_hw() + nowNoicBean.getUpdate_tag_mi() + nowNoicBean.getUpdate_tag_vv() + nowNoicBean.getUpdate_tag_op() + nowNoicBean.getUpdate_tag_tt();
                            LogUtil.d(TAG, "AD版本：" + uploadVersion);
                            mUploadVersion = uploadVersion;
                            if (onADFinishListener != null) {
                                onADFinishListener.result(true);
                            }
                        } else {
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }

                    } else {
                        if (onADFinishListener != null) {
                            onADFinishListener.result(false);
                        }
                    }
                }
            });
        } else {
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        }
    }

    /**
     * Returns false for a null context and when there is no active network. Otherwise it returns
     * NetworkInfo.isAvailable().
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * Holds the Intent built by the most recent adMethod call, which startActivity then launches.
     */
    private Intent mIntent;

    /**
     * Applies the gates that come before showing. A debug build or a VIP user gets no ad and a
     * false result. A splash goes straight on when mUploadVersion contains "nodelay". Otherwise,
     * channels starting with "OP", "HW" or "VV" wait until the app has been installed for at least
     * one hour, and every other channel goes straight on. Reward videos skip the install-age gate.
     */
    private void admethod(Context context, boolean isSpash, OnADFinishListener onADFinishListener) {
        if (DebugUtli.isDebugVersion(MyApp.getContext()) || YYPaySDK.getVip(MyApp.getContext())) {
            LogUtil.d(TAG, "测试结果：调试版本或者是会员用户，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            LogUtil.d(TAG, "开始展示广告：" + isSpash + "：" + ADSDK.getT_APPID(MyApp.getContext()));

            if (isSpash) {
                if (mUploadVersion.contains("nodelay")) {
                    adNow(context, isSpash, onADFinishListener);
                } else {
                    // startsWith is case-sensitive, so a channel of "hw1" is not delayed. The
                    // default channel "BG" is never delayed either.
                    if (nowCheckVersion.startsWith("OP") || nowCheckVersion.startsWith("HW") || nowCheckVersion.startsWith("VV")) {
                        // Reached only for a splash without "nodelay". For example, on channel
                        // "OP5" with the app installed 59 minutes ago, getInstallHour gives 0, so
                        // the ad is skipped and the listener gets false.
                        if (getInstallHour(context) >= 1) {
                            adNow(context, isSpash, onADFinishListener);
                        } else {
                            LogUtil.d(TAG, "测试结果：时间没到达，不展示广告=" + nowCheckVersion);
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }
                    } else {
                        adNow(context, isSpash, onADFinishListener);
                    }
                }
            } else {
                adNow(context, isSpash, onADFinishListener);
            }
        }
    }

    /**
     * Starts the ad and reports to the finish listener with true whether or not the ad succeeds.
     * The isSuccess and backType values are only logged.
     */
    private void adNow(Context context, boolean isSpash, OnADFinishListener onADFinishListener) {
        adMethod(context, isSpash, new OnADResultListener() {
            @Override
            public void result(boolean isSuccess, String backType) {
                LogUtil.d(TAG, "测试结果：" + isSuccess + "：" + backType);
                if (onADFinishListener != null) {
                    onADFinishListener.result(true);
                }
            }
        });
    }

    /**
     * Calls initAD, stores the result listener in the static field, and then picks the activity
     * from the stored ad type. Type 0 always uses GDT activities and type 1 always uses TT ones.
     * Type 2 alternates between networks across calls, using one stored flag for splash and
     * another for reward video, so the two kinds alternate independently of each other.
     */
    private void adMethod(Context context, boolean isSpash, OnADResultListener onADResultListener) {
        MyApp.getInstance().initAD();
        // Stored before the activity starts, so the listener is already in place when the new
        // activity is created.
        mOnADResultListener = onADResultListener;
        LogUtil.d(TAG, "AD类型ADSDK.adShowType:" + ADSDK.getADType(MyApp.getContext()));
        switch (ADSDK.getADType(MyApp.getContext())) {
            case ADTYPE_GDT:
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：GDT开屏");
                    mIntent = new Intent(context, GdtSplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a
                    // context that is not an Activity, such as the application context.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    LogUtil.d(TAG, "AD类型：GDT激励视频");
                    mIntent = new Intent(context, GdtRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case ADTYPE_TT:
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    mIntent = new Intent(context, TTSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    mIntent = new Intent(context, TTRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case ADTYPE_TTAndGDT:
                if (isSpash) {
                    // Both flags default to true, so the first type-2 splash is TT and it flips
                    // the flag to false. The next splash is GDT and flips it back to true, and so
                    // on: TT, GDT, TT.
                    if (ADSDK.getShowGDT(MyApp.getContext())) {
                        ADSDK.setShowGDT(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        mIntent = new Intent(context, TTSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        ADSDK.setShowGDT(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT开屏");
                        mIntent = new Intent(context, GdtSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                } else {
                    // The reward flag works the same way as the splash flag, but it is stored
                    // under its own key. For example, after one splash and one reward video, each
                    // flag is false, and the next splash and the next reward video are both GDT.
                    if (ADSDK.getShowGDTReword(MyApp.getContext())) {
                        ADSDK.setShowGDTReword(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        mIntent = new Intent(context, TTRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        ADSDK.setShowGDTReword(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT激励视频");
                        mIntent = new Intent(context, GdtRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                }
                break;
        }

        // Launches whichever Intent the switch built.
        context.startActivity(mIntent);
    }


    /**
     * The reward counters are stored under their own keys and read back as 1 when nothing has been
     * stored.
     */
    public static void setGDTRewardNum(Context context, int value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        // commit() writes synchronously and blocks the calling thread until the value is saved.
        e.putInt("setGDTRewardNum", value).commit();
    }

    public static int getGDTRewardNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getInt("setGDTRewardNum", 1);
    }

    public static void setTTRewardNum(Context context, int value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt("setTTRewardNum", value).commit();
    }

    public static int getTTRewardNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getInt("setTTRewardNum", 1);
    }

    /**
     * Alternation flag for type-2 splash ads. A true value means the next splash is TT, and it
     * reads as true when never stored.
     */
    public static void setShowGDT(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("setShowGDT", value).commit();
    }

    public static boolean getShowGDT(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getBoolean("setShowGDT", true);
    }

    /**
     * Alternation flag for type-2 reward videos, which reads as true when never stored. The key
     * keeps its spelling "setShowGDTReword", so renaming it would make the flag fall back to its
     * default.
     */
    public static void setShowGDTReword(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("setShowGDTReword", value).commit();
    }

    public static boolean getShowGDTReword(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getBoolean("setShowGDTReword", true);
    }


    /**
     * Stores the app ID exactly as the server returns it, so the next init or ad request uses that
     * value.
     */
    public static void setT_APPID(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setT_APPID", value).commit();
    }

    /**
     * Returns the stored value, or the current T_APPID field when the key has never been stored.
     * init passes the result to TTAdManagerHolder.init.
     */
    public static String getT_APPID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setT_APPID", T_APPID);
    }

    /**
     * The splash and reward-unit setters and getters below all follow the same pattern: each key
     * is the setter's name, each default is the matching static field, and each write is a
     * synchronous commit.
     */
    public static void setT_SPLASH_ID(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setT_SPLASH_ID", value).commit();
    }

    public static String getT_SPLASH_ID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setT_SPLASH_ID", T_SPLASH_ID);
    }

    public static void setT_REWARD_VIDEO_ID1(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setT_REWARD_VIDEO_ID1", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);
    }

    public static void setT_REWARD_VIDEO_ID2(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setT_REWARD_VIDEO_ID2", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);
    }

    public static void setT_REWARD_VIDEO_ID3(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setT_REWARD_VIDEO_ID3", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);
    }

    public static void setT_REWARD_VIDEO_ID4(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setT_REWARD_VIDEO_ID4", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);
    }

    public static void setT_REWARD_VIDEO_ID5(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setT_REWARD_VIDEO_ID5", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);
    }



    /**
     * Stores the GDT app ID, which init passes to GDTAdSdk.initWithoutStart.
     */
    public static void setG_APPID(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setG_APPID", value).commit();
    }

    /**
     * Before any successful fetch, this returns the G_APPID field.
     */
    public static String getG_APPID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setG_APPID", G_APPID);
    }

    /**
     * The GDT splash and reward-unit accessors below use the same key and default scheme as the TT
     * ones above.
     */
    public static void setG_SPLASH_ID(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setG_SPLASH_ID", value).commit();
    }

    public static String getG_SPLASH_ID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setG_SPLASH_ID", G_SPLASH_ID);
    }

    public static void setG_REWARD_VIDEO_ID1(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setG_REWARD_VIDEO_ID1", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);
    }

    public static void setG_REWARD_VIDEO_ID2(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setG_REWARD_VIDEO_ID2", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);
    }

    public static void setG_REWARD_VIDEO_ID3(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setG_REWARD_VIDEO_ID3", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);
    }

    public static void setG_REWARD_VIDEO_ID4(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setG_REWARD_VIDEO_ID4", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);
    }

    public static void setG_REWARD_VIDEO_ID5(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("setG_REWARD_VIDEO_ID5", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);
    }

    /**
     * Holds the server's adtype value, which adMethod maps to 0 (GDT), 1 (TT) or 2 (alternating).
     */
    public static void setADType(Context context, int value) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt("setADType", value).commit();
    }

    /**
     * Before any successful fetch this returns ADTYPE_TT, so the first ad requests use TT
     * activities.
     */
    public static int getADType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE);
        return sp.getInt("setADType", ADTYPE_TT);
    }

    /**
     * Reads a whole text file into one string with line breaks removed, so the lines "ab" and "cd"
     * give "abcd". It returns null when the file does not exist and "" when the file is empty.
     * After a read error it returns whatever text was read before the error. The InputStreamReader
     * uses the platform's default charset.
     */
    public static String readFileToString(File f) {
        String text = "";
        if (f.exists()) {
            InputStream is = null;
            BufferedReader br = null;
            try {
                is = new FileInputStream(f);
                br = new BufferedReader(new InputStreamReader(is));
                String str;
                while ((str = br.readLine()) != null) {
                    // Concatenation builds a new String on every line, so the cost grows with the
                    // square of the number of lines for large files.
                    text += str;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    br.close();
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return text;
        }
        return null;
    }
}
