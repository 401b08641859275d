/*
 * Keeps one shared instance that opens the TimetableBean_db database file and holds a DAO session
 * over it. initDbHelp builds the helper, opens the file for writing and stores the DAO; calling it
 * again replaces the stored DAO.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shared access point for the TimetableBean table. initDbHelp must run before any other method.
 */
public class TimetableBeanSqlUtil {

    private static final TimetableBeanSqlUtil ourInstance = new TimetableBeanSqlUtil();

    public static TimetableBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TimetableBeanSqlUtil() {
    }


    private TimetableBeanDao mTimetableBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "TimetableBean_db", null);
        // getWritableDatabase creates the file on first use and opens it after that, so this call
        // may do disk work.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mTimetableBeanDao = daoMaster.newSession().getTimetableBeanDao();
    }


}
