/*
 * Holds one HistoryDetailBeanDao in a process-wide singleton. initDbHelp opens the
 * HistoryDetailBean_db database and stores the DAO; after that, addList saves rows and searchList
 * finds them by their today value. Before initDbHelp has run, addList throws on the null DAO,
 * while searchList catches the error and returns an empty list.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the HistoryDetailBean table. initDbHelp must run before any other method.
 */
public class HistoryDetailBeanSqlUtil {

    private static final HistoryDetailBeanSqlUtil ourInstance = new HistoryDetailBeanSqlUtil();

    public static HistoryDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HistoryDetailBeanSqlUtil() {
    }


    private HistoryDetailBeanDao mHistoryDetailBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Each call builds a new helper and session and replaces the stored DAO, so calling it
        // again swaps in a fresh DAO over a new connection.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "HistoryDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mHistoryDetailBeanDao = daoMaster.newSession().getHistoryDetailBeanDao();
    }


    //添加多条到数据库
    public void addList(List<HistoryDetailBean> list) {
        // Runs insert-or-replace for the whole list in one transaction: an entity whose id already
        // exists overwrites that row, and one without an id is added.
        mHistoryDetailBeanDao.insertOrReplaceInTx(list);
    }

    //按Today查询列表
    public List<HistoryDetailBean> searchList(String today) {
        List<HistoryDetailBean> list = new ArrayList<>();
        try {
            // Any exception, including one caused by a missing DAO, is printed, and the empty list
            // made above is returned, so callers never receive null.
            list = mHistoryDetailBeanDao.queryBuilder().where(HistoryDetailBeanDao.Properties.Today.eq(today)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

}
