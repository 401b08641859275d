/*
 * Drives the time tools under Robolectric and checks both widgets and their SqlUtil tables. It
 * covers anniversaries with their yearly records and remind mode, where remind-once titles also
 * get a TwiceBean row; pomodoro sessions and the history of their notes; finished stopwatch
 * entries; the life table and its per-person data; the life model screen's music toggle; and the
 * fireworks countdown, including that nothing stays scheduled once that screen is destroyed.
 * Several tests pace their steps with Ui.wait, so the counts of seconds passed there matter.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.syvolin.times.Activity.TomatoActivity;
import com.syvolin.times.FireFlower.FireFlowerActivity;
import com.syvolin.times.Life.LifeActivity;
import com.syvolin.times.Life.LifeModelActivity;
import com.syvolin.times.TimesBean.Sql.LifeBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBean;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.WorksBean;
import com.syvolin.times.TimesBean.Sql.WorksBeanSqlUtil;
import com.syvolin.times.Time.TimerHistoryActivity;
import com.syvolin.times.Time.TomatoItemActivity;

import com.syvolin.times.TimesBean.Sql.RememberBean;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TwiceBean;
import com.syvolin.times.TimesBean.Sql.RememberDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TwiceBeanSqlUtil;
import com.syvolin.times.Time.AddRememberActivity;
import com.syvolin.times.Time.RememberActivity;
import com.syvolin.times.Time.TwiceHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeScreensTest {

    @Before
    public void init() {
        Ui.init();
    }

    /**
     * Fills an anniversary's title, date and remind mode, saves through the menu and asserts the
     * screen finished, so callers may count on it being stored.
     */
    private static void addAnniversary(String title, int year, int month, int day, String remind) {
        AddRememberActivity add = Ui.open(AddRememberActivity.class);
        Ui.type(add.getWindow().getDecorView(), R.id.id_title, title);
        Ui.tap(add, R.id.id_chosetime);
        Ui.date(year, month, day);
        Ui.tap(add, R.id.id_chosetwice);
        Ui.pick(remind);
        Ui.menu(add);
        assertTrue(add.isFinishing());
    }

    @Test
    public void anAnniversaryIsAddedAndShownWithItsYears() {
        AddRememberActivity add = Ui.open(AddRememberActivity.class);
        Ui.menu(add);
        // With no title the menu is refused first; with a title but no date the date toast
        // follows, so the title is checked before the date.
        assertEquals("请输入标题", Ui.toast());
        Ui.type(add.getWindow().getDecorView(), R.id.id_title, "相识");
        Ui.menu(add);
        assertEquals("请选择日期", Ui.toast());

        Ui.abroad(() -> addAnniversary("相识", 2020, 1, 1, "重复提醒"));
        // The stored day is zero-padded even though the picker was given 1 and 1.
        assertEquals("2020年01月01日", RememberBeanSqlUtil.getInstance().searchOne("相识").day);
        // Saving also creates the first yearly record; in repeat mode no TwiceBean row is written.
        assertEquals(1, RememberDetailBeanSqlUtil.getInstance().searchList("相识").size());
        assertNull(TwiceBeanSqlUtil.getInstance().searchOne("相识"));

        add = Ui.open(AddRememberActivity.class);
        Ui.type(add.getWindow().getDecorView(), R.id.id_title, "相识");
        Ui.menu(add);
        // A second anniversary under an existing title is refused before any date is chosen.
        assertEquals("该纪念日已存在，请重新输入！", Ui.toast());

        // The extras carry an unpadded day and a days-to-next count of 15, which the screen shows
        // as given.
        RememberActivity detail = Ui.open(RememberActivity.class, "title", "相识", "day", "2020年1月1日", "nextday", "15");
        // The count includes the start year itself, so ten years later the screen shows 11.
        int years = Calendar.getInstance().get(Calendar.YEAR) - 2020 + 1;
        assertEquals("距今过了【" + years + "】个纪念日", Ui.text(detail, R.id.id_times));
        assertEquals("距离下一个纪念日还有【15】天", Ui.text(detail, R.id.id_nextday));
        assertEquals("重复提醒", Ui.text(detail, R.id.id_twice));
        assertEquals(1, Ui.rows(detail, R.id.id_listview));

        // A day stored without padding takes a record for a later year.
        Ui.menu(detail);
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_chose_day));
        Ui.date(2021, 1, 1);
        Ui.tap(dialog.findViewById(R.id.id_done));
        // A record one year on, same month and day, is accepted and raises the list to two rows.
        assertEquals(2, Ui.rows(detail, R.id.id_listview));
    }

    @Test
    public void yearlyRecordsAreAddedEditedAndDeletedAndTheRemindModeSwitches() {
        addAnniversary("相识", 2020, 1, 1, "重复提醒");
        // The stored, padded day is what is handed on as the extra here.
        String day = RememberBeanSqlUtil.getInstance().searchOne("相识").day;
        RememberActivity detail = Ui.open(RememberActivity.class, "title", "相识", "day", day, "nextday", "15");

        Ui.menu(detail);
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_chose_day));
        Ui.date(2021, 2, 1);
        Ui.tap(dialog.findViewById(R.id.id_done));
        // A date off the anniversary's month and day is refused with a toast, and the same dialog
        // stays open for a second pick.
        assertEquals("选择的日期不是纪念日，请重新输入！", Ui.toast());
        Ui.tap(dialog.findViewById(R.id.id_chose_day));
        Ui.date(2021, 1, 1);
        Ui.type(dialog, R.id.id_detail, "一周年");
        Ui.tap(dialog.findViewById(R.id.id_done));
        assertEquals(2, Ui.rows(detail, R.id.id_listview));
        // The later record lands in row 1, after the first year's record in row 0.
        assertEquals("一周年", Ui.text(Ui.row(detail, R.id.id_listview, 1), R.id.id_detail));
        Ui.fits(Ui.row(detail, R.id.id_listview, 1), R.id.id_num, R.id.id_time, R.id.id_detail, R.id.id_del);

        Ui.tap(Ui.row(detail, R.id.id_listview, 1));
        Ui.type(Ui.dialogView(), R.id.id_detail, "第一年");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        // Tapping a row reopens it in the dialog; the changed detail replaces the old one in the
        // same row.
        assertEquals("第一年", Ui.text(Ui.row(detail, R.id.id_listview, 1), R.id.id_detail));

        Ui.tap(Ui.row(detail, R.id.id_listview, 1).findViewById(R.id.id_del));
        Ui.sure();
        // Deleting row 1 after confirmation leaves only the first record.
        assertEquals(1, Ui.rows(detail, R.id.id_listview));

        Ui.tap(detail, R.id.id_chosetwice);
        Ui.pick("仅提醒一次");
        // Picking remind-once writes a TwiceBean row for the title, picking repeat removes it, and
        // picking remind-once twice in a row still leaves a single row.
        assertNotNull(TwiceBeanSqlUtil.getInstance().searchOne("相识"));
        Ui.tap(detail, R.id.id_chosetwice);
        Ui.pick("重复提醒");
        assertNull(TwiceBeanSqlUtil.getInstance().searchOne("相识"));
        Ui.tap(detail, R.id.id_chosetwice);
        Ui.pick("仅提醒一次");
        Ui.tap(detail, R.id.id_chosetwice);
        Ui.pick("仅提醒一次");
        assertEquals(1, TwiceBeanSqlUtil.getInstance().searchAll().size());

        // Deleting the last record deletes the anniversary and its remind-once entry.
        Ui.tap(Ui.row(detail, R.id.id_listview, 0).findViewById(R.id.id_del));
        // This confirms deleting the last remaining record.
        Ui.sure();
        assertNull(RememberBeanSqlUtil.getInstance().searchOne("相识"));
        assertTrue(detail.isFinishing());
        // An empty remind-once list shows its TwiceBean row went with it.
        assertEquals(0, Ui.rows(Ui.open(TwiceHistoryActivity.class), R.id.id_listview));
    }

    @Test
    public void remindOnceAnniversariesAreListedOpenedAndDeleted() {
        addAnniversary("生日", 2000, 3, 8, "仅提醒一次");
        addAnniversary("毕业", 2018, 7, 1, "仅提醒一次");
        addAnniversary("每年", 2019, 5, 5, "重复提醒");
        TwiceHistoryActivity list = Ui.open(TwiceHistoryActivity.class);
        // Only the two remind-once anniversaries are listed; the repeat one is not.
        assertEquals(2, Ui.rows(list, R.id.id_listview));

        View row = Ui.row(list, R.id.id_listview, 0);
        String title = Ui.text(row, R.id.id_title);
        Ui.tap(row);
        Intent open = Ui.next(list);
        assertEquals(RememberActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(title, open.getStringExtra("title"));
        // The row tap hands on the title and a plain number of days to the next anniversary.
        assertTrue(open.getStringExtra("nextday").matches("\\d+"));

        Ui.tap(row.findViewById(R.id.id_del));
        Ui.sure();
        assertNull(RememberBeanSqlUtil.getInstance().searchOne(title));
        assertNull(TwiceBeanSqlUtil.getInstance().searchOne(title));
        // Deleting from this list removes both the anniversary and its TwiceBean row, leaving one
        // row.
        assertEquals(1, Ui.rows(list, R.id.id_listview));

        // A date stored without padding is listed beside it.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "相恋", "2019年1月15日", "d"));
        // Rows written straight to the tables, with a day lacking zero padding, still appear in
        // the list.
        TwiceBeanSqlUtil.getInstance().add(new TwiceBean(null, "相恋"));
        assertEquals(2, Ui.rows(Ui.open(TwiceHistoryActivity.class), R.id.id_listview));
    }

    @Test
    public void aPomodoroIsLoggedAndItsHistoryEdited() {
                // The "time" extra is in minutes: with "1", waiting 61 seconds passes the end and
                // the note dialog appears.
                TomatoActivity tomato = Ui.open(TomatoActivity.class, "title", "测试", "time", "1");
        Ui.wait(61);
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_done));
        // An empty note is refused with a toast; the session finishes only once text is given.
        assertEquals("请输入您要记录的内容", Ui.toast());
        Ui.type(dialog, R.id.id_detail, "读完一章");
        Ui.tap(dialog.findViewById(R.id.id_done));
        assertTrue(tomato.isFinishing());

        TomatoItemActivity history = Ui.open(TomatoItemActivity.class, "title", "测试");
        assertEquals("读完一章", Ui.text(Ui.row(history, R.id.id_listview, 0), R.id.id_detail));
        // A tap on a note reopens it for editing; the new text replaces the old in row 0.
        Ui.tap(Ui.row(history, R.id.id_listview, 0));
        Ui.type(Ui.dialogView(), R.id.id_detail, "读完两章");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        assertEquals("读完两章", Ui.text(Ui.row(history, R.id.id_listview, 0), R.id.id_detail));

        Ui.tap(Ui.row(history, R.id.id_listview, 0).findViewById(R.id.id_del));
        Ui.sure();
        assertTrue(TomatoDetailBeanSqlUtil.getInstance().searchList("测试").isEmpty());
        assertEquals(0, Ui.rows(history, R.id.id_listview));

        // A note written directly to the table is listed when the history opens; the confirmed
        // menu action then deletes every note for the title and closes the screen.
        TomatoDetailBeanSqlUtil.getInstance().add(new TomatoDetailBean(null, "20261201080000000", "测试", "晨读"));
        history = Ui.open(TomatoItemActivity.class, "title", "测试");
        Ui.menu(history);
        Ui.sure();
        assertTrue(TomatoDetailBeanSqlUtil.getInstance().searchList("测试").isEmpty());
        assertTrue(history.isFinishing());

        // A session of an hour and a half, in a zone half an hour off the hour.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Asia/Kolkata is offset from UTC by a whole number of hours plus thirty minutes.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            TomatoActivity session = Ui.open(TomatoActivity.class, "title", "学习", "time", "90");
            Ui.wait(1);
            String left = ((com.robinhood.ticker.TickerView) session.findViewById(R.id.id_time)).getText();
            // 90 minutes is 1:30:00, so one second in the ticker must read 01:29:5x in this zone
            // too.
            assertTrue(left, left.matches("01:29:5\\d"));
        } finally {
            // Restoring the default zone in finally keeps the change from reaching later tests in
            // the same JVM, even when the assertion fails.
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void finishedTimersAreListedNewestFirstAndDeleted() {
        WorksBeanSqlUtil works = WorksBeanSqlUtil.getInstance();
        works.add(new WorksBean(null, "2026-12-01 10:00:00", "2026-12-01 11:30:05", "读书", "完成"));
        works.add(new WorksBean(null, "2026-12-02 08:00:00", null, "跑步", "计时中"));
        works.add(new WorksBean(null, "2026-12-03 09:00:00", "2026-12-03 09:00:30", "写作", "完成"));
        TimerHistoryActivity history = Ui.open(TimerHistoryActivity.class);
        // The running entry, with no end time, is left out; only the two finished ones are listed.
        assertEquals(2, Ui.rows(history, R.id.id_listview));
        // Newest start first: the third entry's 30 seconds show with no hour or minute part, while
        // the first entry's 10:00:00 to 11:30:05 shows as 1 hour 30 minutes 5 seconds.
        assertEquals("【写作】时长：30秒", Ui.text(Ui.row(history, R.id.id_listview, 0), android.R.id.text1));
        assertEquals("【读书】时长：1时30分5秒", Ui.text(Ui.row(history, R.id.id_listview, 1), android.R.id.text1));

        Ui.tap(Ui.row(history, R.id.id_listview, 0));
        Ui.cancel();
        Ui.sure();
        assertEquals(2, works.searchAll().size());
        // After the two dialog answers one finished entry is gone from the table, three rows down
        // to two, and from the list.
        assertEquals(1, Ui.rows(history, R.id.id_listview));
    }

    @Test
    public void aPersonIsAddedToTheLifeTableEditedAndDeleted() {
        LifeActivity life = Ui.open(LifeActivity.class);
        Ui.tap(Ui.row(life, R.id.id_gridview_relation, 0));
        // An empty relation cell asks whether to add data for it; confirming opens the entry
        // dialog.
        assertEquals("当前还没有【自己】的数据，是否添加？", Ui.message());
        Ui.sure();
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_save));
        assertEquals("请输入名字", Ui.toast());
        Ui.type(dialog, R.id.id_name, "小明");
        Ui.tap(dialog.findViewById(R.id.id_save));
        // The name is checked before the birthday, each with its own toast.
        assertEquals("请选择出生日期", Ui.toast());
        Ui.abroad(() -> {
            Ui.tap(dialog.findViewById(R.id.id_chose_birthday));
            Ui.date(1990, 6, 15);
        });
        Ui.tap(dialog.findViewById(R.id.id_chose_age));
        // The age picked here, 80, sets the life grid to 80 cells.
        Ui.pick("80");
        Ui.tap(dialog.findViewById(R.id.id_save));
        // A retire value is stored although none was chosen in the dialog, and the birthday is
        // zero-padded.
        assertEquals("65岁", LifeBeanSqlUtil.getInstance().searchOne("小明").retire);
        assertEquals("1990年06月15日", LifeBeanSqlUtil.getInstance().searchOne("小明").birthday);
        assertEquals("【小明】的生命表", Ui.text(life, R.id.id_name));
        assertEquals(80, Ui.rows(life, R.id.id_gridview));

        // A second person may not take a name that is already there.
        Ui.tap(Ui.row(life, R.id.id_gridview_relation, 2));
        Ui.sure();
        Ui.type(Ui.dialogView(), R.id.id_name, "小明");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_save));
        // A second person under an existing name is refused with a toast.
        assertEquals("该数据已存在，请清新输入姓名", Ui.toast());

        Ui.tap(life, R.id.id_name);
        Ui.type(Ui.dialogView(), R.id.id_name, "大明");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_save));
        // Renaming through the name field moves the person to the new name; nothing stays under
        // the old one.
        assertNull(LifeBeanSqlUtil.getInstance().searchOne("小明"));
        assertEquals("【大明】的生命表", Ui.text(life, R.id.id_name));

        Ui.tap(life, R.id.id_name);
        Ui.tap(Ui.dialogView().findViewById(R.id.id_del));
        Ui.sure();
        // Deleting the one person after confirmation empties the table.
        assertTrue(LifeBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    @Test
    public void theLifeModelScreenTurnsItsMusicOnAndOff() {
        LifeModelActivity model = Ui.open(LifeModelActivity.class);
        android.view.ViewGroup bar = model.findViewById(R.id.id_title_bar);
        // The music icon is found by position, as child 3 of the title bar.
        ImageView music = (ImageView) bar.getChildAt(3);
        Ui.wait(3);
        // After three seconds the icon shows the music drawable; the menu action switches it to
        // music2.
        assertEquals(R.drawable.music, shadowOf(music.getDrawable()).getCreatedFromResId());
        Ui.menu(model);
        assertEquals(R.drawable.music2, shadowOf(music.getDrawable()).getCreatedFromResId());
        Ui.tap(model, R.id.id_free);
        // Tapping id_free gives it the bg_blue background.
        assertEquals(R.drawable.bg_blue, shadowOf(model.findViewById(R.id.id_free).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theFireworksPlayAndEnd() {
        // Frames run only as the clock moves, so the car's laps, scheduled over forty minutes,
        // stay pending.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // A controller, so the test can drive the screen's lifecycle through to destroy at the
        // end.
        org.robolectric.android.controller.ActivityController<FireFlowerActivity> screen = Ui.start(FireFlowerActivity.class);
        FireFlowerActivity fireworks = screen.get();
        View sky = fireworks.findViewById(R.id.id_fireflower);
        assertEquals(View.GONE, sky.getVisibility());
        Ui.tap(fireworks, R.id.id_start);
        // The sky view stays gone until start is tapped.
        assertEquals(View.VISIBLE, sky.getVisibility());
        Ui.wait(5);
        // Five seconds after the start the countdown reads 10.
        assertEquals("倒计时：10", Ui.text(fireworks, R.id.id_time));
        Ui.wait(11);
        // Eleven seconds later the end prompt appears.
        assertEquals("烟花燃放完毕，是否再来一次？", Ui.message());
        Ui.cancel();
        Ui.wait(1);
        // Once the prompt is declined, the screen is finishing a second later.
        assertTrue(fireworks.isFinishing());
        // No lap stays scheduled once the screen is gone.
        screen.pause().stop().destroy();
        Ui.idle();
        // A last scheduled time of zero means the main looper holds no pending task after destroy.
        assertEquals(java.time.Duration.ZERO, org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).getLastScheduledTaskTime());
    }
}
