/*
 * Shared single instance over the TomatoBean_db file, with a DAO set by initDbHelp, a batch write
 * and a delete by title.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Shared access point for the TomatoBean table. initDbHelp must run before any other method.
 */
public class TomatoBeanSqlUtil {

    private static final TomatoBeanSqlUtil ourInstance = new TomatoBeanSqlUtil();

    public static TomatoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TomatoBeanSqlUtil() {
    }


    private TomatoBeanDao mTomatoBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "TomatoBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mTomatoBeanDao = daoMaster.newSession().getTomatoBeanDao();
    }


    //添加多条到数据库
    public void addList(List<TomatoBean> list) {
        // Writes the whole list in one transaction. If the list holds two entries titled "A" with
        // null ids, the second insert replaces the first and leaves one row.
        mTomatoBeanDao.insertOrReplaceInTx(list);
    }

    //按Title删除
    public void delByID(String title) {
        // Titles are unique, so a non-null title matches at most one row; if nothing matches, no
        // delete runs.
        List<TomatoBean> tmp = mTomatoBeanDao.queryBuilder().where(TomatoBeanDao.Properties.Title.eq(title)).list();
        if (tmp.size() > 0) {
            mTomatoBeanDao.deleteInTx(tmp);
        }
    }

}
