/*
 * Keeps one greenDAO DAO for RememberDetailBean rows in a single shared instance. initDbHelp opens
 * its own database file and stores that DAO. Through it, add inserts or replaces, delByID deletes
 * by time, searchOne fetches by day and searchList lists by title.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the RememberDetailBean table. initDbHelp must run before any other method.
 */
public class RememberDetailBeanSqlUtil {

    private static final RememberDetailBeanSqlUtil ourInstance = new RememberDetailBeanSqlUtil();

    public static RememberDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RememberDetailBeanSqlUtil() {
    }


    /**
     * Null before initDbHelp: add and delByID then throw NullPointerException, while searchOne and
     * searchList catch it.
     */
    private RememberDetailBeanDao mRememberDetailBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // The database file is separate from the other utils in this package.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "RememberDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mRememberDetailBeanDao = daoMaster.newSession().getRememberDetailBeanDao();
    }


    //添加到数据库
    public void add(RememberDetailBean rememberDetailBean) {
        // Replacement happens only on a matching _id; a bean with null id is appended even if its
        // time, title and day already exist.
        mRememberDetailBeanDao.insertOrReplace(rememberDetailBean);
    }

    //按Time删除
    public void delByID(String time) {
        // Every row with this time is deleted in one transaction; with no match, nothing runs.
        List<RememberDetailBean> tmp = mRememberDetailBeanDao.queryBuilder().where(RememberDetailBeanDao.Properties.Time.eq(time)).list();
        if (tmp.size() > 0) {
            mRememberDetailBeanDao.deleteInTx(tmp);
        }
    }

    //按Day查询单条
    public RememberDetailBean searchOne(String day) {
        try {
            // Rows are matched by day, and only the first of several is returned.
            List<RememberDetailBean> list = mRememberDetailBeanDao.queryBuilder().where(RememberDetailBeanDao.Properties.Day.eq(day)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            // After a failure the exception is only printed, and the method falls through to
            // return null, the same result as no match.
            ex.printStackTrace();
        }
        return null;
    }

    //按Title查询列表
    public List<RememberDetailBean> searchList(String title) {
        // Starts empty so a failed query returns an empty list rather than null.
        List<RememberDetailBean> list = new ArrayList<>();
        try {
            list = mRememberDetailBeanDao.queryBuilder().where(RememberDetailBeanDao.Properties.Title.eq(title)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

}
