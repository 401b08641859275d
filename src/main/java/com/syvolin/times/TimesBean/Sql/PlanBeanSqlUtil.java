/*
 * Singleton that opens the PlanBean_db database file and keeps one PlanBeanDao for adding,
 * deleting and looking up plans by exact match on the Time column. initDbHelp fills the DAO field
 * that every other method reads. Call it first, or the other methods fail with a
 * NullPointerException, which searchOne catches and returns as null.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the PlanBean table. initDbHelp must run before any other method.
 */
public class PlanBeanSqlUtil {

    private static final PlanBeanSqlUtil ourInstance = new PlanBeanSqlUtil();

    public static PlanBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PlanBeanSqlUtil() {
    }


    private PlanBeanDao mPlanBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PlanBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mPlanBeanDao = daoMaster.newSession().getPlanBeanDao();
    }


    //添加到数据库
    public void add(PlanBean planBean) {
        // Replaces the row that has the same id, or inserts a new row when the id is null or
        // unmatched.
        mPlanBeanDao.insertOrReplace(planBean);
    }

    //按Time删除
    public void delByID(String time) {
        // Deletes every plan whose time equals the argument, all in one transaction.
        List<PlanBean> tmp = mPlanBeanDao.queryBuilder().where(PlanBeanDao.Properties.Time.eq(time)).list();
        if (tmp.size() > 0) {
            mPlanBeanDao.deleteInTx(tmp);
        }
    }

    //按Time查询单条
    public PlanBean searchOne(String time) {
        try {
            List<PlanBean> list = mPlanBeanDao.queryBuilder().where(PlanBeanDao.Properties.Time.eq(time)).list();
            if (list != null && list.size() > 0) {
                // No order is set on the query, so among several plans with the same time, the one
                // returned is up to the database.
                return list.get(0);
            }
        } catch (Exception ex) {
            // Errors are printed and swallowed, so null means either no match or a failure.
            ex.printStackTrace();
        }
        return null;
    }

    //查询所有
    public List<PlanBean> searchAll() {
        // Has no try block, so database errors reach the caller, unlike in searchOne.
        List<PlanBean> list = mPlanBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
