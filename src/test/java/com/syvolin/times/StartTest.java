/*
 * Tests the app's start path under Robolectric: the first launch stops at a consent dialog on the
 * splash screen, the stored consent flag decides whether later launches ask again, and each bottom
 * tab of the home screen shows its fragment, also after the system recreates the activity. Every
 * test calls Ui.server() first. The launch helper goes through the package manager's launch
 * intent, so it starts whichever activity the manifest marks as launcher.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import com.syvolin.times.Activity.HomeActivity;
import com.syvolin.times.Activity.SplashActivity;
import com.syvolin.times.Activity.WebViewActivity;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesFragment.DevelopFragment;
import com.syvolin.times.TimesFragment.FourFragment;
import com.syvolin.times.TimesFragment.NewTimeFragment;
import com.syvolin.times.TimesFragment.PlanFragment;
import com.syvolin.times.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        Ui.server();
    }

    private static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Ui.open(intent);
    }

    private static Fragment shown(AppCompatActivity home) {
        // The fragment currently in the main frame container; the tab tests compare its class and
        // visibility.
        return home.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }

    @Test
    public void theFirstStartAsksForConsentAndThenOpensTheHomeScreen() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog consent = Ui.dialog();
        assertTrue(consent.isShowing());
        Ui.tap(consent.findViewById(R.id.id_agreement));
        // Agreeing with the box unticked is refused with a toast, the dialog stays up and the
        // consent flag stays false.
        assertEquals("请先阅读并勾选《服务协议》和《隐私政策》", Ui.toast());
        assertTrue(consent.isShowing());
        assertFalse(DataUtil.getBooleanData(splash));

        Ui.tap(consent.findViewById(R.id.id_server));
        Intent agreement = Ui.next(splash);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The service link opens the agreement in WebViewActivity from a local asset URL.
        assertEquals("file:///android_asset/server.html", agreement.getStringExtra("url"));

        ((CheckBox) consent.findViewById(R.id.id_radiobutton)).setChecked(true);
        Ui.tap(consent.findViewById(R.id.id_agreement));
        assertFalse(consent.isShowing());
        // With the box ticked, agreeing closes the dialog and stores the flag as true.
        assertTrue(DataUtil.getBooleanData(splash));
        // MyApp.init() has opened the tables.
        assertNotNull(RememberBeanSqlUtil.getInstance().searchAll());
        AppCompatActivity home = (AppCompatActivity) Ui.follow(splash);
        assertTrue(home instanceof HomeActivity);
        // DevelopFragment is the tab the home screen opens on.
        assertTrue(shown(home) instanceof DevelopFragment);

        // A second start goes on without asking.
        Dialog before = Ui.dialog();
        Activity again = launch();
        // The latest dialog is still the earlier one, so the second launch showed none.
        assertEquals(before, Ui.dialog());
        assertTrue(Ui.follow(again) instanceof HomeActivity);
    }

    @Test
    public void eachBottomTabShowsItsFragment() throws Exception {
        // Storing consent beforehand lets the launch go straight past the dialog.
        DataUtil.setBooleanData(RuntimeEnvironment.getApplication(), true);
        AppCompatActivity home = (AppCompatActivity) Ui.follow(launch());
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        // Each pair is a menu item id and the fragment class that item must put in the container;
        // the list ends on the develop tab, the one shown at start.
        Object[][] tabs = {{R.id.id_time, NewTimeFragment.class}, {R.id.id_plan, PlanFragment.class},
                {R.id.id_four, FourFragment.class}, {R.id.id_develop, DevelopFragment.class}};
        for (Object[] tab : tabs) {
            navigation.setSelectedItemId((Integer) tab[0]);
            Ui.idle();
            assertEquals(tab[1], shown(home).getClass());
            assertTrue(shown(home).isVisible());
        }
    }

    @Test
    public void eachTabComesBackWhenTheSystemRecreatesTheHomeScreen() {
        Ui.init();
        for (int tab : new int[] {R.id.id_time, R.id.id_plan, R.id.id_four, R.id.id_develop}) {
            // A controller rather than an activity, so the same screen can be recreated below.
            org.robolectric.android.controller.ActivityController<HomeActivity> home = Ui.start(HomeActivity.class);
            ((BottomNavigationView) home.get().findViewById(R.id.navigation)).setSelectedItemId(tab);
            Ui.idle();
            // Recreating rebuilds the activity as on a configuration change; get() then returns
            // the new instance, whose restored fragment must be visible for each of the four tabs.
            home.recreate();
            Ui.idle();
            assertTrue(shown(home.get()).isVisible());
        }
    }
}
