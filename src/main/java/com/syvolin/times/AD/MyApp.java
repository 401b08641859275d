/*
 * Holds process-wide state for the app: onCreate stores the application context and a static
 * instance, then starts the view, permission and pay SDKs. A separate init call opens every SQL
 * table helper, replaces the StrictMode VM policy, and starts the OSS and HTTP clients. init must
 * come after onCreate because it reads the stored context. Activities register and unregister
 * themselves in a shared list so exit can finish them all before ending the process. initAD and
 * isNetworkConnected are standalone helpers.
 */
package com.syvolin.times.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;

import com.syvolin.times.TimesBean.Sql.BirthdayBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.CaseBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.ChallengeBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.DakaDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.DayPlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HistoryDayBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HistoryDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.IdeaBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.ImportantBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.ItemBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.LifeBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.LifeDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.LineBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.MonthPlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.NoticeBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PlanDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PointBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.ScoreBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.SquareBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.SubjectBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.SurnameSqlUtil;
import com.syvolin.times.TimesBean.Sql.TimetableBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TodoBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TomatoBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TwiceBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.WorksBeanSqlUtil;
import com.syvolin.times.wxapi.PhoneUtil;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.LinkedList;
import java.util.List;

public class MyApp extends Application {

    private String apiKey = "YOUR_API_KEY";
    private String secretKey = "YOUR_SECRET_KEY";

    // 已打开的Activity列表
    private List<Activity> activityList = new LinkedList<>();

    /**
     * Set once in onCreate and null until then, so static callers such as LogUtil.d only work
     * after the application has been created.
     */
    private static Context context;

    // 应用实例
    public static MyApp myApp;

    // 得到实例
    public static MyApp getInstance() {
        // Returns null if called before onCreate has run.
        return myApp;
    }

    // 得到上下文
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before the SDK calls below because YYPaySDK receives it through getContext, which
        // would otherwise return null.
        context = getApplicationContext();
        myApp = this;

        // The view, permission and pay SDKs start on every process launch, unlike the table
        // helpers and network clients, which wait for init.
        YYSDK.getInstance().init(this);
        YYPerUtils.initContext(this);
        YYPaySDK.getInstance().init(getContext());
    }

    // 初始化
    public void init() {

        //完成SQL表的初始化功能
        TomatoBeanSqlUtil.getInstance().initDbHelp(this);
        // Each helper singleton is handed this application through initDbHelp, and these calls
        // happen only in init, not in onCreate.
        TomatoDetailBeanSqlUtil.getInstance().initDbHelp(this);
        RememberBeanSqlUtil.getInstance().initDbHelp(this);
        RememberDetailBeanSqlUtil.getInstance().initDbHelp(this);
        PlanBeanSqlUtil.getInstance().initDbHelp(this);
        HabitBeanSqlUtil.getInstance().initDbHelp(this);
        HabitDetailBeanSqlUtil.getInstance().initDbHelp(this);
        WorksBeanSqlUtil.getInstance().initDbHelp(this);
        HistoryDayBeanSqlUtil.getInstance().initDbHelp(this);
        HistoryDetailBeanSqlUtil.getInstance().initDbHelp(this);
        TimetableBeanSqlUtil.getInstance().initDbHelp(this);
        PlanDetailBeanSqlUtil.getInstance().initDbHelp(this);
        MonthPlanBeanSqlUtil.getInstance().initDbHelp(this);
        ImportantBeanSqlUtil.getInstance().initDbHelp(this);
        DayPlanBeanSqlUtil.getInstance().initDbHelp(this);
        SubjectBeanSqlUtil.getInstance().initDbHelp(this);
        DakaDetailBeanSqlUtil.getInstance().initDbHelp(this);
        IdeaBeanSqlUtil.getInstance().initDbHelp(this);
        SquareBeanSqlUtil.getInstance().initDbHelp(this);
        ScoreBeanSqlUtil.getInstance().initDbHelp(this);
        LifeBeanSqlUtil.getInstance().initDbHelp(this);
        LifeDetailBeanSqlUtil.getInstance().initDbHelp(this);
        BirthdayBeanSqlUtil.getInstance().initDbHelp(this);
        NoticeBeanSqlUtil.getInstance().initDbHelp(this);
        TodoBeanSqlUtil.getInstance().initDbHelp(this);
        ItemBeanSqlUtil.getInstance().initDbHelp(this);
        TwiceBeanSqlUtil.getInstance().initDbHelp(this);
        ChallengeBeanSqlUtil.getInstance().initDbHelp(this);
        PointBeanSqlUtil.getInstance().initDbHelp(this);
        CaseBeanSqlUtil.getInstance().initDbHelp(this);
        LineBeanSqlUtil.getInstance().initDbHelp(this);
        SurnameSqlUtil.getInstance().initDbHelp(this);

        // Called between the table setup and the OSS and HTTP start-up, so the policy is replaced
        // before either network client is created.
        resetVmPolicy();

        // 初始化OSS
        YYOSSSDK.getInstance().init("YOUR_OSS_USER", "YOUR_OSS_PASSWORD", false, new YYOSSSDK.OnOssInitListener() {
            @Override
            public void result(boolean success, String msg) {
                // Only a failed OSS init is reported to the user, as an error toast; success is
                // silent and msg is ignored.
                if (!success) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "服务器连接失败！");
                }
            }
        });

        // 初始化Http
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
    }

    // 重置StrictMode的VM策略
    private void resetVmPolicy() {
        // A builder with no detections is built and installed, which replaces any VM policy set
        // earlier with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        // Activities stay listed until removeActivity is called; an activity added twice appears
        // twice and exit finishes it twice.
        activityList.add(activity);
    }

    /**
     * 移除所有Activity并退出
     */
    public void exit() {
        // System.exit runs only after every tracked activity has been asked to finish; if any
        // finish call throws, the catch skips the exit and the process stays alive.
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除一个Activity
     */
    public void removeActivity(Activity activity) {
        try {
            // Removes the first entry equal to the activity; an activity that was never added
            // leaves the list unchanged.
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化广告
    public void initAD() {
        try {
            // Failures during ad SDK setup are printed and swallowed, so callers get no signal
            // that ads are unavailable.
            ADSDK.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断网络是否可用
    public static boolean isNetworkConnected(Context context) {
        // A null context, or no active network, yields false; otherwise the result is whether the
        // active network reports itself available.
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
}
