/*
 * Holds one shared greenDAO DAO for PointBean rows, opened by initDbHelp on its own database file.
 * Through that DAO it deletes rows by pointTime and lists rows by mainTime.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the PointBean table. initDbHelp must run before any other method.
 */
public class PointBeanSqlUtil {

    private static final PointBeanSqlUtil ourInstance = new PointBeanSqlUtil();

    public static PointBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PointBeanSqlUtil() {
    }


    /**
     * Null until initDbHelp; delByID then throws NullPointerException, while searchList catches
     * the failure.
     */
    private PointBeanDao mPointBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Uses a database file separate from the other utils in this package, so this util needs
        // its own initDbHelp call.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PointBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mPointBeanDao = daoMaster.newSession().getPointBeanDao();
    }


    //按PointTime删除
    public void delByID(String pointTime) {
        // Removes all rows with this pointTime in one transaction, and does nothing when none
        // match.
        List<PointBean> tmp = mPointBeanDao.queryBuilder().where(PointBeanDao.Properties.PointTime.eq(pointTime)).list();
        if (tmp.size() > 0) {
            mPointBeanDao.deleteInTx(tmp);
        }
    }

    //按MainTime查询列表
    public List<PointBean> searchList(String mainTime) {
        // Starts empty so that a failing query, including one run before initDbHelp, returns an
        // empty list instead of throwing.
        List<PointBean> list = new ArrayList<>();
        try {
            list = mPointBeanDao.queryBuilder().where(PointBeanDao.Properties.MainTime.eq(mainTime)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            // The error is only printed; the caller cannot tell a failure from an empty result.
            ex.printStackTrace();
        }
        return list;
    }

}
