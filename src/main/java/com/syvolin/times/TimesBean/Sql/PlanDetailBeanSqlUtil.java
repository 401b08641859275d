/*
 * Wraps a greenDAO DAO for PlanDetailBean rows in one process-wide instance. initDbHelp opens the
 * database file and stores the DAO. add, searchOne, delByID and searchAll then run inserts,
 * queries and deletes through it, and the lookups and deletes match rows on the Savetime column.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the PlanDetailBean table. initDbHelp must run before any other method.
 */
public class PlanDetailBeanSqlUtil {

    private static final PlanDetailBeanSqlUtil ourInstance = new PlanDetailBeanSqlUtil();

    public static PlanDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PlanDetailBeanSqlUtil() {
    }


    /**
     * Stays null until initDbHelp runs, so any other method called first throws
     * NullPointerException.
     */
    private PlanDetailBeanDao mPlanDetailBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Each call opens a writable database and replaces the stored DAO, so calling it again
        // switches every later operation to the new session.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PlanDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mPlanDetailBeanDao = daoMaster.newSession().getPlanDetailBeanDao();
    }


    //添加到数据库
    public void add(PlanDetailBean bean) {
        // Inserts the bean, or replaces the existing row that has the same primary key.
        mPlanDetailBeanDao.insertOrReplace(bean);
    }

    //按Savetime查询单条
    public PlanDetailBean searchOne(String savetime) {
        // Several rows may share a Savetime. This method has no try block, so query errors reach
        // the caller.
        List<PlanDetailBean> list = mPlanDetailBeanDao.queryBuilder().where(PlanDetailBeanDao.Properties.Savetime.eq(savetime)).list();
        // Only the first row found is returned, and null means no row matched.
        return list.size() > 0 ? list.get(0) : null;
    }

    //按Savetime删除
    public void delByID(String savetime) {
        // Every row with this Savetime is collected and then deleted in one transaction; when
        // nothing matches, no delete runs.
        List<PlanDetailBean> tmp = mPlanDetailBeanDao.queryBuilder().where(PlanDetailBeanDao.Properties.Savetime.eq(savetime)).list();
        if (tmp.size() > 0) {
            mPlanDetailBeanDao.deleteInTx(tmp);
        }
    }

    //查询所有
    public List<PlanDetailBean> searchAll() {
        // The null check means callers get a list back, never null.
        List<PlanDetailBean> list = mPlanDetailBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
