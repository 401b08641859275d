/*
 * Robolectric tests that host the develop tab's fragment in a plain activity and drive it with
 * taps through the shared Ui helpers. They cover the sub-tab panels, the habit lifecycle, the
 * check-in board and its running-check-in banner, the focus, brain and game tiles, and the ideas
 * list. Each test builds the tab through developTab. It then checks results in three ways: on
 * screen, through the toasts, dialogs and started intents that Ui reports, and in the rows the
 * SqlUtil singletons return. Where a test needs a later state, it writes rows straight to the
 * database and builds a fresh tab so the fragment reads them.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.syvolin.times.Activity.SettingActivity;
import com.syvolin.times.Brains.BrainsActivity;
import com.syvolin.times.Brains.FourTuiliActivity;
import com.syvolin.times.Brains.ShuDuActivity;
import com.syvolin.times.Brains.ThoughtActivity;
import com.syvolin.times.Develop.CheckWordActivity;
import com.syvolin.times.Develop.CompetitionActivity;
import com.syvolin.times.Develop.HabitActivity;
import com.syvolin.times.Develop.MagicActivity;
import com.syvolin.times.Develop.NumberActivity;
import com.syvolin.times.Develop.PhotoActivity;
import com.syvolin.times.Develop.PinTuActivity;
import com.syvolin.times.Develop.RecordNotimeActivity;
import com.syvolin.times.Develop.RecordTimeActivity;
import com.syvolin.times.Develop.SameActivity;
import com.syvolin.times.Develop.SquareActivity;
import com.syvolin.times.Develop.StarActivity;
import com.syvolin.times.TimesBean.Sql.DakaDetailBean;
import com.syvolin.times.TimesBean.Sql.DakaDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitDetailBean;
import com.syvolin.times.TimesBean.Sql.HabitDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.IdeaBeanSqlUtil;
import com.syvolin.times.TimesFragment.DevelopFragment;
import com.syvolin.times.Util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevelopTabTest {

    /**
     * Runs the shared Ui setup before every test; each test below reads toasts, dialogs and
     * started intents only through Ui after this call.
     */
    @Before
    public void init() {
        Ui.init();
    }

    /**
     * Builds a plain AppCompatActivity through Robolectric's setup, gives it to the
     * DevelopFragment constructor, and returns whatever TimeTabTest.host returns for that
     * fragment. Tests call it again after seeding rows so that a new fragment loads them.
     */
    private static AppCompatActivity developTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return TimeTabTest.host(new DevelopFragment(host));
    }

    /**
     * Looks through the grid's rows by index and returns the first whose textId view reads exactly
     * name; for example, "阅读" under id_title finds the habit's cell. A missing name ends the loop
     * with an AssertionError naming it, so the test fails with a readable message instead of
     * returning null.
     */
    private static View tile(AppCompatActivity tab, int grid, int textId, String name) {
        for (int i = 0; i < Ui.rows(tab, grid); i++) {
            View row = Ui.row(tab, grid, i);
            if (Ui.text(row, textId).equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not in the grid");
    }

    /**
     * The order matters: the add button opens the dialog, id_chose opens the list that Ui.pick
     * selects from, and only then does id_done confirm with the chosen title.
     */
    private static void addHabit(AppCompatActivity tab, String title) {
        Ui.tap(tab, R.id.id_add_habit);
        View dialog = Ui.dialogView();
        Ui.tap(dialog.findViewById(R.id.id_chose));
        Ui.pick(title);
        Ui.tap(dialog.findViewById(R.id.id_done));
    }

    @Test
    public void theSubTabsSwitchAndTheTitleButtonOpensTheSettings() {
        AppCompatActivity tab = developTab();
        // Each pair is a sub-tab button and the panel it must show. Brains and games map to
        // id_part_focus like focus, so those three share one panel.
        int[][] tabs = {{R.id.id_daka, R.id.id_part_daka}, {R.id.id_focus, R.id.id_part_focus}, {R.id.id_brains, R.id.id_part_focus},
                {R.id.id_games, R.id.id_part_focus}, {R.id.id_ideas, R.id.id_part_ideas}, {R.id.id_habit, R.id.id_part_habit}};
        for (int[] sub : tabs) {
            Ui.tap(tab, sub[0]);
            assertEquals(View.VISIBLE, tab.findViewById(sub[1]).getVisibility());
        }
        ViewGroup bar = tab.findViewById(R.id.id_title_bar);
        // The settings button is reached as the title bar's first child, because it is not looked
        // up by its own id.
        Ui.tap(bar.getChildAt(0));
        assertEquals(SettingActivity.class.getName(), Ui.next(tab).getComponent().getClassName());
    }

    @Test
    public void aHabitIsCreatedCheckedInAndItsHistoryOpenedAndASecondOneAsksForVip() {
        AppCompatActivity tab = developTab();
        addHabit(tab, "阅读");
        assertNotNull(HabitBeanSqlUtil.getInstance().searchOne("阅读"));
        View habit = tile(tab, R.id.id_gridview_habit, R.id.id_title, "阅读");
        // "开始养成" is what the tile shows before the first check-in.
        assertEquals("开始养成", Ui.text(habit, R.id.id_num));

        Ui.tap(habit);
        // Cancelling the first dialog with no check-ins yet gives the not-started toast. After a
        // check-in, the same cancel opens the history screen instead (see below).
        Ui.cancel();
        assertEquals("该习惯您还未开始养成哦！", Ui.toast());
        Ui.tap(habit);
        Ui.sure();
        assertEquals("打卡成功！", Ui.toast());
        habit = tile(tab, R.id.id_gridview_habit, R.id.id_title, "阅读");
        // Progress reads check-ins over 21 days; one check-in gives "1/21".
        assertEquals("1/21", Ui.text(habit, R.id.id_num));
        assertEquals("已打卡", Ui.text(habit, R.id.id_todo));
        Ui.tap(habit);
        Ui.sure();
        assertEquals("您今天已打卡！", Ui.toast());
        // The refused second check-in on the same day must not add a row.
        assertEquals(1, HabitDetailBeanSqlUtil.getInstance().searchList("阅读").size());
        Ui.tap(habit);
        Ui.cancel();
        Intent history = Ui.next(tab);
        assertEquals(HabitActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("阅读", history.getStringExtra("title"));

        // After 21 check-ins the habit is formed and congratulates.
        for (int day = 2; day <= 21; day++) {
            // Adds 20 rows dated "202012" + (day + 10) + "080000000"; day 2 gives 20201212…, day
            // 21 gives 20201231…. Together with today's check-in, that makes 21.
            HabitDetailBeanSqlUtil.getInstance().add(new HabitDetailBean(null, "202012" + (day + 10) + "080000000", "", "阅读"));
        }
        // A fresh tab is needed so that the fragment reloads the habit with its 21 records.
        tab = developTab();
        habit = tile(tab, R.id.id_gridview_habit, R.id.id_title, "阅读");
        assertEquals("太棒了！习惯已养成！", Ui.text(habit, R.id.id_num));
        Ui.tap(habit);
        assertEquals("太棒了！您已经连续21天打卡成功！！", Ui.message());

        Ui.tap(tab, R.id.id_add_habit);
        // With one habit already present, the add button answers with the membership message
        // instead of opening the add dialog.
        assertTrue(Ui.message().startsWith("您还不是会员，非会员只能养成一个习惯"));
    }

    @Test
    public void theCheckInBoardOpensItsScreensAndTheBannerFinishesTheRunningOne() {
        AppCompatActivity tab = developTab();
        Ui.tap(tab, R.id.id_daka);
        Ui.tap(tile(tab, R.id.id_gridview_daka, R.id.id_title, "喝水"));
        Intent water = Ui.next(tab);
        assertEquals(RecordNotimeActivity.class.getName(), water.getComponent().getClassName());
        assertEquals("喝水", water.getStringExtra("name"));
        Ui.tap(tile(tab, R.id.id_gridview_daka, R.id.id_title, "阅读"));
        Intent read = Ui.next(tab);
        assertEquals(RecordTimeActivity.class.getName(), read.getComponent().getClassName());

        // Writes a "打卡中" row for 阅读, using the "type" extra the tile just sent, so the rebuilt
        // board treats it as the running check-in.
        DakaDetailBeanSqlUtil.getInstance().add(new DakaDetailBean(null, TimeUtils.getCurrentTime(), "阅读", read.getStringExtra("type"), "打卡中", null));
        // While frames run only as the clock moves, the tab's animators keep running.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        tab = developTab();
        Ui.tap(tab, R.id.id_daka);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_show_ongoing).getVisibility());
        Ui.tap(tile(tab, R.id.id_gridview_daka, R.id.id_title, "跑步"));
        // While 阅读 is running, starting another item is refused with a toast that names it.
        assertEquals("当前阅读正在打卡中，请先结束打卡!", Ui.toast());
        // Tab taps refresh the board; the add button and the running check-in's image keep one
        // animator each.
        for (int i = 0; i < 3; i++) {
            Ui.tap(tab, R.id.id_habit);
            Ui.tap(tab, R.id.id_daka);
        }
        // Exactly two animators after three refreshes: the refreshes must not stack new ones.
        assertEquals(2, Ui.animators());
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // The frames held meanwhile run, and with them what waits for them.
        Ui.wait(1);
        // Tapping the running check-in's image and confirming ends it. The row's state becomes
        // "打卡完成" and the banner hides.
        Ui.tap(tab, R.id.id_img_daka);
        Ui.sure();
        assertEquals("太棒了，打卡成功！", Ui.toast());
        assertEquals("打卡完成", DakaDetailBeanSqlUtil.getInstance().searchListName("阅读").get(0).getState());
        assertEquals(View.GONE, tab.findViewById(R.id.id_show_ongoing).getVisibility());
    }

    @Test
    public void everyFocusBrainAndGameTileOpensItsScreen() {
        AppCompatActivity tab = developTab();
        // Each entry holds the sub-tab to select, the tile name, and the activity it must start.
        // All three sub-tabs fill the same id_gridview_focus, so the grid is searched by name
        // after each switch.
        Object[][] tiles = {
                {R.id.id_focus, "数字记忆", NumberActivity.class}, {R.id.id_focus, "两两配对", SameActivity.class},
                {R.id.id_focus, "图形速记", PhotoActivity.class}, {R.id.id_focus, "舒尔特方格", SquareActivity.class},
                {R.id.id_focus, "文字检索", CheckWordActivity.class}, {R.id.id_brains, "脑力风暴", ThoughtActivity.class},
                {R.id.id_brains, "空间折叠", BrainsActivity.class}, {R.id.id_brains, "一笔成画", BrainsActivity.class},
                {R.id.id_brains, "三阶幻方", BrainsActivity.class}, {R.id.id_brains, "四阶推理", FourTuiliActivity.class},
                {R.id.id_brains, "九宫数独", ShuDuActivity.class}, {R.id.id_games, "快乐拼图", PinTuActivity.class},
                {R.id.id_games, "终极对战", CompetitionActivity.class}, {R.id.id_games, "十二星座", StarActivity.class},
                {R.id.id_games, "街头魔术", MagicActivity.class}};
        for (Object[] t : tiles) {
            Ui.tap(tab, (Integer) t[0]);
            Ui.tap(tile(tab, R.id.id_gridview_focus, R.id.id_name, (String) t[1]));
            Intent intent = Ui.next(tab);
            // The tile name is the failure message, so a mismatch names the tile that failed.
            assertEquals(t[1] + "", ((Class<?>) t[2]).getName(), intent.getComponent().getClassName());
            // BrainsActivity serves three tiles, which it tells apart by a "type" extra equal to
            // the tile name.
            if (t[2] == BrainsActivity.class) {
                assertEquals(t[1], intent.getStringExtra("type"));
            }
        }
    }

    @Test
    public void ideasAreAddedEditedSharedAndDeleted() {
        AppCompatActivity tab = developTab();
        Ui.tap(tab, R.id.id_ideas);
        // With no ideas stored, the empty-state view is visible.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_empty_ideas).getVisibility());
        Ui.tap(tab, R.id.id_add_ideas);
        // Confirming with neither title nor content is refused, and the dialog is fetched again
        // for the next input.
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        assertEquals("请输入标题或内容！", Ui.toast());
        Ui.type(Ui.dialogView(), R.id.id_title, "早起");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        assertEquals("添加成功！", Ui.toast());
        assertEquals(1, Ui.rows(tab, R.id.id_listview_ideas));

        // Tapping a row reopens the dialog for that idea; saving reports "修改成功！" and updates the
        // stored content.
        Ui.tap(Ui.row(tab, R.id.id_listview_ideas, 0));
        Ui.type(Ui.dialogView(), R.id.id_content, "六点起床");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        assertEquals("修改成功！", Ui.toast());
        assertEquals("六点起床", IdeaBeanSqlUtil.getInstance().searchAll().get(0).getContent());

        Ui.row(tab, R.id.id_listview_ideas, 0).performLongClick();
        Ui.pick("分享");
        // Sharing starts a chooser, so the actual share intent is read from its EXTRA_INTENT.
        Intent chooser = Ui.next(tab);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("内容: 六点起床"));

        Ui.row(tab, R.id.id_listview_ideas, 0).performLongClick();
        Ui.pick("删除");
        // Deleting asks for confirmation. Once the last idea is gone, the table is empty and the
        // empty-state view returns.
        Ui.sure();
        assertTrue(IdeaBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_empty_ideas).getVisibility());
    }
}
