/*
 * Singleton that opens the LifeDetailBean_db database file and keeps a LifeDetailBeanDao from a
 * new session in its field. Each call to initDbHelp opens the file with getWritableDatabase on the
 * calling thread and replaces the DAO stored there.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shared access point for the LifeDetailBean table. initDbHelp must run before any other method.
 */
public class LifeDetailBeanSqlUtil {

    private static final LifeDetailBeanSqlUtil ourInstance = new LifeDetailBeanSqlUtil();

    public static LifeDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LifeDetailBeanSqlUtil() {
    }


    private LifeDetailBeanDao mLifeDetailBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "LifeDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mLifeDetailBeanDao = daoMaster.newSession().getLifeDetailBeanDao();
    }


}
