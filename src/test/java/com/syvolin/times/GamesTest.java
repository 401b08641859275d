/*
 * Robolectric tests that open each game activity with Ui.open and play it through taps and picks.
 * They cover both sudoku sizes, with a clash refused, and the sliding puzzle, which the test
 * solves by its own breadth-first search. They also cover a duel reaction round, the zodiac result
 * on both sides of a boundary date, and the card trick that reads an age or surname from yes/no
 * answers. Results are checked on screen and in the final dialog message.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syvolin.times.Brains.FourTuiliActivity;
import com.syvolin.times.Brains.ShuDuActivity;
import com.syvolin.times.Develop.CompetitionActivity;
import com.syvolin.times.Develop.ExplainActivity;
import com.syvolin.times.Develop.MagicActivity;
import com.syvolin.times.Develop.PinTuActivity;
import com.syvolin.times.Develop.StarActivity;
import com.syvolin.times.TimesBean.Sql.SurnameSqlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Before
    public void init() {
        Ui.init();
    }

    /** Fills the empty cells of the first puzzle with its solution, as a user would. */
    private static void solve(Activity game, String solution) {
        // Cell i receives character i of solution, so the string must list every cell row by row,
        // 81 for nine by nine and 16 for four by four. Cells that already show a number are
        // skipped, and only empty ones are tapped and filled by picking that one-character value.
        for (int i = 0; i < solution.length(); i++) {
            if (Ui.text(Ui.row(game, R.id.id_gridview, i), R.id.id_num).isEmpty()) {
                Ui.tap(Ui.row(game, R.id.id_gridview, i));
                Ui.pick(solution.substring(i, i + 1));
            }
        }
    }

    @Test
    public void aSudokuOfEachSizeIsSolvedAndAClashRefused() {
        ShuDuActivity nine = Ui.open(ShuDuActivity.class);
        // Cell 0 is empty and row 0 already holds a 2.
        Ui.tap(Ui.row(nine, R.id.id_gridview, 0));
        Ui.pick("2");
        assertEquals("与同行、同列或同宫的数字重复！", Ui.toast());
        // The refused pick leaves the cell empty.
        assertEquals("", Ui.text(Ui.row(nine, R.id.id_gridview, 0), R.id.id_num));
        solve(nine, "436278519278519436519436278194362785785194362362785194943627851627851943851943627");
        assertEquals("太棒了！数独完成！", Ui.message());
        Ui.sure();
        // Confirming the success message loads the next puzzle, whose notice starts with "第2题".
        assertTrue(Ui.text(nine, R.id.id_notice).startsWith("第2题"));

        FourTuiliActivity four = Ui.open(FourTuiliActivity.class);
        // The four-by-four board has 16 cells.
        assertEquals(16, Ui.rows(four, R.id.id_gridview));
        // Cell 0 is empty and its box holds a 1.
        Ui.tap(Ui.row(four, R.id.id_gridview, 0));
        Ui.pick("1");
        assertEquals("与同行、同列或同宫的数字重复！", Ui.toast());
        solve(four, "2134342142131342");
        assertEquals("太棒了！数独完成！", Ui.message());
    }

    /**
     * Reads the first nine cells into a nine-character string with '0' for the gap; for example,
     * the solved board reads "123456780". Pieces are single digits, so each cell adds one
     * character.
     */
    private static String board(Activity game) {
        StringBuilder state = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            String text = Ui.text(Ui.row(game, R.id.id_gridview, i), R.id.id_num);
            state.append(text.isEmpty() ? "0" : text);
        }
        return state.toString();
    }

    @Test
    public void theSlidingPuzzleIsSolved() {
        PinTuActivity game = Ui.open(PinTuActivity.class);
        String start = board(game);
        // A start that is already solved would leave nothing to do and zero steps.
        assertTrue(!start.equals("123456780"));
        // Tapping a piece away from the gap does nothing.
        int gap = start.indexOf('0');
        // Takes the opposite corner from the gap: 8 when the gap is at 0, otherwise 0.
        int far = gap == 0 ? 8 : 0;
        // Skips the check when far touches the gap, either three apart in the same column or one
        // apart in the same row. For example, gap 3 with far 0 is adjacent, so the tap would move
        // a piece.
        if (Math.abs(far - gap) != 3 && !(far / 3 == gap / 3 && Math.abs(far - gap) == 1)) {
            Ui.tap(Ui.row(game, R.id.id_gridview, far));
            assertEquals(start, board(game));
        }
        // The shortest way to the solved order, found breadth first; each step taps a piece.
        Map<String, String> from = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        // from maps each reached state to the one it came from, with start mapped to null. The
        // loop stops as soon as the solved state is reached, so it relies on the start being
        // reachable from it.
        from.put(start, null);
        queue.add(start);
        while (!from.containsKey("123456780")) {
            String state = queue.poll();
            int g = state.indexOf('0');
            // These are the cells next to gap g: above, below, left unless g is in column 0, and
            // right unless g is in column 2; -1 marks a blocked side. For example, g = 3 gives 0,
            // 6, -1 and 4.
            for (int p : new int[]{g - 3, g + 3, g % 3 == 0 ? -1 : g - 1, g % 3 == 2 ? -1 : g + 1}) {
                if (p < 0 || p > 8) {
                    continue;
                }
                char[] next = state.toCharArray();
                // Moving piece p into the gap leaves the gap at p.
                next[g] = next[p];
                next[p] = '0';
                String n = new String(next);
                if (!from.containsKey(n)) {
                    from.put(n, state);
                    queue.add(n);
                }
            }
        }
        ArrayDeque<String> path = new ArrayDeque<>();
        // Walks back from the solved state through from until start, pushing each state. The first
        // pop is therefore the state right after start, and the stack size is the number of moves.
        for (String s = "123456780"; !s.equals(start); s = from.get(s)) {
            path.push(s);
        }
        int steps = path.size();
        while (!path.isEmpty()) {
            // The piece to tap stands where the gap will be.
            Ui.tap(Ui.row(game, R.id.id_gridview, path.pop().indexOf('0')));
        }
        // The step counter and the final message must both equal the length of the shortest path.
        assertEquals("步数：" + steps, Ui.text(game, R.id.id_step));
        assertEquals("太棒了！拼图完成，共用" + steps + "步！", Ui.message());
    }

    @Test
    public void aDuelRoundIsLostByAnEarlyTapAndWonByTheFirstTapAfterTheSignal() {
        CompetitionActivity duel = Ui.open(CompetitionActivity.class);
        Ui.tap(duel, R.id.id_start);
        // Tapping before the signal loses the round, so red's early tap gives blue the point.
        Ui.tap(duel, R.id.id_player1);
        assertEquals("红方 0 : 1 蓝方", Ui.text(duel, R.id.id_score));
        Ui.tap(duel, R.id.id_start);
        // After the wait, the signal "点！" is shown.
        Ui.wait(5);
        assertEquals("点！", Ui.text(duel, R.id.id_player2));
        Ui.tap(duel, R.id.id_player1);
        Ui.tap(duel, R.id.id_player2);
        // Red's first tap after the signal wins, and blue's later tap does not change the score.
        assertEquals("红方 1 : 1 蓝方", Ui.text(duel, R.id.id_score));
        Ui.menu(duel);
        // The menu action resets both scores to zero.
        assertEquals("红方 0 : 0 蓝方", Ui.text(duel, R.id.id_score));
    }

    @Test
    public void theSignIsNamedOnEitherSideOfABoundary() {
        StarActivity star = Ui.open(StarActivity.class);
        Ui.tap(star, R.id.id_chose);
        // Day 20 and day 21 of month 3 fall on either side of the Pisces/Aries boundary. The third
        // date checks Capricorn, the sign that spans the new year.
        Ui.date(1995, 3, 20);
        assertEquals("您的星座是：双鱼座", Ui.text(star, R.id.id_result));
        Ui.tap(star, R.id.id_chose);
        Ui.date(1995, 3, 21);
        assertEquals("您的星座是：白羊座", Ui.text(star, R.id.id_result));
        Ui.tap(star, R.id.id_chose);
        Ui.date(1995, 1, 5);
        assertEquals("您的星座是：摩羯座", Ui.text(star, R.id.id_result));
    }

    /**
     * Answers card k with yes when bit k of number is set. For example, 37 = 100101 in binary, so
     * cards 0, 2 and 5 get yes and cards 1, 3 and 4 get no. Card 0 lists the odd numbers "1  3  5
     * …", the numbers with bit 0 set.
     */
    private static void answer(Activity magic, int number) {
        for (int card = 0; card < 6; card++) {
            Ui.tap(magic, (number & (1 << card)) != 0 ? R.id.id_yes : R.id.id_no);
        }
    }

    @Test
    public void theCardsRevealAnAgeAndASurname() {
        MagicActivity magic = Ui.open(MagicActivity.class);
        assertTrue(Ui.text(magic, R.id.id_card).startsWith("1  3  5"));
        answer(magic, 37);
        assertEquals("您的年龄是：37岁", Ui.text(magic, R.id.id_result));

        Ui.tap(magic, R.id.id_name);
        // In surname mode, the answers for 5 (yes on cards 0 and 2) must name the fifth stored
        // surname, the one at index 4.
        String surname = SurnameSqlUtil.getInstance().searchAll().get(4).name;
        answer(magic, 5);
        assertEquals("您的姓氏是：" + surname, Ui.text(magic, R.id.id_result));
        int seeded = SurnameSqlUtil.getInstance().searchAll().size();
        Ui.open(MagicActivity.class);
        // Opening the screen again must not add surnames to the table.
        assertEquals(seeded, SurnameSqlUtil.getInstance().searchAll().size());

        Ui.menu(magic);
        // The menu's "玩法说明" opens the explanation screen titled "猜姓氏年龄".
        Ui.pick("玩法说明");
        Intent explain = Ui.next(magic);
        assertEquals(ExplainActivity.class.getName(), explain.getComponent().getClassName());
        assertEquals("猜姓氏年龄", explain.getStringExtra("title"));
    }
}
