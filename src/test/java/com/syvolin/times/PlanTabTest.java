/*
 * Robolectric tests that host the plan tab's fragments in plain activities and drive them through
 * the Ui helpers. One test checks that each entry of the plan tab starts its screen and that a new
 * template name opens the template editor and is listed once it has an entry. The other checks
 * that the four-quadrant to-do fragment keeps each item in its own quadrant, marks one done and
 * deletes another. Stored rows are read back through the SqlUtil singletons.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.Activity.PlanActivity;
import com.syvolin.times.Plan.HistoryPlanActivity;
import com.syvolin.times.Plan.MyModelActivity;
import com.syvolin.times.Plan.MyTimetableActivity;
import com.syvolin.times.TimesBean.Sql.DayPlanBean;
import com.syvolin.times.TimesBean.Sql.DayPlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TodoBeanSqlUtil;
import com.syvolin.times.TimesFragment.FourFragment;
import com.syvolin.times.TimesFragment.PlanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanTabTest {

    @Before
    public void init() {
        Ui.init();
    }

    /**
     * Same pattern as the develop tab: a plain host activity is passed to the PlanFragment
     * constructor and hosted through TimeTabTest.host. It is called again after seeding so that
     * the fragment reloads the templates.
     */
    private static AppCompatActivity planTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return TimeTabTest.host(new PlanFragment(host));
    }

    @Test
    public void everyEntryOfThePlanTabOpensItsScreenAndANewTemplateIsListed() {
        AppCompatActivity tab = planTab();
        // entries[i] must start screens[i]; the two arrays are matched by index.
        int[] entries = {R.id.id_plans, R.id.id_month, R.id.id_timetable};
        Class<?>[] screens = {PlanActivity.class, HistoryPlanActivity.class, MyTimetableActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Ui.tap(tab, entries[i]);
            assertEquals(screens[i].getName(), Ui.next(tab).getComponent().getClassName());
        }

        Ui.tap(tab, R.id.id_add_model);
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        // Confirming with no name is refused; a name then starts MyModelActivity with it as the
        // "day" extra.
        assertEquals("请输入模板名称！", Ui.toast());
        Ui.type(Ui.dialogView(), R.id.id_name, "周末");
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        Intent model = Ui.next(tab);
        assertEquals(MyModelActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("周末", model.getStringExtra("day"));

        // The template holds an entry once the user adds one in it.
        DayPlanBeanSqlUtil.getInstance().add(new DayPlanBean(null, "2026-12-19 08:00:00", "周末", "09:00", "爬山", false));
        tab = planTab();
        ListView templates = tab.findViewById(R.id.id_listview_model);
        assertEquals(1, templates.getAdapter().getCount());
        assertEquals("周末", templates.getAdapter().getItem(0));
        templates.performItemClick(null, 0, 0);
        assertEquals("周末", Ui.next(tab).getStringExtra("day"));
    }

    @Test
    public void aTodoShowsInItsQuadrantOnlyIsMarkedDoneAndDeleted() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCompatActivity tab = TimeTabTest.host(new FourFragment(host));
        int[] adds = {R.id.id_add1, R.id.id_add2, R.id.id_add3, R.id.id_add4};
        int[] lists = {R.id.id_listview1, R.id.id_listview2, R.id.id_listview3, R.id.id_listview4};
        // Confirming an empty to-do is refused before any item is added.
        Ui.tap(tab, R.id.id_add1);
        Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        assertEquals("请输入待办事项！", Ui.toast());
        for (int i = 0; i < 4; i++) {
            Ui.tap(tab, adds[i]);
            Ui.type(Ui.dialogView(), R.id.id_name, "事项" + i);
            Ui.tap(Ui.dialogView().findViewById(R.id.id_done));
        }
        // Each quadrant shows exactly its own item, so an item added in one list never shows in
        // another.
        for (int i = 0; i < 4; i++) {
            assertEquals(1, Ui.rows(tab, lists[i]));
            assertEquals("事项" + i, Ui.text(Ui.row(tab, lists[i], 0), R.id.id_text));
        }

        // Tapping the second quadrant's row marks it done, which strikes through its text and
        // stores done under "重要不紧急".
        Ui.tap(Ui.row(tab, R.id.id_listview2, 0));
        TextView done = Ui.row(tab, R.id.id_listview2, 0).findViewById(R.id.id_text);
        assertTrue((done.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(TodoBeanSqlUtil.getInstance().searchList("重要不紧急").get(0).getDone());

        // Deleting the third quadrant's item after confirmation empties it in both the list and
        // the table, while the fourth keeps its row.
        Ui.tap(Ui.row(tab, R.id.id_listview3, 0).findViewById(R.id.id_del));
        Ui.sure();
        assertEquals(0, Ui.rows(tab, R.id.id_listview3));
        assertTrue(TodoBeanSqlUtil.getInstance().searchList("紧急不重要").isEmpty());
        assertEquals(1, Ui.rows(tab, R.id.id_listview4));
    }
}
