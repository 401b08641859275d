/*
 * Wraps a DakaDetailBeanDao over the DakaDetailBean_db file behind one shared instance: initDbHelp
 * opens the file and builds the DAO, and the other methods run greenDAO queries that match one
 * column exactly. Lookups by START_TIME, NAME or STATE catch exceptions, print them and fall back
 * to null or an empty list, while add and delByID let exceptions propagate.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the DakaDetailBean table. initDbHelp must run before any other method.
 */
public class DakaDetailBeanSqlUtil {

    private static final DakaDetailBeanSqlUtil ourInstance = new DakaDetailBeanSqlUtil();

    public static DakaDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DakaDetailBeanSqlUtil() {
    }


    private DakaDetailBeanDao mDakaDetailBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DakaDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDakaDetailBeanDao = daoMaster.newSession().getDakaDetailBeanDao();
    }


    //添加到数据库
    public void add(DakaDetailBean dakaDetailBean) {
        // A bean with an id replaces the row with that id; a bean with a null id is inserted as a
        // new row and receives its generated id.
        mDakaDetailBeanDao.insertOrReplace(dakaDetailBean);
    }

    //按StartTime删除
    public void delByID(String startTime) {
        // START_TIME has no unique constraint, so every row with that start time is removed, all
        // in one transaction; no match means no delete.
        List<DakaDetailBean> tmp = mDakaDetailBeanDao.queryBuilder().where(DakaDetailBeanDao.Properties.StartTime.eq(startTime)).list();
        if (tmp.size() > 0) {
            mDakaDetailBeanDao.deleteInTx(tmp);
        }
    }

    //按StartTime查询单条
    public DakaDetailBean searchOne(String startTime) {
        try {
            List<DakaDetailBean> list = mDakaDetailBeanDao.queryBuilder().where(DakaDetailBeanDao.Properties.StartTime.eq(startTime)).list();
            if (list != null && list.size() > 0) {
                // Several rows may share a start time; only the first one the query returns is
                // given back.
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //按Name查询列表
    public List<DakaDetailBean> searchListName(String name) {
        List<DakaDetailBean> list = new ArrayList<>();
        try {
            list = mDakaDetailBeanDao.queryBuilder().where(DakaDetailBeanDao.Properties.Name.eq(name)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //按State查询单条
    public DakaDetailBean searchState(String state) {
        try {
            List<DakaDetailBean> list = mDakaDetailBeanDao.queryBuilder().where(DakaDetailBeanDao.Properties.State.eq(state)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
