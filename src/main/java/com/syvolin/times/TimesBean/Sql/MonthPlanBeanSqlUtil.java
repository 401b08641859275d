/*
 * Holds one eagerly built MonthPlanBeanDao in a singleton backed by its own database file,
 * MonthPlanBean_db, and exposes add, update, delete and search helpers that select rows by
 * Savetime. initDbHelp has to be called first, because every other method dereferences the DAO it
 * creates. Because SAVETIME is a UNIQUE column in MONTH_PLAN_BEAN, lookups and deletes by Savetime
 * touch at most one row, and add replaces any existing plan with the same savetime. The search
 * helpers print exceptions and return null or an empty list, while the write methods and searchAll
 * propagate them.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class MonthPlanBeanSqlUtil {

    private static final MonthPlanBeanSqlUtil ourInstance = new MonthPlanBeanSqlUtil();

    public static MonthPlanBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private MonthPlanBeanSqlUtil() {
    }


    /**
     * Stays null until initDbHelp runs; a second call rebuilds it from a new helper and session.
     */
    private MonthPlanBeanDao mMonthPlanBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "MonthPlanBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mMonthPlanBeanDao = daoMaster.newSession().getMonthPlanBeanDao();
    }


    //添加到数据库
    public void add(MonthPlanBean monthPlanBean) {
        // Runs INSERT OR REPLACE: a bean whose savetime already exists replaces the old row, which
        // is deleted, and the new row receives its own _id if id was null.
        mMonthPlanBeanDao.insertOrReplace(monthPlanBean);
    }

    //添加多条到数据库
    public void addList(List<MonthPlanBean> list) {
        // Inserts or replaces the whole list in one transaction; two beans sharing a savetime
        // leave only the later one.
        mMonthPlanBeanDao.insertOrReplaceInTx(list);
    }

    //修改
    public void update(MonthPlanBean monthPlanBean) {
        // Matches the row by the bean's _id, so the bean must already carry a key.
        mMonthPlanBeanDao.update(monthPlanBean);
    }

    //按Savetime删除
    public void delByID(String id) {
        ArrayList<MonthPlanBean> tmp = (ArrayList<MonthPlanBean>) mMonthPlanBeanDao
                .queryBuilder().where(MonthPlanBeanDao.Properties.Savetime.eq(id)).list();
        // Skips the transaction when no row has this savetime; otherwise the unique column limits
        // the match to one row.
        if (tmp.size() > 0) {
            mMonthPlanBeanDao.deleteInTx(tmp);
        }
    }

    //删除所有
    public void delAll() {
        try {
            QueryBuilder<MonthPlanBean> queryBuilder = mMonthPlanBeanDao.queryBuilder();
            Query<MonthPlanBean> query = queryBuilder.build();
            List<MonthPlanBean> list = query.list();
            // Reads every row and deletes them in one transaction; errors are printed and
            // swallowed.
            mMonthPlanBeanDao.deleteInTx(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //按Savetime查询单条
    public MonthPlanBean searchOne(String Savetime) {
        ArrayList<MonthPlanBean> list = new ArrayList<>();
        try {
            list = (ArrayList<MonthPlanBean>) mMonthPlanBeanDao.queryBuilder()
                    .where(MonthPlanBeanDao.Properties.Savetime.eq(Savetime)).list();
            // The unique SAVETIME column means the list holds at most one bean, so taking index 0
            // loses nothing.
            if (list != null && list.size() > 0) {
                MonthPlanBean MonthPlanBean = list.get(0);
                return MonthPlanBean;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returned both for no match and for a failed query.
        return null;
    }

    //按Savetime查询列表
    public List<MonthPlanBean> searchList(String Savetime) {
        List<MonthPlanBean> list = new ArrayList<>();
        try {
            list = mMonthPlanBeanDao.queryBuilder().where(MonthPlanBeanDao.Properties.Savetime.eq(Savetime)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Holds at most one bean because of the unique column, and stays the empty list from above
        // if the query threw.
        return list;
    }


    //模糊查询
    public List<MonthPlanBean> searchListByLike(String name) {
        List<MonthPlanBean> list = new ArrayList<>();
        try {
            // Substring match on savetime: input "05" becomes "%05%" and matches any savetime
            // containing 05. A % or _ in the input also works as a wildcard.
            list = mMonthPlanBeanDao.queryBuilder().where(MonthPlanBeanDao.Properties.Savetime.like("%" + name + "%")).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //查询所有
    public List<MonthPlanBean> searchAll() {
        // Has no try block, so database errors reach the caller.
        List<MonthPlanBean> list = mMonthPlanBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
