/*
 * Gives the app one shared object that opens the DayPlanBean_db database and wraps its
 * DayPlanBeanDao with insert, delete and lookup calls. Lookups match on the savetime or day text
 * columns. initDbHelp opens the database and stores the DAO in a field that every other method
 * reads.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the DayPlanBean table. initDbHelp must run before any other method.
 */
public class DayPlanBeanSqlUtil {

    /**
     * Created eagerly when the class loads. getInstance returns this same object every time, so
     * the DAO set by initDbHelp is shared by all callers.
     */
    private static final DayPlanBeanSqlUtil ourInstance = new DayPlanBeanSqlUtil();

    public static DayPlanBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DayPlanBeanSqlUtil() {
    }


    private DayPlanBeanDao mDayPlanBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Each call opens a writable connection to the file DayPlanBean_db and replaces the stored
        // DAO, so a second call drops the reference to the earlier session.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DayPlanBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDayPlanBeanDao = daoMaster.newSession().getDayPlanBeanDao();
    }


    //添加到数据库
    public void add(DayPlanBean dayPlanBean) {
        // With a non-null id, the row that has that key is replaced. With a null id, a new row is
        // added and its id is written back into the object.
        mDayPlanBeanDao.insertOrReplace(dayPlanBean);
    }

    //按Savetime删除
    public void delByID(String savetime) {
        // Collects every row whose SAVETIME equals the argument, which may be several because the
        // column is not unique, and deletes them together in one transaction. Nothing is deleted
        // when no row matches.
        List<DayPlanBean> tmp = mDayPlanBeanDao.queryBuilder().where(DayPlanBeanDao.Properties.Savetime.eq(savetime)).list();
        if (tmp.size() > 0) {
            mDayPlanBeanDao.deleteInTx(tmp);
        }
    }

    //按Savetime查询单条
    public DayPlanBean searchOne(String savetime) {
        try {
            // When several rows share the savetime, only the first match is returned. A query
            // exception is printed and also ends in null, the same as no match.
            List<DayPlanBean> list = mDayPlanBeanDao.queryBuilder().where(DayPlanBeanDao.Properties.Savetime.eq(savetime)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //按Day查询列表
    public List<DayPlanBean> searchListDay(String day) {
        List<DayPlanBean> list = new ArrayList<>();
        try {
            // Yields an empty list, never null, both when nothing matches and when the query
            // throws.
            list = mDayPlanBeanDao.queryBuilder().where(DayPlanBeanDao.Properties.Day.eq(day)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //查询所有
    public List<DayPlanBean> searchAll() {
        // Unlike the other lookups, this query has no try block, so a failure reaches the caller.
        List<DayPlanBean> list = mDayPlanBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
