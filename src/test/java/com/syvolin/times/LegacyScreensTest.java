/*
 * Robolectric tests for the older standalone screens, each opened directly with Ui.open (or
 * Ui.start where the lifecycle is driven) and, where needed, seeded through the SqlUtil
 * singletons. They cover the older main screen and its timed records, today-in-history with its
 * per-day cache, and the pomodoro, anniversary and habit histories. They also cover the stopwatch
 * and the image-list screens. Each test checks what it did both on screen and in the stored rows.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.syvolin.times.Activity.ClockActivity;
import com.syvolin.times.Activity.HabitActivity;
import com.syvolin.times.Activity.HomeActivity;
import com.syvolin.times.Activity.MainActivity;
import com.syvolin.times.Activity.RememberActivity;
import com.syvolin.times.Activity.TodayActivity;
import com.syvolin.times.Activity.TomatoItemActivity;
import com.syvolin.times.TimesBean.Sql.HabitBean;
import com.syvolin.times.TimesBean.Sql.HabitBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitDetailBean;
import com.syvolin.times.TimesBean.Sql.HabitDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HistoryDayBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberBean;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberDetailBean;
import com.syvolin.times.TimesBean.Sql.RememberDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBean;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.WorksBean;
import com.syvolin.times.TimesBean.Sql.WorksBeanSqlUtil;
import com.syvolin.times.Util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @Before
    public void init() {
        Ui.init();
    }

    @Test
    public void theOlderMainScreenTimesARecordAndShowsTheDayClock() {
        MainActivity main = Ui.open(MainActivity.class);
        // The day label ends in "天", and the year label must equal TimeUtils.getTime().
        assertTrue(Ui.text(main, R.id.id_day).endsWith("天"));
        assertEquals(TimeUtils.getTime(), Ui.text(main, R.id.id_year));
        assertTrue(Ui.text(main, R.id.id_week).length() > 0);

        Ui.tap(main, R.id.id_works);
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_start));
        // Starting without a chosen name is refused with a toast; after "学习计时" is picked, start
        // adds one timed row.
        assertEquals("请选择计时名称", Ui.toast());
        Ui.tap(dialog.findViewById(R.id.id_chose));
        Ui.pick("学习计时");
        Ui.tap(dialog.findViewById(R.id.id_start));
        assertEquals(1, Ui.rows(main, R.id.id_listview_works));
        Ui.tap(Ui.row(main, R.id.id_listview_works, 0).findViewById(R.id.id_done));
        // The row's done button marks the stored record "完成".
        assertEquals("完成", WorksBeanSqlUtil.getInstance().searchAll().get(0).getDone());

        Ui.tap(main, R.id.id_enter);
        assertEquals(HomeActivity.class.getName(), Ui.next(main).getComponent().getClassName());
    }

    @Test
    public void theOlderMainScreenLeavesNoTimerRunning() throws InterruptedException {
        // Seeds a record already marked "计时中" so the screen opens with a running row. Taking the
        // thread set before starting lets the end check count only what this screen left behind.
        WorksBeanSqlUtil.getInstance().add(new WorksBean(null, TimeUtils.getCurrentTime(), null, "学习计时", "计时中"));
        java.util.Set<Thread> before = Ui.timers();
        ActivityController<MainActivity> main = Ui.start(MainActivity.class);
        for (int i = 0; i < 3; i++) {
            // Pausing and resuming three times must not pile up timers that outlive the screen.
            main.pause().resume();
            Ui.idle();
        }
        // The running row still times.
        android.widget.ListView works = main.get().findViewById(R.id.id_listview_works);
        // Ui.until waits for the running row to show elapsed time after the lifecycle churn.
        Ui.until(() -> Ui.text(works.getChildAt(0), R.id.id_time).startsWith("计时进行中"));
        main.pause().stop().destroy();
        // After pause, stop and destroy, no timer begun since the snapshot may remain.
        assertEquals(0, Ui.timersLeft(before));
    }

    @Test
    public void todayInHistoryComesFromTheStandInAndACachedDayIsPicked() {
        TodayActivity today = Ui.open(TodayActivity.class);
        // The list fills only after the day's events arrive, so the test waits until it has rows
        // before counting.
        Ui.until(() -> Ui.rows(today, R.id.id_listview) > 0);
        assertEquals(2, Ui.rows(today, R.id.id_listview));
        assertEquals("1969", Ui.text(Ui.row(today, R.id.id_listview, 0), R.id.id_time));
        String day = TimeUtils.getCurrentTime().substring(0, 10);
        // The fetched day is stored once, keyed by the first ten characters of
        // TimeUtils.getCurrentTime().
        assertEquals(1, HistoryDayBeanSqlUtil.getInstance().searchList(day).size());

        // Opened again, the day comes from the cache; the menu picks a cached day.
        TodayActivity cached = Ui.open(TodayActivity.class);
        assertEquals(2, Ui.rows(cached, R.id.id_listview));
        Ui.menu(cached);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item is the cached day. Its listener is invoked directly through the
        // shadow, and choosing it reloads the same two rows.
        assertEquals(day, popup.getMenu().getItem(0).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(2, Ui.rows(cached, R.id.id_listview));
    }

    @Test
    public void theOlderPomodoroHistoryEditsDeletesAndClears() {
        // Record ids are yyyyMMddHHmmssSSS strings. The row for 12-02 comes first on screen and is
        // shown as "2026年12月02日08时00分00秒".
        TomatoDetailBeanSqlUtil.getInstance().add(new TomatoDetailBean(null, "20261201080000000", "阅读写作", "第一章"));
        TomatoDetailBeanSqlUtil.getInstance().add(new TomatoDetailBean(null, "20261202080000000", "阅读写作", "第二章"));
        TomatoItemActivity history = Ui.open(TomatoItemActivity.class, "title", "阅读写作", "time", "45");
        assertEquals(2, Ui.rows(history, R.id.id_listview));
        assertEquals("2026年12月02日08时00分00秒", Ui.text(Ui.row(history, R.id.id_listview, 0), R.id.id_time));
        // Tapping a row opens its detail editor; the saved text shows in that row.
        Ui.tap(Ui.row(history, R.id.id_listview, 0));
        Ui.type(Ui.dialogView(), R.id.id_detail, "第二章读完");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        assertEquals("第二章读完", Ui.text(Ui.row(history, R.id.id_listview, 0), R.id.id_detail));
        // Row 1 is the older record; deleting it after confirmation leaves one stored and one
        // shown.
        Ui.tap(Ui.row(history, R.id.id_listview, 1).findViewById(R.id.id_del));
        Ui.sure();
        assertEquals(1, TomatoDetailBeanSqlUtil.getInstance().searchList("阅读写作").size());
        assertEquals(1, Ui.rows(history, R.id.id_listview));
        Ui.tap(Ui.row(history, R.id.id_listview, 0).findViewById(R.id.id_del));
        Ui.sure();
        assertEquals(0, Ui.rows(history, R.id.id_listview));
        Ui.menu(history);
        // The menu action, once confirmed, clears every record for this title.
        Ui.sure();
        assertTrue(TomatoDetailBeanSqlUtil.getInstance().searchList("阅读写作").isEmpty());
    }

    @Test
    public void theOlderAnniversaryScreenShowsItsYearsAndKeepsItsRecords() {
        // Dates in the form this older screen writes them.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "相识", "2020年1月1日   ", "详情"));
        // This is 相识's only record, so the list starts with one row.
        RememberDetailBeanSqlUtil.getInstance().add(new RememberDetailBean(null, "20200101000000000", "相识", "2020年1月1日   ", "详情"));
        // Another anniversary with a record on the day that is added below.
        RememberDetailBeanSqlUtil.getInstance().add(new RememberDetailBean(null, "20210101000000000", "相恋", "2021年1月1日   ", "另一个"));
        RememberActivity detail = Ui.open(RememberActivity.class, "title", "相识", "day", "2020年1月1日   ", "nextday", "15");
        // The count includes the starting year. For example, with the current year 2026: 2026 −
        // 2020 + 1 = 7.
        int years = Calendar.getInstance().get(Calendar.YEAR) - 2020 + 1;
        assertEquals("距今过了【" + years + "】个纪念日", Ui.text(detail, R.id.id_times));
        // Only the opened title's records are listed, not 相恋's.
        assertEquals(1, Ui.rows(detail, R.id.id_listview));

        Ui.menu(detail);
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_chose_day));
        Ui.date(2021, 1, 1);
        Ui.tap(dialog.findViewById(R.id.id_done));
        assertEquals(2, Ui.rows(detail, R.id.id_listview));
        // A record added from the menu without detail text shows this prompt in its row.
        assertEquals("未添加详情记录，是否补充？", Ui.text(Ui.row(detail, R.id.id_listview, 1), R.id.id_detail));

        Ui.tap(Ui.row(detail, R.id.id_listview, 0).findViewById(R.id.id_del));
        Ui.sure();
        // Deleting the last record also removes the anniversary itself and closes the screen. 相恋's
        // record on the same day is kept, so deletion goes by title.
        Ui.tap(Ui.row(detail, R.id.id_listview, 0).findViewById(R.id.id_del));
        Ui.sure();
        assertNull(RememberBeanSqlUtil.getInstance().searchOne("相识"));
        assertTrue(detail.isFinishing());
        assertEquals(1, RememberDetailBeanSqlUtil.getInstance().searchList("相恋").size());
    }

    @Test
    public void theOlderHabitScreenShowsItsProgressAndDeletesTheHabit() {
        HabitBeanSqlUtil.getInstance().add(new HabitBean(null, "早起", "20261201070000000"));
        HabitDetailBeanSqlUtil.getInstance().add(new HabitDetailBean(null, "20261201070000000", "20261201", "早起"));
        HabitActivity habit = Ui.open(HabitActivity.class, "title", "早起");
        // One detail record shows as "1/21", and the bar title wraps the habit name in 《》.
        assertEquals("1/21", Ui.text(habit, R.id.id_text));
        assertEquals("《早起》习惯养成", Ui.barTitle(habit));
        assertEquals(1, Ui.rows(habit, R.id.id_listview));
        Ui.menu(habit);
        // The menu's confirmed action deletes the habit and finishes the screen.
        Ui.sure();
        assertNull(HabitBeanSqlUtil.getInstance().searchOne("早起"));
        assertTrue(habit.isFinishing());
    }

    @Test
    public void theStopwatchScreenRunsPausesAndResets() throws InterruptedException {
        ClockActivity clock = Ui.open(ClockActivity.class);
        // While it runs the stopwatch redraws on every pass of the main looper, so the looper
        // runs again only once it is paused.
        clock.findViewById(R.id.id_start).performClick();
        // While running, the start button's label reads "暂停".
        assertEquals("暂停", Ui.text(clock, R.id.id_text));
        // A real sleep of just over a second makes the elapsed time reach 00:00:01. runOneTask
        // then runs a single queued redraw instead of idling the looper.
        Thread.sleep(1100);
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        clock.findViewById(R.id.id_start).performClick();
        // Once paused, the looper can be idled, and the label changes to "继续".
        Ui.idle();
        assertEquals("继续", Ui.text(clock, R.id.id_text));
        assertEquals("00:00:01", Ui.text(clock, R.id.time1));
        Ui.tap(clock, R.id.id_reset);
        assertEquals("00:00:00", Ui.text(clock, R.id.time1));
        Ui.tap(clock, R.id.id_back);
        assertTrue(clock.isFinishing());
    }

    @Test
    public void eachImageListShowsItsRowsAndGoesBack() {
        // Each of these screens must list at least one row, show an image in the first row, and
        // finish from its back button.
        Class<?>[] lists = {timesDevActivity003.class, timesDevActivity004.class, timesDevActivity005.class,
                timesDevActivity006.class, timesDevActivity007.class};
        for (Class<?> type : lists) {
            Activity list = Ui.open(type.asSubclass(Activity.class));
            assertTrue(Ui.rows(list, R.id.list_view) > 0);
            assertTrue(((android.widget.ImageView) Ui.row(list, R.id.list_view, 0).findViewById(R.id.id_img)).getDrawable() != null);
            Ui.tap(list, R.id.back_image_view);
            assertTrue(list.isFinishing());
        }
    }
}
