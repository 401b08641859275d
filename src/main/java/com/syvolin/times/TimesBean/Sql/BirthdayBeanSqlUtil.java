/*
 * Holds one eagerly created instance that owns the BirthdayBean DAO. initDbHelp opens the writable
 * database file BirthdayBean_db, starts a session and keeps its DAO; until then the DAO field
 * stays null.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shared access point for the BirthdayBean table. initDbHelp must run before any other method.
 */
public class BirthdayBeanSqlUtil {

    private static final BirthdayBeanSqlUtil ourInstance = new BirthdayBeanSqlUtil();

    public static BirthdayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BirthdayBeanSqlUtil() {
    }


    private BirthdayBeanDao mBirthdayBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // getWritableDatabase creates the file or opens it, so the first call may touch disk.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "BirthdayBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mBirthdayBeanDao = daoMaster.newSession().getBirthdayBeanDao();
    }


}
