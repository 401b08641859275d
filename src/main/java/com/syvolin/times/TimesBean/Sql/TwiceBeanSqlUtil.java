/*
 * Shared single instance over the TwiceBean_db file. initDbHelp stores a DAO, and the other
 * methods add a title, delete a title, look up one title or list every row.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the TwiceBean table. initDbHelp must run before any other method.
 */
public class TwiceBeanSqlUtil {

    private static final TwiceBeanSqlUtil ourInstance = new TwiceBeanSqlUtil();

    public static TwiceBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TwiceBeanSqlUtil() {
    }


    private TwiceBeanDao mTwiceBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "TwiceBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mTwiceBeanDao = daoMaster.newSession().getTwiceBeanDao();
    }


    //添加到数据库
    public void add(TwiceBean twiceBean) {
        // Since titles are unique, adding a title that already exists replaces the old row, and
        // the new row gets a new id.
        mTwiceBeanDao.insertOrReplace(twiceBean);
    }

    //按Title删除
    public void delByID(String title) {
        // A non-null title matches at most one row, because the column is unique.
        List<TwiceBean> tmp = mTwiceBeanDao.queryBuilder().where(TwiceBeanDao.Properties.Title.eq(title)).list();
        if (tmp.size() > 0) {
            mTwiceBeanDao.deleteInTx(tmp);
        }
    }

    //按Title查询单条
    public TwiceBean searchOne(String title) {
        // Returns the first match, or null both when no row has this title and when the query
        // throws. With unique titles, the list holds at most one row.
        try {
            List<TwiceBean> list = mTwiceBeanDao.queryBuilder().where(TwiceBeanDao.Properties.Title.eq(title)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //查询所有
    public List<TwiceBean> searchAll() {
        // The query has no filter and no ordering, so it returns every row in whatever order
        // SQLite gives them.
        List<TwiceBean> list = mTwiceBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
