/*
 * Shared single instance over the TomatoDetailBean_db file. initDbHelp stores a DAO, add writes
 * one entry, delByID removes all entries with a given time, and searchList returns the entries
 * that share a title.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the TomatoDetailBean table. initDbHelp must run before any other method.
 */
public class TomatoDetailBeanSqlUtil {

    private static final TomatoDetailBeanSqlUtil ourInstance = new TomatoDetailBeanSqlUtil();

    public static TomatoDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TomatoDetailBeanSqlUtil() {
    }


    private TomatoDetailBeanDao mTomatoDetailBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "TomatoDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mTomatoDetailBeanDao = daoMaster.newSession().getTomatoDetailBeanDao();
    }


    //添加到数据库
    public void add(TomatoDetailBean tomatoDetailBean) {
        // With a null id this inserts a new row and sets the entity's id; with an existing id it
        // overwrites that row.
        mTomatoDetailBeanDao.insertOrReplace(tomatoDetailBean);
    }

    //按Time删除
    public void delByID(String time) {
        // Every row whose TIME equals the argument is removed in one transaction; when none match,
        // nothing is deleted.
        List<TomatoDetailBean> tmp = mTomatoDetailBeanDao.queryBuilder().where(TomatoDetailBeanDao.Properties.Time.eq(time)).list();
        if (tmp.size() > 0) {
            mTomatoDetailBeanDao.deleteInTx(tmp);
        }
    }

    //按Title查询列表
    public List<TomatoDetailBean> searchList(String title) {
        // Starts as an empty list so that if the query throws, for example because initDbHelp
        // never ran and the DAO is still null, there is still an empty list to return.
        List<TomatoDetailBean> list = new ArrayList<>();
        try {
            list = mTomatoDetailBeanDao.queryBuilder().where(TomatoDetailBeanDao.Properties.Title.eq(title)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            // The failure is only printed, so the caller cannot tell it from a title that has no
            // details.
            ex.printStackTrace();
        }
        return list;
    }

}
