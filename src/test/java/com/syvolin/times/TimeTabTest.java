/*
 * Drives the time tab under Robolectric by hosting a NewTimeFragment, or the older TimeFragment,
 * in a bare AppCompatActivity and working it through the Ui helpers. Each test checks panel
 * visibility, list rows, started intents, toasts, dialog messages and the rows held by the SQL
 * utils. Rows seeded through RememberBeanSqlUtil or WorksBeanSqlUtil appear only in a tab built
 * afterwards, so the tests rebuild the tab with timeTab() after seeding. Threads named "Timer-"
 * are snapshotted before timing starts, and after Ui.leave removes the fragment the test requires
 * that no new ones are still alive.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.syvolin.times.Activity.TomatoActivity;
import com.syvolin.times.FireFlower.FireFlowerActivity;
import com.syvolin.times.Life.LifeActivity;
import com.syvolin.times.Time.AddRememberActivity;
import com.syvolin.times.Time.RememberActivity;
import com.syvolin.times.Time.TimerHistoryActivity;
import com.syvolin.times.TimesBean.Sql.ItemBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.NoticeBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberBean;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.WorksBeanSqlUtil;
import com.syvolin.times.TimesFragment.NewTimeFragment;
import com.syvolin.times.TimesFragment.TimeFragment;
import com.syvolin.times.TimesBean.Sql.WorksBean;
import com.syvolin.times.Util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TimeTabTest {

    /**
     * Ui.init starts a local server unless one is already configured, then runs MyApp.init, so the
     * fragment's startup work has a backend before each test.
     */
    @Before
    public void init() {
        Ui.init();
    }

    /**
     * commitNow creates the fragment's views at once, and the idle that follows runs work the
     * fragment posts, such as list loads or dialogs. The returned activity is the one whose
     * findViewById reaches the fragment's views.
     */
    static AppCompatActivity host(android.support.v4.app.Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Ui.idle();
        return host;
    }

    /**
     * The activity passed to the constructor is separate from the one host builds. Tests use only
     * the returned activity.
     */
    private static AppCompatActivity timeTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return host(new NewTimeFragment(host));
    }

    /** "2020年MM月dd日" for the day that comes days from today. */
    private static String inDays(int days) {
        // Only month and day follow today; the year is always the literal "2020". For example,
        // days = 10 on 5 March gives "2020年03月15日".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return "2020" + new SimpleDateFormat("年MM月dd日", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Asks the adapter for each row and compares that row's textId text, returning the first
     * match. A missing entry fails the test with the text named.
     */
    private static int position(AppCompatActivity tab, int grid, int textId, String text) {
        for (int i = 0; i < Ui.rows(tab, grid); i++) {
            if (text.equals(Ui.text(Ui.row(tab, grid, i), textId))) {
                return i;
            }
        }
        throw new AssertionError(text + " not in the grid");
    }

    @Test
    public void thePanelsSwitchAndAPresetStartsAPomodoro() {
        AppCompatActivity tab = timeTab();
        // Each pair holds a panel's tab button and the part it should reveal.
        int[][] panels = {{R.id.id_countdown, R.id.id_part_countdown}, {R.id.id_timer, R.id.id_part_timer},
                {R.id.id_clock, R.id.id_part_clock}, {R.id.id_tomato, R.id.id_part_tomato}};
        for (int[] panel : panels) {
            Ui.tap(tab, panel[0]);
            for (int[] other : panels) {
                // The identity check means only the tapped pair's part may be VISIBLE after each
                // tap, and the other three must be GONE.
                assertEquals(other == panel ? View.VISIBLE : View.GONE, tab.findViewById(other[1]).getVisibility());
            }
        }
        // The preset is looked up by its title, so its place in the grid does not matter.
        int study = position(tab, R.id.id_gridview_tomato, R.id.id_title, "学习");
        Ui.tap(Ui.row(tab, R.id.id_gridview_tomato, study));
        // Ui.next takes the next started intent from the activity's shadow, and each call consumes
        // one.
        Intent pomodoro = Ui.next(tab);
        assertEquals(TomatoActivity.class.getName(), pomodoro.getComponent().getClassName());
        assertEquals("学习", pomodoro.getStringExtra("title"));
        assertEquals("45", pomodoro.getStringExtra("time"));

        // Ui.menu taps the title bar's text menu if it is visible, otherwise the image menu.
        Ui.menu(tab);
        assertEquals(LifeActivity.class.getName(), Ui.next(tab).getComponent().getClassName());
        Ui.tap(tab, R.id.id_fire_flower);
        // Without membership, the fireworks button raises a sure-dialog instead of starting a
        // screen.
        assertEquals("您还不是会员，广告后即可解锁烟花功能，是否继续？", Ui.message());
    }

    @Test
    public void anniversariesAreFreeUpToTheCountThenAskAndAreListedByTheNextDate() {
        AppCompatActivity tab = timeTab();
        Ui.tap(tab, R.id.id_countdown);
        // With nothing stored, the add button is shown and opens AddRememberActivity directly.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_add_countdown_img).getVisibility());
        Ui.tap(tab, R.id.id_add_countdown);
        assertEquals(AddRememberActivity.class.getName(), Ui.next(tab).getComponent().getClassName());

        // After these two rows, the add tap in a rebuilt tab asks about membership instead of
        // opening the add screen.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "远", inDays(100), "远的"));
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "近", inDays(10), "近的"));
        tab = timeTab();
        Ui.tap(tab, R.id.id_countdown);
        Ui.tap(tab, R.id.id_add_countdown);
        assertEquals("您还不是会员，免费新建倒数日事件次数已用完！是否获取更多次数？", Ui.message());

        assertEquals(2, Ui.rows(tab, R.id.id_listview_countdown));
        View first = Ui.row(tab, R.id.id_listview_countdown, 0);
        // "近" was stored second but is listed first, because rows are ordered by days to the next
        // date: 10 comes before 100.
        assertEquals("近", Ui.text(first, R.id.id_title));
        // fits lays the row out at screen width and fails if any named view has zero width or
        // passes the right edge.
        Ui.fits(first, R.id.id_title, R.id.id_arily, R.id.id_allday, R.id.id_nextday, R.id.id_del);
        assertEquals("10天", Ui.text(first, R.id.id_nextday));
        assertEquals("100天", Ui.text(Ui.row(tab, R.id.id_listview_countdown, 1), R.id.id_nextday));

        Ui.tap(first);
        Intent open = Ui.next(tab);
        assertEquals(RememberActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("近", open.getStringExtra("title"));
        // The nextday extra carries only the number, without the 天 suffix.
        assertEquals("10", open.getStringExtra("nextday"));

        Ui.tap(first.findViewById(R.id.id_del));
        // Confirming deletes the row from the database and from the live list, with no rebuild.
        Ui.sure();
        assertNull(RememberBeanSqlUtil.getInstance().searchOne("近"));
        assertEquals(1, Ui.rows(tab, R.id.id_listview_countdown));

        // A date stored without zero padding is listed and counted too.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "元旦", "2020年1月1日", "新年"));
        // The rebuilt tab lists the remaining "远" plus "元旦". Only the format of the day count is
        // checked, because its value depends on today.
        tab = timeTab();
        Ui.tap(tab, R.id.id_countdown);
        assertEquals(2, Ui.rows(tab, R.id.id_listview_countdown));
        assertTrue(Ui.text(Ui.row(tab, R.id.id_listview_countdown, position(tab, R.id.id_listview_countdown, R.id.id_title, "元旦")),
                R.id.id_nextday).matches("\\d+天"));
    }

    @Test
    public void theStopwatchCountsLapsAndResets() throws InterruptedException {
        AppCompatActivity tab = timeTab();
        Ui.tap(tab, R.id.id_clock);
        // While it runs the stopwatch redraws on every pass of the main looper, so the taps
        // below let the looper run only once it is paused.
        tab.findViewById(R.id.id_start_stopwatch).performClick();
        assertEquals("暂停", Ui.text(tab, R.id.id_start_stopwatch));
        tab.findViewById(R.id.id_reset).performClick();
        // The real 1.1 s sleep makes the lap read at least one second, "00:00:01".
        Thread.sleep(1100);
        tab.findViewById(R.id.id_insert_lap).performClick();
        tab.findViewById(R.id.id_start_stopwatch).performClick();
        // The looper is idled only after the pause, when redraws have stopped.
        Ui.idle();
        assertEquals("继续", Ui.text(tab, R.id.id_start_stopwatch));
        assertEquals(1, Ui.rows(tab, R.id.id_listview_laps));
        assertTrue(Ui.text(Ui.row(tab, R.id.id_listview_laps, 0), android.R.id.text1).startsWith("计次 1    用时: 00:00:01"));
        // Once paused, reset clears the display and the laps and restores the start label.
        Ui.tap(tab, R.id.id_reset);
        assertEquals("00:00:00", Ui.text(tab, R.id.time1));
        assertEquals(0, Ui.rows(tab, R.id.id_listview_laps));
        assertEquals("开始", Ui.text(tab, R.id.id_start_stopwatch));
    }

    @Test
    public void aProjectTimerRunsAndFinishesAndItsHistoryOpens() throws InterruptedException {
        AppCompatActivity tab = timeTab();
        Ui.tap(tab, R.id.id_timer);
        // With no works and no chosen project, both history and start answer with toasts.
        Ui.tap(tab, R.id.id_history_timer);
        assertEquals("暂无数据", Ui.toast());
        Ui.tap(tab, R.id.id_start);
        assertEquals("请选择计时项目", Ui.toast());
        Ui.tap(Ui.row(tab, R.id.id_gridview, position(tab, R.id.id_gridview, R.id.id_name, "学习")));
        // Snapshot of existing timer threads, so only threads started by this test are counted
        // later.
        java.util.Set<Thread> before = Ui.timers();
        Ui.tap(tab, R.id.id_start);
        assertEquals(1, Ui.rows(tab, R.id.id_listview));
        // The panel taps refresh the list; the running row keeps timing, and leaving the tab
        // stops it.
        for (int i = 0; i < 3; i++) {
            // Each panel tap refreshes the list while the running row keeps timing.
            Ui.tap(tab, R.id.id_timer);
        }
        android.widget.ListView running = tab.findViewById(R.id.id_listview);
        // until idles and sleeps 20 ms up to 500 times. The live child is read because it is the
        // view being updated, not a fresh adapter view.
        Ui.until(() -> Ui.text(running.getChildAt(0), R.id.id_time).startsWith("计时中："));
        Ui.leave(tab);
        // timersLeft joins each new timer thread for up to a second and counts those still alive.
        assertEquals(0, Ui.timersLeft(before));
        tab = timeTab();
        Ui.tap(tab, R.id.id_timer);
        // Leaving the tab stops the timing on screen, but the stored work still reads 计时中.
        assertEquals("计时中", WorksBeanSqlUtil.getInstance().searchAll().get(0).getDone());
        Ui.tap(Ui.row(tab, R.id.id_listview, 0));
        // A running row answers a tap with a toast instead of opening.
        assertEquals("正在计时中", Ui.toast());
        // The done button marks the work 完成 and drops it from the running list.
        Ui.tap(Ui.row(tab, R.id.id_listview, 0).findViewById(R.id.id_done));
        assertEquals("完成", WorksBeanSqlUtil.getInstance().searchAll().get(0).getDone());
        assertEquals(0, Ui.rows(tab, R.id.id_listview));
        Ui.tap(tab, R.id.id_history_timer);
        // Once a work exists, history opens TimerHistoryActivity instead of showing the "暂无数据"
        // toast.
        assertEquals(TimerHistoryActivity.class.getName(), Ui.next(tab).getComponent().getClassName());
    }

    @Test
    public void aProjectIsAddedOnlyWithAFreeNameAndIconAndThenDeleted() {
        AppCompatActivity tab = timeTab();
        Ui.tap(tab, R.id.id_timer);
        // The "添加" cell reveals the add part.
        Ui.tap(Ui.row(tab, R.id.id_gridview, position(tab, R.id.id_gridview, R.id.id_name, "添加")));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_part_add).getVisibility());
        // Validation runs in order: empty name, then an existing name, then a missing icon.
        Ui.tap(tab, R.id.id_add);
        assertEquals("请输入项目名称", Ui.toast());
        Ui.type(tab.getWindow().getDecorView(), R.id.id_name, "学习");
        Ui.tap(tab, R.id.id_add);
        assertEquals("该项目已存在，请重新输入！", Ui.toast());
        Ui.type(tab.getWindow().getDecorView(), R.id.id_name, "钓鱼");
        Ui.tap(tab, R.id.id_add);
        assertEquals("请选择图标", Ui.toast());
        Ui.tap(Ui.row(tab, R.id.id_gridview_item, 0));
        Ui.tap(tab, R.id.id_add);
        assertNotNull(ItemBeanSqlUtil.getInstance().searchOne("钓鱼"));

        // The "删除" cell turns the grid to delete mode, where tapping a project asks for
        // confirmation.
        Ui.tap(Ui.row(tab, R.id.id_gridview, position(tab, R.id.id_gridview, R.id.id_name, "删除")));
        Ui.tap(Ui.row(tab, R.id.id_gridview, position(tab, R.id.id_gridview, R.id.id_name, "钓鱼")));
        assertEquals("确定要删除《钓鱼》项目吗？", Ui.message());
        Ui.sure();
        assertNull(ItemBeanSqlUtil.getInstance().searchOne("钓鱼"));
    }

    @Test
    public void theRemoteNoticeShowsOnceAndIsStoredWhenAcknowledged() throws InterruptedException {
        AppCompatActivity tab = timeTab();
        // The notice arrives from the server, so this waits until a showing dialog has a confirm
        // button.
        Ui.until(() -> Ui.dialog() != null && Ui.dialog().isShowing() && Ui.dialog().findViewById(R.id.id_sure) != null);
        assertTrue(Ui.text(Ui.dialogView(), R.id.id_detail).length() > 0);
        Ui.tap(Ui.dialogView().findViewById(R.id.id_sure));
        // Confirming stores exactly one notice.
        assertEquals(1, NoticeBeanSqlUtil.getInstance().searchAll().size());
        // The dialog is kept so a later one can be detected by identity.
        android.app.Dialog seen = Ui.dialog();
        timeTab();
        // The second tab fetches the same notice again and shows nothing.
        for (int i = 0; i < 100; i++) {
            Ui.idle();
            Thread.sleep(20);
        }
        assertEquals(seen, Ui.dialog());
    }

    @Test
    public void theOlderTimeTabShowsItsPanels() throws InterruptedException {
        // Countdown dates stored without zero padding, and a running project timer.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "元旦", "2020年1月1日", "新年"));
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "春游", "2020年3月15日", "踏青"));
        // Stored as running from the current time, so the older tab lists it as one timing row.
        WorksBeanSqlUtil.getInstance().add(new WorksBean(null, TimeUtils.getCurrentTime(), null, "学习计时", "计时中"));
        java.util.Set<Thread> before = Ui.timers();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCompatActivity tab = host(new TimeFragment(host));
        Ui.tap(tab, R.id.id_clock);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_part_clock).getVisibility());
        // The tips button reveals the day part.
        Ui.tap(tab, R.id.id_tips);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_part_day).getVisibility());
        Ui.tap(tab, R.id.id_countdown);
        assertEquals(2, Ui.rows(tab, R.id.id_listview_countdown));
        // The panel taps refresh the timer list; leaving the tab stops its timing.
        for (int i = 0; i < 3; i++) {
            Ui.tap(tab, R.id.id_timer);
        }
        assertEquals(1, Ui.rows(tab, R.id.id_listview_timer));
        Ui.leave(tab);
        assertEquals(0, Ui.timersLeft(before));
    }
}
