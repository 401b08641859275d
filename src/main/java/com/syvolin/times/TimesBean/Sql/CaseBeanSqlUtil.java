/*
 * Holds one eagerly created instance that, once initDbHelp runs, opens the database file
 * CaseBean_db through DaoMaster's DevOpenHelper and keeps a CaseBeanDao bound to a fresh session.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shared access point for the CaseBean table. initDbHelp must run before any other method.
 */
public class CaseBeanSqlUtil {

    private static final CaseBeanSqlUtil ourInstance = new CaseBeanSqlUtil();

    public static CaseBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private CaseBeanSqlUtil() {
    }


    private CaseBeanDao mCaseBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // DevOpenHelper creates every table of the schema in this file, not only CASE_BEAN, and
        // drops them all when the schema version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "CaseBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mCaseBeanDao = daoMaster.newSession().getCaseBeanDao();
    }


}
