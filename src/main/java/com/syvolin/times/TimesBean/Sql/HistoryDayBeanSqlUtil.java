/*
 * Keeps one shared HistoryDayBeanDao for the HistoryDayBean_db database and offers calls to store
 * rows and find them by their time text, either the first match or all matches. initDbHelp sets
 * the DAO that the other methods use.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the HistoryDayBean table. initDbHelp must run before any other method.
 */
public class HistoryDayBeanSqlUtil {

    /**
     * Created at class load; getInstance always hands back this one object and its DAO.
     */
    private static final HistoryDayBeanSqlUtil ourInstance = new HistoryDayBeanSqlUtil();

    public static HistoryDayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HistoryDayBeanSqlUtil() {
    }


    private HistoryDayBeanDao mHistoryDayBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Opens the HistoryDayBean_db file for writing and keeps the DAO from a fresh session; the
        // other methods depend on this having run.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "HistoryDayBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mHistoryDayBeanDao = daoMaster.newSession().getHistoryDayBeanDao();
    }


    //添加到数据库
    public void add(HistoryDayBean historyDayBean) {
        // Replaces the row with the same id, or adds a new row and sets the id when the id is
        // null.
        mHistoryDayBeanDao.insertOrReplace(historyDayBean);
    }

    //按Time查询单条
    public HistoryDayBean searchOne(String time) {
        try {
            // TIME is not unique, so only the first matching row is returned. Query errors are
            // printed and give null.
            List<HistoryDayBean> list = mHistoryDayBeanDao.queryBuilder().where(HistoryDayBeanDao.Properties.Time.eq(time)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //按Time查询列表
    public List<HistoryDayBean> searchList(String time) {
        List<HistoryDayBean> list = new ArrayList<>();
        try {
            // Same filter as searchOne, but returns every match, or an empty list when nothing
            // matches or the query fails.
            list = mHistoryDayBeanDao.queryBuilder().where(HistoryDayBeanDao.Properties.Time.eq(time)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

}
