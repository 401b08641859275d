/*
 * Robolectric tests of the brain-training screens. They cover a magic-square puzzle that is
 * graded, stepped through and kept across a stop and restart, and question lists that load rows
 * and open the matching question screen. They also cover the logic bank with its scratch pad and
 * VIP gate. BrainsActivity is driven by its "type" extra: the magic square shows a grid, while the
 * other types show a list.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.syvolin.times.Brains.BrainsActivity;
import com.syvolin.times.Brains.LineActivity;
import com.syvolin.times.Brains.PictureActivity;
import com.syvolin.times.Brains.ThoughtActivity;
import com.syvolin.times.TimesBean.Sql.ChallengeBeanSqlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrainsTest {

    @Before
    public void init() {
        Ui.init();
    }

    /**
     * Enters number into the grid cell at position cell through that cell's dialog, using its
     * id_edit field and id_sure button.
     */
    private static void fill(BrainsActivity square, int cell, String number) {
        Ui.tap(Ui.row(square, R.id.id_gridview, cell));
        Ui.type(Ui.dialogView(), R.id.id_edit, number);
        Ui.tap(Ui.dialogView().findViewById(R.id.id_sure));
    }

    @Test
    public void aMagicSquareIsGradedAndThePuzzlesStepped() {
        ActivityController<BrainsActivity> screen = Ui.start(BrainsActivity.class, "type", "三阶幻方");
        BrainsActivity square = screen.get();
        assertEquals("第1题", Ui.text(square, R.id.id_num));
        // On question 1 the previous button only shows a toast that this is already the first
        // question.
        Ui.tap(square, R.id.id_up);
        assertEquals("这已经是第一题哦！", Ui.toast());
        // Question 1: 10 17 12 / 15 13 11 / 14 9 16, with 15, 14 and 9 given.
        String[] answers = {"10", "17", "12", null, "13", "11", null, null, "16"};
        // Cell 0 first gets 16 instead of 10, so grading reports one wrong answer. Refilled with
        // 10, every row, column and diagonal sums to 39 (for example 10+13+16), and the success
        // gif appears.
        for (int i = 0; i < 9; i++) {
            if (answers[i] != null) {
                fill(square, i, i == 0 ? "16" : answers[i]);
            }
        }
        Ui.tap(square, R.id.id_done);
        Ui.sure();
        assertEquals("答错1题！", Ui.toast());
        fill(square, 0, "10");
        Ui.tap(square, R.id.id_done);
        Ui.sure();
        assertEquals(View.VISIBLE, square.findViewById(R.id.id_gif).getVisibility());

        // Moving to the next question hides the gif again.
        Ui.tap(square, R.id.id_next);
        assertEquals("第2题", Ui.text(square, R.id.id_num));
        assertEquals(View.GONE, square.findViewById(R.id.id_gif).getVisibility());
        // Question 2 keeps its clues and an entry while the user is away.
        fill(square, 1, "14");
        // A full pause, stop, restart and resume cycle must keep the question number, the clue 7
        // in cell 0 and the entered 14 in cell 1.
        screen.pause().stop().restart().start().resume();
        Ui.idle();
        assertEquals("第2题", Ui.text(square, R.id.id_num));
        assertEquals("7", Ui.text(Ui.row(square, R.id.id_gridview, 0), R.id.id_num));
        assertEquals("14", Ui.text(Ui.row(square, R.id.id_gridview, 1), R.id.id_num));

        // Without VIP the answer asks first.
        Ui.tap(square, R.id.id_answer);
        Ui.sure();
        assertEquals("您还不是会员，是否要查询答案？", Ui.message());
    }

    @Test
    public void aQuestionListLoadsFromTheFileStoreAndOpensAQuestion() {
        // The 一笔成画 type shows a list instead of a grid, and its rows are awaited before use.
        BrainsActivity line = Ui.open(BrainsActivity.class, "type", "一笔成画");
        Ui.until(() -> Ui.rows(line, R.id.id_listview) > 0);
        View row = Ui.row(line, R.id.id_listview, 0);
        String title = Ui.text(row, R.id.id_title);
        Ui.tap(row);
        Intent intent = Ui.next(line);
        assertEquals(LineActivity.class.getName(), intent.getComponent().getClassName());
        // A row opens LineActivity with the question and answer image paths as extras, and the
        // answer path ends in /img/answer.png.
        assertTrue(intent.getStringExtra("answerImg").endsWith("/img/answer.png"));
        LineActivity question = Ui.open(LineActivity.class, "title", title,
                "questionImg", intent.getStringExtra("questionImg"), "answerImg", intent.getStringExtra("answerImg"));
        assertEquals(title, Ui.text(question, R.id.id_title));
        // The answer button switches the view to the answer, and its label becomes 查看题目 so the
        // next tap goes back.
        Ui.tap(question, R.id.id_answer);
        assertEquals("查看题目", Ui.text(question, R.id.id_answer));

        BrainsActivity zoom = Ui.open(BrainsActivity.class, "type", "空间折叠");
        Ui.until(() -> Ui.rows(zoom, R.id.id_listview) > 0);
        Ui.tap(Ui.row(zoom, R.id.id_listview, 0));
        // Rows of the 空间折叠 type open PictureActivity instead.
        assertEquals(PictureActivity.class.getName(), Ui.next(zoom).getComponent().getClassName());
    }

    @Test
    public void theLogicBankLoadsUpdatesAndOpensAQuestionWithAScratchPad() {
        ThoughtActivity thought = Ui.open(ThoughtActivity.class);
        Ui.until(() -> Ui.rows(thought, R.id.id_listview) > 0);
        // Questions loaded for the list are stored through ChallengeBeanSqlUtil, and this count is
        // compared after the update.
        int stored = ChallengeBeanSqlUtil.getInstance().searchAll().size();
        assertTrue(stored > 0);
        assertTrue(Ui.barTitle(thought).startsWith("逻辑思维训练："));

        // The bar menu updates the bank. Updating must not duplicate stored questions, so the
        // count stays the same.
        Ui.menu(thought);
        Ui.until(() -> "您已更新题库".equals(Ui.toast()));
        assertEquals(stored, ChallengeBeanSqlUtil.getInstance().searchAll().size());

        // Opening a question shows the question panel. A down, move and up stroke from (10,10) to
        // (60,40) must leave a drawable on the pad.
        Ui.tap(Ui.row(thought, R.id.id_listview, 0));
        assertEquals(View.VISIBLE, thought.findViewById(R.id.id_show_model).getVisibility());
        ImageView pad = thought.findViewById(R.id.id_paint);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
        assertNotNull(pad.getDrawable());
        Ui.tap(thought, R.id.id_clean);
        assertEquals("清除画板", Ui.toast());

        // Without VIP, checking the answer ends in a dialog that offers to unlock it, and cancel
        // returns to the list.
        Ui.tap(thought, R.id.id_check);
        Ui.sure();
        assertEquals("您还不是会员，是否要解锁答案查询功能？", Ui.message());
        Ui.tap(thought, R.id.id_cancle);
        assertEquals(View.VISIBLE, thought.findViewById(R.id.id_listview).getVisibility());
    }
}
