/*
 * Wraps one WorksBeanDao in a process-wide singleton: initDbHelp opens the WorksBean_db database
 * and stores the DAO, and add, delByID and searchAll use it to insert or replace, delete by start
 * time and list every row. The DAO field stays null until initDbHelp has run, so every other
 * method depends on that call coming first.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the WorksBean table. initDbHelp must run before any other method.
 */
public class WorksBeanSqlUtil {

    private static final WorksBeanSqlUtil ourInstance = new WorksBeanSqlUtil();

    public static WorksBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private WorksBeanSqlUtil() {
    }


    private WorksBeanDao mWorksBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "WorksBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mWorksBeanDao = daoMaster.newSession().getWorksBeanDao();
    }


    //添加到数据库
    public void add(WorksBean worksBean) {
        // insertOrReplace gives a bean with a null id a new row and replaces the row with the same
        // _id otherwise.
        mWorksBeanDao.insertOrReplace(worksBean);
    }

    //按StartTime删除
    public void delByID(String startTime) {
        // Matches on START_TIME, not on _id, so every row sharing that start time is removed, and
        // nothing happens when none match.
        List<WorksBean> tmp = mWorksBeanDao.queryBuilder().where(WorksBeanDao.Properties.StartTime.eq(startTime)).list();
        if (tmp.size() > 0) {
            // deleteInTx removes all the matched rows in one transaction.
            mWorksBeanDao.deleteInTx(tmp);
        }
    }

    //查询所有
    public List<WorksBean> searchAll() {
        List<WorksBean> list = mWorksBeanDao.queryBuilder().build().list();
        // The fallback empty list lets callers iterate the result without a null check.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
