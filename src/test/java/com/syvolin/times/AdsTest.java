/*
 * Robolectric tests of ADSDK.showAD: which ad screen it starts, what its listener receives, and
 * the two cases in which no screen starts. The listener appends each boolean it gets to results.
 * JUnit creates a new instance for every test method, so each test starts with an empty list.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.TouTiao.TTRewardVideoActivity;
import com.syvolin.times.AD.TouTiao.TTSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @BeforeClass
    public static void server() throws Exception {
        Ui.server();
    }

    private final List<Boolean> results = new ArrayList<>();

    @Test
    public void splashAndRewardAdsEndInTheirListenerForANormalUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // true requests the splash ad and false the reward video, as the asserted class names of
        // the two started screens show.
        ADSDK.getInstance().showAD(app, true, results::add);
        Ui.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(TTSplashActivity.class.getName(), splash.getComponent().getClassName());
        // The listener stays silent while the splash screen is only started. It hears true once
        // that screen is set up and finishes because no ad is available.
        assertTrue(results.isEmpty());
        // The ad SDK has no ad: the splash screen ends at once and the flow goes on.
        assertTrue(Robolectric.buildActivity(TTSplashActivity.class, splash).setup().get().isFinishing());
        assertEquals(1, results.size());
        assertTrue(results.get(0));

        ADSDK.getInstance().showAD(app, false, results::add);
        Ui.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent reward = shadowOf(app).getNextStartedActivity();
        assertEquals(TTRewardVideoActivity.class.getName(), reward.getComponent().getClassName());
        // Finishing the reward screen adds a second result. Its value is not checked here.
        assertTrue(Robolectric.buildActivity(TTRewardVideoActivity.class, reward).setup().get().isFinishing());
        assertEquals(2, results.size());
    }

    @Test
    public void aVipUserSeesNoAd() throws Exception {
        // YYPaySDK.setVip is package-private to wxapi, so the test writes the same "YYPaySDK" file
        // and "vip" key directly.
        Application app = RuntimeEnvironment.getApplication();
        // A recorded purchase, written here by the test alone.
        app.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit();
        ADSDK.getInstance().showAD(app, false, results::add);
        Ui.until(() -> !results.isEmpty());
        // A VIP user gets false and no ad screen is started.
        assertEquals(false, results.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheListenerHearsAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the active network info makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ADSDK.getInstance().showAD(app, true, results::add);
        // The size is checked without any waiting, so the false answer must arrive before showAD
        // returns.
        assertEquals(1, results.size());
        assertEquals(false, results.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
