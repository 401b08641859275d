/*
 * Singleton gateway to Surname rows. initDbHelp opens the Surname_db file and keeps the DAO that
 * addList and searchAll share.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the Surname table. initDbHelp must run before any other method.
 */
public class SurnameSqlUtil {

    private static final SurnameSqlUtil ourInstance = new SurnameSqlUtil();

    public static SurnameSqlUtil getInstance() {
        return ourInstance;
    }

    private SurnameSqlUtil() {
    }


    private SurnameDao mSurnameDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "Surname_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSurnameDao = daoMaster.newSession().getSurnameDao();
    }

    //批量添加到数据库
    public void addList(List<Surname> list) {
        // All beans are written in one transaction, so a failure part way stores none of them. A
        // bean whose id already exists replaces that row.
        mSurnameDao.insertOrReplaceInTx(list);
    }

    //查询所有，按序号
    public List<Surname> searchAll() {
        // Ordering by Id ascending returns the rows in the order their ids were assigned.
        List<Surname> list = mSurnameDao.queryBuilder().orderAsc(SurnameDao.Properties.Id).build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


}
