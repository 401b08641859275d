/*
 * Drives the plan screens through their widgets under Robolectric and checks each result twice, in
 * the views and in the SqlUtil tables behind them. Four flows are covered: a month plan is saved,
 * listed, reopened and deleted; a day template's timed entries are sorted, clash, are edited and
 * are cleared; a lesson is placed in the timetable grid; and a titled plan is created, renamed and
 * deleted. Where one screen launches another, the test reads the started intent with Ui.next and
 * opens the target itself with that intent's extras, so the second screen sees exactly what the
 * first passed on.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.syvolin.times.Activity.PlanActivity;
import com.syvolin.times.Activity.PlanModelActivity;
import com.syvolin.times.Plan.HistoryPlanActivity;
import com.syvolin.times.Plan.LessonActivity;
import com.syvolin.times.Plan.MyModelActivity;
import com.syvolin.times.Plan.MyTimetableActivity;
import com.syvolin.times.Plan.ShowPlanActivity;
import com.syvolin.times.TimesBean.Sql.DayPlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.ImportantBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.MonthPlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PlanDetailBeanSqlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Before
    public void init() {
        Ui.init();
    }

    @Test
    public void aMonthPlanIsCreatedListedReopenedAndDeleted() {
        HistoryPlanActivity history = Ui.open(HistoryPlanActivity.class);
        Ui.menu(history);
        // The history menu only starts an intent here; the assertion checks its target class, and
        // the test then opens that screen itself.
        assertEquals(ShowPlanActivity.class.getName(), Ui.next(history).getComponent().getClassName());

        ShowPlanActivity plan = Ui.open(ShowPlanActivity.class, "time", "2026年02月");
        // The "time" extra is a month key; February of a non-leap year gives 28 list rows, one per
        // day.
        assertEquals(28, Ui.rows(plan, R.id.id_listview));
        Ui.type(plan.getWindow().getDecorView(), R.id.id_title, "二月目标");
        // Row index 4 is the fifth day, which is why the detail and important flag are later
        // looked up under the key ending in 05日.
        Ui.tap(Ui.row(plan, R.id.id_listview, 4));
        Ui.type(Ui.dialogView(), R.id.id_detail, "交报告");
        // Tapping id_import is what puts a row in the important table checked below and leaves the
        // import marker visible on reopening.
        Ui.tap(Ui.dialogView().findViewById(R.id.id_import));
        Ui.tap(Ui.dialogView().findViewById(R.id.id_save));
        // The toast checked next follows the screen's menu action; only after it does the test
        // look for the day's detail and flag in their tables.
        Ui.menu(plan);
        assertEquals("保存成功", Ui.toast());
        assertEquals("交报告", PlanDetailBeanSqlUtil.getInstance().searchOne("2026年02月05日").getDetail());
        assertNotNull(ImportantBeanSqlUtil.getInstance().searchOne("2026年02月05日"));

        history = Ui.open(HistoryPlanActivity.class);
        // A fresh history screen lists the one saved month as a single grid cell, titled with the
        // month key plus a fixed suffix.
        assertEquals(1, Ui.rows(history, R.id.id_gridview));
        View cell = Ui.row(history, R.id.id_gridview, 0);
        assertEquals("2026年02月行程计划", Ui.text(cell, R.id.id_title));
        Ui.tap(cell);
        Intent open = Ui.next(history);
        // Reopening with the extra taken from the cell's intent shows that the title, the fifth
        // row's detail and its import marker are all read back from storage.
        plan = Ui.open(ShowPlanActivity.class, "time", open.getStringExtra("time"));
        assertEquals("二月目标", Ui.text(plan, R.id.id_title));
        assertEquals("交报告", Ui.text(Ui.row(plan, R.id.id_listview, 4), R.id.id_detail));
        assertEquals(View.VISIBLE, Ui.row(plan, R.id.id_listview, 4).findViewById(R.id.id_import).getVisibility());

        // After the confirmed delete, the grid is empty and all three tables, for month plans, day
        // details and important flags, hold no rows, so deleting a month also removes its days.
        Ui.tap(cell.findViewById(R.id.id_del));
        Ui.sure();
        assertEquals(0, Ui.rows(history, R.id.id_gridview));
        assertTrue(MonthPlanBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertTrue(PlanDetailBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertTrue(ImportantBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    /**
     * Adds one template entry at hour:30 with the given text through the add dialog; the pause
     * puts each call in a different second, so a refused entry can only come from its time slot.
     */
    private static void entry(MyModelActivity model, int hour, String detail) throws InterruptedException {
        // Entries are keyed by the second they are saved in.
        Thread.sleep(1000);
        Ui.tap(model, R.id.id_add);
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_time));
        // The minute is fixed at 30, so hour 9 shows as 09:30 and hour 7 as 07:30.
        Ui.time(hour, 30);
        Ui.type(dialog, R.id.id_detail, detail);
        Ui.tap(dialog.findViewById(R.id.id_save));
    }

    @Test
    public void aDayTemplateIsEditedAndDeleted() throws InterruptedException {
        MyModelActivity model = Ui.open(MyModelActivity.class, "day", "工作日");
        assertEquals("工作日", Ui.text(model, R.id.id_name));
        entry(model, 9, "晨会");
        entry(model, 7, "跑步");
        assertEquals(2, Ui.rows(model, R.id.id_day_listview));
        // Although 09:30 was added first, row 0 is the 07:30 entry: the list is ordered by time,
        // not by insertion.
        assertEquals("07:30", Ui.text(Ui.row(model, R.id.id_day_listview, 0), R.id.id_time));
        entry(model, 9, "写代码");
        // A second entry at 09:30 is refused with a toast; the count of one after the single
        // delete below confirms it was never stored.
        assertEquals("该时段已有安排，请重新选择时间!", Ui.toast());

        // After sorting, row 1 is the 09:30 entry; its detail changes in place and it stays in row
        // 1.
        Ui.tap(Ui.row(model, R.id.id_day_listview, 1));
        Ui.type(Ui.dialogView(), R.id.id_detail, "周会");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_save));
        assertEquals("周会", Ui.text(Ui.row(model, R.id.id_day_listview, 1), R.id.id_detail));

        Ui.tap(Ui.row(model, R.id.id_day_listview, 1));
        Ui.tap(Ui.dialogView().findViewById(R.id.id_del));
        Ui.sure();
        assertEquals(1, Ui.rows(model, R.id.id_day_listview));

        // An edit dialog closed without saving leaves the add button adding.
        Ui.tap(Ui.row(model, R.id.id_day_listview, 0));
        Ui.dialog().dismiss();
        // With row 0's dialog dismissed unsaved, this 10:30 entry raises the count to two instead
        // of overwriting row 0.
        entry(model, 10, "读书");
        assertEquals(2, Ui.rows(model, R.id.id_day_listview));

        Ui.menu(model);
        Ui.sure();
        // The confirmed menu action removes every entry stored under the template's name and
        // closes the screen.
        assertTrue(DayPlanBeanSqlUtil.getInstance().searchListDay("工作日").isEmpty());
        assertTrue(model.isFinishing());
    }

    @Test
    public void aLessonIsSetAndShownInTheTimetable() {
        MyTimetableActivity timetable = Ui.open(MyTimetableActivity.class);
        assertEquals(40, Ui.rows(timetable, R.id.id_gridview));
        Ui.tap(Ui.row(timetable, R.id.id_gridview, 6));
        Intent intent = Ui.next(timetable);
        // Cell index 6 hands on num "7": the number counts from one.
        assertEquals("7", intent.getStringExtra("num"));
        // Empty subject, room and teacher extras open the lesson editor as for a blank cell.
        LessonActivity lesson = Ui.open(LessonActivity.class, "num", "7", "subject", "", "room", "", "teacher", "");
        Ui.tap(lesson, R.id.id_chose_subject);
        Ui.pick("数学");
        Ui.type(lesson.getWindow().getDecorView(), R.id.id_edit_room, "301");
        Ui.tap(lesson, R.id.id_done);
        timetable = Ui.open(MyTimetableActivity.class);
        assertEquals(40, Ui.rows(timetable, R.id.id_gridview));
        // The reopened grid, still 40 cells, shows the picked subject and typed room in cell 6, so
        // the lesson was stored under num 7.
        assertEquals("数学", Ui.text(Ui.row(timetable, R.id.id_gridview, 6), R.id.id_subject));
        assertEquals("301", Ui.text(Ui.row(timetable, R.id.id_gridview, 6), R.id.id_room));
    }

    @Test
    public void aPlanIsCreatedListedEditedAndDeleted() {
        PlanActivity plans = Ui.open(PlanActivity.class);
        // With no plans stored, opening the list asks at once whether to add one; confirming
        // starts PlanModelActivity.
        assertEquals("当前还没有时间管理项目，是否添加？", Ui.message());
        Ui.sure();
        assertEquals(PlanModelActivity.class.getName(), Ui.next(plans).getComponent().getClassName());

        PlanModelActivity model = Ui.open(PlanModelActivity.class);
        Ui.tap(model, R.id.id_done);
        assertEquals("请输入项目标题！", Ui.toast());
        Ui.type(model.getWindow().getDecorView(), R.id.id_title, "季度总结");
        Ui.tap(model, R.id.id_type);
        Ui.pick("工作");
        // The lambda below needs an effectively final variable, and model is reassigned later, so
        // it gets this copy.
        PlanModelActivity editor = model;
        Ui.abroad(() -> {
            Ui.tap(editor, R.id.id_day);
            Ui.date(2026, 12, 30);
        });
        // The month argument counts from one: passing 12 shows the twelfth month, zero-padded, in
        // the day field.
        assertEquals("2026年12月30日", Ui.text(model, R.id.id_day));
        Ui.tap(model, R.id.id_impotent_dialog);
        Ui.sure();
        Ui.tap(model, R.id.id_done);
        assertTrue(model.isFinishing());

        plans = Ui.open(PlanActivity.class);
        assertEquals(1, Ui.rows(plans, R.id.id_listview));
        assertEquals("季度总结", Ui.text(Ui.row(plans, R.id.id_listview, 0), R.id.id_title));
        Ui.tap(Ui.row(plans, R.id.id_listview, 0));
        // The row tap hands on the plan's key in "time", which the editor uses to load it.
        String time = Ui.next(plans).getStringExtra("time");
        model = Ui.open(PlanModelActivity.class, "time", time);
        assertEquals("季度总结", Ui.text(model, R.id.id_title));
        Ui.type(model.getWindow().getDecorView(), R.id.id_title, "年度总结");
        Ui.tap(model, R.id.id_done);
        // After renaming, nothing is stored under the old key any more, while the list still shows
        // the plan in row 0 with its new title.
        assertNull(PlanBeanSqlUtil.getInstance().searchOne(time));
        plans = Ui.open(PlanActivity.class);
        assertEquals("年度总结", Ui.text(Ui.row(plans, R.id.id_listview, 0), R.id.id_title));

        // The delete control sits inside the row and needs confirmation; afterwards both the table
        // and the list are empty.
        Ui.tap(Ui.row(plans, R.id.id_listview, 0).findViewById(R.id.id_del));
        Ui.sure();
        assertTrue(PlanBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(0, Ui.rows(plans, R.id.id_listview));
    }
}
