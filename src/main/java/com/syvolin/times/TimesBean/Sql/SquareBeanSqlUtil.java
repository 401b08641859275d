/*
 * Singleton gateway to SquareBean rows. initDbHelp opens its own SquareBean_db file and stores the
 * session's DAO in a field that every other method reads. Writes go through insertOrReplace, and
 * deletes remove every row with a matching time in one transaction. The lookups return a list by
 * type, one row by alltime, or all rows.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the SquareBean table. initDbHelp must run before any other method.
 */
public class SquareBeanSqlUtil {

    private static final SquareBeanSqlUtil ourInstance = new SquareBeanSqlUtil();

    public static SquareBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SquareBeanSqlUtil() {
    }


    /**
     * Null until initDbHelp assigns it, so any other call made before that throws
     * NullPointerException.
     */
    private SquareBeanDao mSquareBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SquareBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSquareBeanDao = daoMaster.newSession().getSquareBeanDao();
    }


    //添加到数据库
    public void add(SquareBean squareBean) {
        mSquareBeanDao.insertOrReplace(squareBean);
    }

    //按Time删除
    public void delByID(String time) {
        // Several rows may share a time, and all of them are deleted. When there is no match, no
        // delete is issued.
        List<SquareBean> tmp = mSquareBeanDao.queryBuilder().where(SquareBeanDao.Properties.Time.eq(time)).list();
        if (tmp.size() > 0) {
            mSquareBeanDao.deleteInTx(tmp);
        }
    }

    //按Type查询列表
    public List<SquareBean> searchListType(String type) {
        List<SquareBean> list = new ArrayList<>();
        // If the query throws, the error is printed and the empty list made above is returned, so
        // callers never receive null.
        try {
            list = mSquareBeanDao.queryBuilder().where(SquareBeanDao.Properties.Type.eq(type)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //按Alltime查询单条
    public SquareBean searchOneAlltime(int alltime) {
        try {
            // Only list.get(0) of the matches is returned, with no order set. An error or no match
            // both end in null.
            List<SquareBean> list = mSquareBeanDao.queryBuilder().where(SquareBeanDao.Properties.Alltime.eq(alltime)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //查询所有
    public List<SquareBean> searchAll() {
        List<SquareBean> list = mSquareBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
