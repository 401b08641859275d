/*
 * Exercises the SqlUtil singletons directly against their greenDAO tables, without any screen. The
 * setup gives every util the tests call the application context, and each test then checks storage
 * rules: lookups by key, null or empty results for missing keys, replacement on an existing id,
 * deletion of every row sharing a key, and substring matching.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvolin.times.TimesBean.Sql.*;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    private Context context;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        // Every util called below gets the context here, before its first add or search.
        LineBeanSqlUtil.getInstance().initDbHelp(context);
        RememberBeanSqlUtil.getInstance().initDbHelp(context);
        RememberDetailBeanSqlUtil.getInstance().initDbHelp(context);
        WorksBeanSqlUtil.getInstance().initDbHelp(context);
        TomatoBeanSqlUtil.getInstance().initDbHelp(context);
        SquareBeanSqlUtil.getInstance().initDbHelp(context);
        DayPlanBeanSqlUtil.getInstance().initDbHelp(context);
        IdeaBeanSqlUtil.getInstance().initDbHelp(context);
    }

    @Test
    public void everyTableOpensEmpty() {
        // Opens the database named all_db straight through DaoMaster, independent of the utils.
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(context, "all_db", null).getWritableDatabase()).newSession();
        // 32 DAOs, one per table in the schema.
        assertEquals(32, session.getAllDaos().size());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // The table name is the failure message, so a non-empty table names itself.
            assertEquals(dao.getTablename(), 0, dao.count());
        }
    }

    @Test
    public void rowIsFoundByItsKeyAndMissingKeysGiveNullOrEmpty() {
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "生日", "2020年01月02日", "d"));
        assertEquals("2020年01月02日", RememberBeanSqlUtil.getInstance().searchOne("生日").day);
        assertNull(RememberBeanSqlUtil.getInstance().searchOne("没有"));
        // A list search on a missing key yields an empty list, not null.
        assertTrue(RememberDetailBeanSqlUtil.getInstance().searchList("没有").isEmpty());

        SquareBeanSqlUtil.getInstance().add(new SquareBean(null, "t1", "舒尔特方格", "1分5秒", 65));
        // This search matches the bean's last value, 65; 66 finds nothing.
        assertEquals("t1", SquareBeanSqlUtil.getInstance().searchOneAlltime(65).time);
        assertNull(SquareBeanSqlUtil.getInstance().searchOneAlltime(66));

        DayPlanBeanSqlUtil.getInstance().add(new DayPlanBean(null, "s1", "周一", "08:00", "跑步", true));
        // The boolean important field round-trips as true.
        assertTrue(DayPlanBeanSqlUtil.getInstance().searchListDay("周一").get(0).important);
    }

    @Test
    public void addWithAnExistingIdReplacesTheRow() {
        WorksBeanSqlUtil.getInstance().add(new WorksBean(null, "2026-01-01 08:00:00", null, "学习", "计时中"));
        WorksBean running = WorksBeanSqlUtil.getInstance().searchAll().get(0);
        // Re-adding with the running row's id replaces that row: the count stays one and the done
        // field holds the new value.
        WorksBeanSqlUtil.getInstance().add(new WorksBean(running.getId(), running.startTime, "2026-01-01 09:00:00", "学习", "完成"));
        assertEquals(1, WorksBeanSqlUtil.getInstance().searchAll().size());
        assertEquals("完成", WorksBeanSqlUtil.getInstance().searchAll().get(0).getDone());

        // The pomodoro presets are written again on every refresh with no id: one row per title.
        TomatoBeanSqlUtil.getInstance().addList(Arrays.asList(new TomatoBean(null, "学习", "45")));
        TomatoBeanSqlUtil.getInstance().addList(Arrays.asList(new TomatoBean(null, "学习", "45")));
        TomatoBeanSqlUtil.getInstance().delByID("学习");
        TomatoBeanSqlUtil.getInstance().addList(Arrays.asList(new TomatoBean(null, "学习", "30")));
        // Two adds, a delete by title and one more add leave one row; the count is read through a
        // fresh DaoMaster on TomatoBean_db, not through the util.
        assertEquals(1, new DaoMaster(new DaoMaster.DevOpenHelper(context, "TomatoBean_db", null).getWritableDatabase())
                .newSession().getTomatoBeanDao().count());
    }

    @Test
    public void delByIdRemovesEveryRowWithThatKeyAndDeleteTakesTheId() {
        RememberDetailBeanSqlUtil.getInstance().add(new RememberDetailBean(null, "k", "生日", "2020年01月02日", "a"));
        RememberDetailBeanSqlUtil.getInstance().add(new RememberDetailBean(null, "k", "生日", "2021年01月02日", "b"));
        RememberDetailBeanSqlUtil.getInstance().add(new RememberDetailBean(null, "other", "生日", "2022年01月02日", "c"));
        // delByID removes both rows keyed "k" and keeps the row keyed "other".
        RememberDetailBeanSqlUtil.getInstance().delByID("k");
        assertEquals(1, RememberDetailBeanSqlUtil.getInstance().searchList("生日").size());
        // The remaining row is still found by its day and keeps its detail.
        assertEquals("c", RememberDetailBeanSqlUtil.getInstance().searchOne("2022年01月02日").getDetail());

        IdeaBeanSqlUtil.getInstance().add(new IdeaBean(null, "t", "c", "now"));
        // delete takes the generated id, read back from searchAll because the bean was added with
        // a null id.
        IdeaBeanSqlUtil.getInstance().delete(IdeaBeanSqlUtil.getInstance().searchAll().get(0).getId());
        assertTrue(IdeaBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    @Test
    public void likeMatchesInsideTheText() {
        LineBeanSqlUtil.getInstance().add(new LineBean(null, "a12b"));
        LineBeanSqlUtil.getInstance().add(new LineBean(null, "345"));
        // "12" matches inside "a12b", with text on both sides, but not "345".
        assertEquals(1, LineBeanSqlUtil.getInstance().searchListByLike("12").size());
        assertEquals("a12b", LineBeanSqlUtil.getInstance().searchListByLike("12").get(0).getMainTime());
    }
}
