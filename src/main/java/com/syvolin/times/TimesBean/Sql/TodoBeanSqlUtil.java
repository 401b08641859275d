package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shared access point for the TodoBean table. initDbHelp must run before any other method.
 */
public class TodoBeanSqlUtil {

    private static final TodoBeanSqlUtil ourInstance = new TodoBeanSqlUtil();

    public static TodoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TodoBeanSqlUtil() {
    }


    private TodoBeanDao mTodoBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "TodoBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mTodoBeanDao = daoMaster.newSession().getTodoBeanDao();
    }


}
