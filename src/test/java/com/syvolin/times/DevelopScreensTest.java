/*
 * Robolectric tests of the training games and check-in screens. They cover the Schulte grid,
 * number and picture memory, pair matching, character search, timed and untimed check-ins, habits
 * and the explanation page. Helpers locate grid cells by their shown text or by the resource id of
 * their picture. Games are played through taps, and results are verified in both the screen and
 * the SqlUtil stores.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.syvolin.times.Develop.CheckWordActivity;
import com.syvolin.times.Develop.ExplainActivity;
import com.syvolin.times.Develop.HabitActivity;
import com.syvolin.times.Develop.NumberActivity;
import com.syvolin.times.Develop.PhotoActivity;
import com.syvolin.times.Develop.RecordNotimeActivity;
import com.syvolin.times.Develop.RecordTimeActivity;
import com.syvolin.times.Develop.SameActivity;
import com.syvolin.times.Develop.SquareActivity;
import com.syvolin.times.TimesBean.Sql.DakaDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitBean;
import com.syvolin.times.TimesBean.Sql.HabitBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitDetailBean;
import com.syvolin.times.TimesBean.Sql.HabitDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.ScoreBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.SquareBean;
import com.syvolin.times.TimesBean.Sql.SquareBeanSqlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DevelopScreensTest {

    @Before
    public void init() {
        Ui.init();
    }

    /** The position of the grid cell whose text is text, or -1. */
    private static int cell(Activity activity, int grid, int textId, String text) {
        for (int i = 0; i < Ui.rows(activity, grid); i++) {
            View row = Ui.row(activity, grid, i);
            if (row.getVisibility() == View.VISIBLE && text.equals(Ui.text(row, textId))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Collects the non-empty texts of all rows in row order, skipping blank cells.
     */
    private static List<String> shown(Activity activity, int grid, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < Ui.rows(activity, grid); i++) {
            String text = Ui.text(Ui.row(activity, grid, i), textId);
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    /**
     * Returns the resource id the cell's drawable was created from, or 0 when the cell has no
     * drawable.
     */
    private static int picture(Activity activity, int grid, int position) {
        ImageView image = Ui.row(activity, grid, position).findViewById(R.id.id_img);
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSchulteGridIsWonInOrderAndItsHistoryDeleted() {
        SquareActivity square = Ui.open(SquareActivity.class);
        Ui.tap(square, R.id.id_best);
        assertEquals("没有数据！", Ui.toast());
        Ui.tap(square, R.id.id_start);
        // The grid holds 49 numbers, and tapping 1 through 49 in order wins the round.
        for (int n = 1; n <= 49; n++) {
            Ui.tap(Ui.row(square, R.id.id_gridview, cell(square, R.id.id_gridview, R.id.id_num, "" + n)));
        }
        assertEquals("挑战成功！", Ui.message());
        // Cancelling the success dialog closes the screen, and one record of type 舒尔特方格 must have
        // been stored.
        Ui.cancel();
        assertTrue(square.isFinishing());
        assertEquals(1, SquareBeanSqlUtil.getInstance().searchListType("舒尔特方格").size());

        square = Ui.open(SquareActivity.class);
        Ui.tap(square, R.id.id_start);
        // With a stored record, the best label shows 最好记录：.
        assertTrue(Ui.text(square, R.id.id_best).startsWith("最好记录："));
        // A wrong number ends the round.
        Ui.tap(Ui.row(square, R.id.id_gridview, cell(square, R.id.id_gridview, R.id.id_num, "7")));
        assertEquals("挑战失败！", Ui.message());
        Ui.sure();
        // The best-record list deletes the chosen entry after a confirmation, which leaves no
        // records of this type.
        Ui.tap(square, R.id.id_best);
        shadowOf(Ui.alert()).clickOnItem(0);
        Ui.idle();
        Ui.sure();
        assertTrue(SquareBeanSqlUtil.getInstance().searchListType("舒尔特方格").isEmpty());
    }

    @Test
    public void numberMemoryAdvancesOnTheNewNumberAndStoresTheBestLevel() {
        NumberActivity game = Ui.open(NumberActivity.class);
        Ui.tap(game, R.id.id_start);
        assertEquals("第1关", Ui.text(game, R.id.id_Num));
        // Tapping a blank cell is rejected with a toast and does not end the game.
        Ui.tap(Ui.row(game, R.id.id_gridview, cell(game, R.id.id_gridview, R.id.id_num, "")));
        assertEquals("请点击图标！", Ui.toast());
        // The one number shown on level 1 is the right tap. After a one-second wait, level 2 shows
        // one new number, found by removing the old numbers from the shown set.
        List<String> before = shown(game, R.id.id_gridview, R.id.id_num);
        Ui.tap(Ui.row(game, R.id.id_gridview, cell(game, R.id.id_gridview, R.id.id_num, before.get(0))));
        Ui.wait(1);
        assertEquals("第2关", Ui.text(game, R.id.id_Num));
        List<String> after = shown(game, R.id.id_gridview, R.id.id_num);
        after.removeAll(before);
        Ui.tap(Ui.row(game, R.id.id_gridview, cell(game, R.id.id_gridview, R.id.id_num, after.get(0))));
        Ui.wait(1);
        assertEquals("第3关", Ui.text(game, R.id.id_Num));
        // An old number is a wrong answer: ending the run stores the level.
        Ui.tap(Ui.row(game, R.id.id_gridview, cell(game, R.id.id_gridview, R.id.id_num, before.get(0))));
        // Tapping an old number counts as wrong and offers a revive. Cancelling ends the game and
        // stores the reached level, 3, as the string "3".
        assertEquals("回答错误，是否复活？", Ui.dialogTitle());
        Ui.cancel();
        assertTrue(game.isFinishing());
        assertEquals("3", ScoreBeanSqlUtil.getInstance().searchOne("数字记忆").scorelevel);
        game = Ui.open(NumberActivity.class);
        // A reopened screen shows the stored best level in its title bar.
        assertEquals("最高记录：第3关", Ui.barTitle(game));
    }

    private static List<Integer> pictures(Activity activity) {
        List<Integer> shown = new ArrayList<>();
        // Counts the cells in the 36-cell grid whose picture is not the gray back.
        for (int i = 0; i < 36; i++) {
            int picture = picture(activity, R.id.id_gridview, i);
            if (picture != R.drawable.bg_gray) {
                shown.add(picture);
            }
        }
        return shown;
    }

    /**
     * Taps the first cell showing picture. A missing picture fails the test at once with its own
     * message.
     */
    private static void tapPicture(Activity activity, int picture) {
        for (int i = 0; i < 36; i++) {
            if (picture(activity, R.id.id_gridview, i) == picture) {
                Ui.tap(Ui.row(activity, R.id.id_gridview, i));
                return;
            }
        }
        throw new AssertionError("no such picture");
    }

    @Test
    public void pictureMemoryAdvancesOnTheNewPictureAndEndsOnAnOldOne() {
        PhotoActivity game = Ui.open(PhotoActivity.class);
        Ui.tap(game, R.id.id_start);
        List<Integer> before = pictures(game);
        // Level n shows n pictures: 1, then 2, then 3 after each correct tap and a one-second
        // wait.
        assertEquals(1, before.size());
        tapPicture(game, before.get(0));
        Ui.wait(1);
        List<Integer> after = pictures(game);
        assertEquals(2, after.size());
        after.removeAll(before);
        tapPicture(game, after.get(0));
        Ui.wait(1);
        assertEquals(3, pictures(game).size());
        // The level-1 picture is old by now, so tapping it ends the run and stores level 3.
        tapPicture(game, before.get(0));
        assertEquals("回答错误！", Ui.dialogTitle());
        assertEquals("3", ScoreBeanSqlUtil.getInstance().searchOne("图形速记").scorelevel);
        // Trying again starts from level one.
        Ui.sure();
        assertEquals("第1关", Ui.text(game, R.id.id_Num));
        assertEquals(1, pictures(game).size());
        // A gray cell is a tap on no picture. Cancelling afterwards closes the game.
        tapPicture(game, R.drawable.bg_gray);
        Ui.cancel();
        assertTrue(game.isFinishing());
    }

    @Test
    public void pairsAreMatchedOnEachLevel() {
        SameActivity game = Ui.open(SameActivity.class);
        Ui.tap(game, R.id.id_start);
        // Start refuses until a difficulty level is picked.
        assertEquals("请选择难度等级！", Ui.toast());
        // Each row holds the level button, that level's grid and its memorising time in seconds:
        // 10, 15 and 20.
        int[][] levels = {{R.id.id_one, R.id.id_gridview1, 10}, {R.id.id_two, R.id.id_gridview2, 15}, {R.id.id_three, R.id.id_gridview3, 20}};
        for (int[] level : levels) {
            Ui.tap(game, level[0]);
            Ui.tap(game, R.id.id_start);
            int cards = Ui.rows(game, level[1]);
            int[] seen = new int[cards];
            // Records every card's picture while the cards are still face up, because after the
            // wait they all show the gray back.
            for (int i = 0; i < cards; i++) {
                seen[i] = picture(game, level[1], i);
            }
            Ui.tap(Ui.row(game, level[1], 0));
            // Taps during the memorising time are refused with a toast.
            assertEquals("图片记忆时间，不可答题！", Ui.toast());
            Ui.wait(level[2] + 1);
            assertEquals(R.drawable.bg_gray, picture(game, level[1], 0));
            // Pairs cards by recorded picture and zeroes seen[j] so a matched card is never used
            // again. For example, with A,B,A,B, i=0 pairs with j=2 and i=1 with j=3, while i=2 and
            // i=3 are skipped as zero.
            for (int i = 0; i < cards; i++) {
                for (int j = i + 1; j < cards && seen[i] != 0; j++) {
                    if (seen[j] == seen[i]) {
                        Ui.tap(Ui.row(game, level[1], i));
                        Ui.tap(Ui.row(game, level[1], j));
                        seen[j] = 0;
                    }
                }
            }
            assertEquals("太棒了！挑战成功!", Ui.text(game, R.id.id_time));
            // A cell built again, as on scrolling, keeps its matched card face up and closed.
            assertTrue(picture(game, level[1], 0) != R.drawable.bg_gray);
            assertTrue(!Ui.row(game, level[1], 0).isEnabled());
            // Menu and confirm return to the level choice before the next level starts.
            Ui.menu(game);
            Ui.sure();
            assertEquals(View.VISIBLE, game.findViewById(R.id.id_show_type).getVisibility());
        }

        Ui.tap(game, R.id.id_one);
        Ui.tap(game, R.id.id_start);
        int first = picture(game, R.id.id_gridview1, 0);
        int other = 1;
        // Finds the first card whose picture differs from card 0, so the two taps below are a
        // certain mismatch.
        while (picture(game, R.id.id_gridview1, other) == first) {
            other++;
        }
        // Waits 11 seconds, one more than level one's 10-second memorising time.
        Ui.wait(11);
        Ui.tap(Ui.row(game, R.id.id_gridview1, 0));
        Ui.tap(Ui.row(game, R.id.id_gridview1, other));
        assertEquals("抱歉，回答错误！", Ui.dialogTitle());
        Ui.sure();
        assertEquals(View.VISIBLE, game.findViewById(R.id.id_show_type).getVisibility());
    }

    @Test
    public void theCharacterSearchStoresItsTimeAndShowsTheBest() {
        CheckWordActivity game = Ui.open(CheckWordActivity.class);
        assertEquals(View.GONE, game.findViewById(R.id.id_best).getVisibility());
        Ui.menu(game);
        Ui.sure();
        List<String> order = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            order.add(Ui.text(Ui.row(game, R.id.id_gridview1, i), R.id.id_word));
        }
        // Tapping the 36 characters in gridview2 in gridview1's order wins and stores one 文字检索
        // record.
        for (String word : order) {
            Ui.tap(Ui.row(game, R.id.id_gridview2, cell(game, R.id.id_gridview2, R.id.id_word, word)));
        }
        assertEquals("太棒了，挑战成功！", Ui.toast());
        assertEquals(1, SquareBeanSqlUtil.getInstance().searchListType("文字检索").size());

        game = Ui.open(CheckWordActivity.class);
        assertTrue(Ui.text(game, R.id.id_best).startsWith("最高记录："));
        Ui.menu(game);
        Ui.sure();
        String wrong = Ui.text(Ui.row(game, R.id.id_gridview1, 1), R.id.id_word);
        // A wrong tap is tried only when the second character differs from the first, since an
        // equal one would be correct.
        if (!wrong.equals(Ui.text(Ui.row(game, R.id.id_gridview1, 0), R.id.id_word))) {
            Ui.tap(Ui.row(game, R.id.id_gridview2, cell(game, R.id.id_gridview2, R.id.id_word, wrong)));
            assertEquals("回答错误！", Ui.toast());
        }

        // A best run of 1000 seconds or more.
        SquareBeanSqlUtil.getInstance().delByID(SquareBeanSqlUtil.getInstance().searchListType("文字检索").get(0).getTime());
        SquareBeanSqlUtil.getInstance().add(new SquareBean(null, "20261201080000000", "文字检索", "20分00秒", 1200));
        game = Ui.open(CheckWordActivity.class);
        assertEquals("最高记录：20分00秒", Ui.text(game, R.id.id_best));
    }

    @Test
    public void aTimedCheckInIsStartedResumedEndedListedAndDeleted() {
        RecordTimeActivity record = Ui.open(RecordTimeActivity.class, "name", "阅读", "type", "学习打卡");
        Ui.menu(record);
        // Starting a check-in shows it as running and stores a record in state 打卡中.
        assertEquals("阅读中……", Ui.text(record, R.id.id_working));
        assertEquals("打卡中", DakaDetailBeanSqlUtil.getInstance().searchState("打卡中").getState());

        // Another check-in's screen shows no running session.
        RecordTimeActivity other = Ui.open(RecordTimeActivity.class, "name", "跑步", "type", "运动打卡");
        // A check-in with another name shows only its own name, not the running session.
        assertEquals("跑步", Ui.text(other, R.id.id_working));

        record = Ui.open(RecordTimeActivity.class, "name", "阅读", "type", "学习打卡");
        android.view.ViewGroup bar = record.findViewById(R.id.id_title_bar);
        // The third child of the title bar reads 结束 while a session for this name is running. The
        // shown time ending in 秒 means the timer is counting again after reopening.
        assertEquals("结束", ((android.widget.TextView) bar.getChildAt(2)).getText().toString());
        RecordTimeActivity reopened = record;
        Ui.until(() -> Ui.text(reopened, R.id.id_showtime).endsWith("秒"));
        Ui.menu(record);
        // Ending the session leaves no record in state 打卡中, marks the record 打卡完成 and lists it.
        assertNull(DakaDetailBeanSqlUtil.getInstance().searchState("打卡中"));
        assertEquals("打卡完成", DakaDetailBeanSqlUtil.getInstance().searchListName("阅读").get(0).getState());
        assertEquals(1, Ui.rows(record, R.id.id_listview));

        // Deleting through the row's dialogs removes the record from both the store and the list.
        Ui.tap(Ui.row(record, R.id.id_listview, 0));
        Ui.cancel();
        Ui.sure();
        assertTrue(DakaDetailBeanSqlUtil.getInstance().searchListName("阅读").isEmpty());
        assertEquals(0, Ui.rows(record, R.id.id_listview));
    }

    @Test
    public void aRunningCheckInDeletedFromTheListEndsAndLeavesNoTimer() throws InterruptedException {
        // Timer threads that exist before the screen opens are recorded so the final check counts
        // only new ones.
        java.util.Set<Thread> before = Ui.timers();
        org.robolectric.android.controller.ActivityController<RecordTimeActivity> screen =
                Ui.start(RecordTimeActivity.class, "name", "阅读", "type", "学习打卡");
        RecordTimeActivity record = screen.get();
        Ui.menu(record);
        screen.pause().resume();
        // Deletes the running session from the list. The following menu tap must not store it
        // again.
        Ui.tap(Ui.row(record, R.id.id_listview, 0));
        Ui.cancel();
        Ui.sure();
        Ui.menu(record);
        assertTrue(DakaDetailBeanSqlUtil.getInstance().searchListName("阅读").isEmpty());
        // Started again, then left with back.
        Ui.menu(record);
        screen.pause().stop().destroy();
        assertEquals(0, Ui.timersLeft(before));
    }

    @Test
    public void anUntimedCheckInIsStoredAndCountedForToday() {
        RecordNotimeActivity record = Ui.open(RecordNotimeActivity.class, "name", "喝水", "type", "常见打卡");
        assertEquals("我已喝水", Ui.text(record, R.id.id_done));
        // One tap stores one record. The title counts today's records, and the list shows that
        // record.
        Ui.tap(record, R.id.id_done);
        assertEquals("已保存一次喝水记录", Ui.toast());
        assertEquals("今天已喝水:1次", Ui.text(record, R.id.id_title));
        assertEquals(1, Ui.rows(record, R.id.id_listview));
    }

    @Test
    public void aHabitShowsItsProgressAndIsDeleted() {
        // Stores the habit and three check-in details, one per day.
        HabitBeanSqlUtil.getInstance().add(new HabitBean(null, "早起", "2026-12-01 07:00"));
        for (int day = 1; day <= 3; day++) {
            HabitDetailBeanSqlUtil.getInstance().add(new HabitDetailBean(null, "2026120" + day + "070000000", "2026-12-0" + day + " 07:00", "早起"));
        }
        HabitActivity habit = Ui.open(HabitActivity.class, "title", "早起");
        // Progress is counted against 21 days: 3 done leaves 21-3 = 18 remaining.
        assertEquals("3/21", Ui.text(habit, R.id.id_text));
        assertEquals("打卡目标：早起\n已打卡：3天\n剩余：18天", Ui.text(habit, R.id.id_result));
        assertEquals(3, Ui.rows(habit, R.id.id_listview));
        // Deleting the habit removes both the habit and its details, then closes the screen.
        Ui.menu(habit);
        Ui.sure();
        assertNull(HabitBeanSqlUtil.getInstance().searchOne("早起"));
        assertTrue(HabitDetailBeanSqlUtil.getInstance().searchList("早起").isEmpty());
        assertTrue(habit.isFinishing());
    }

    @Test
    public void theExplanationShowsTheAgeSectionOnlyForTheAgeTrick() {
        ExplainActivity explain = Ui.open(ExplainActivity.class, "title", "猜姓氏年龄");
        // Only the 猜姓氏年龄 title shows the age section, and any other title hides it.
        assertEquals(View.VISIBLE, explain.findViewById(R.id.id_part_age).getVisibility());
        explain = Ui.open(ExplainActivity.class, "title", "两两配对");
        assertEquals(View.GONE, explain.findViewById(R.id.id_part_age).getVisibility());
    }
}
