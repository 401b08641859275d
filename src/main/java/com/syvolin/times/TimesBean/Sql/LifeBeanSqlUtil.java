/*
 * Wraps a greenDAO LifeBeanDao in an eagerly built singleton that inserts, deletes and looks up
 * LifeBean rows by exact match on the Name or Relation column. initDbHelp fills the DAO field that
 * every other method reads. A call made before it fails with a NullPointerException. The three
 * lookups that catch exceptions turn that failure into null or an empty list.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the LifeBean table. initDbHelp must run before any other method.
 */
public class LifeBeanSqlUtil {

    private static final LifeBeanSqlUtil ourInstance = new LifeBeanSqlUtil();

    public static LifeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LifeBeanSqlUtil() {
    }


    private LifeBeanDao mLifeBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "LifeBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mLifeBeanDao = daoMaster.newSession().getLifeBeanDao();
    }


    //添加到数据库
    public void add(LifeBean lifeBean) {
        // Matches on the primary key, so a bean whose id equals an existing row's id overwrites
        // that row, and a bean with a null id gets a new row.
        mLifeBeanDao.insertOrReplace(lifeBean);
    }

    //按Name删除
    public void delByID(String name) {
        // Removes every row whose Name equals the argument, not just one, in a single transaction.
        List<LifeBean> tmp = mLifeBeanDao.queryBuilder().where(LifeBeanDao.Properties.Name.eq(name)).list();
        if (tmp.size() > 0) {
            mLifeBeanDao.deleteInTx(tmp);
        }
    }

    //按Name查询单条
    public LifeBean searchOne(String name) {
        try {
            List<LifeBean> list = mLifeBeanDao.queryBuilder().where(LifeBeanDao.Properties.Name.eq(name)).list();
            if (list != null && list.size() > 0) {
                // No order is set, so when several rows share a value, which one comes first is up
                // to the database.
                return list.get(0);
            }
        } catch (Exception ex) {
            // Errors are printed and swallowed, so null means either no match or a failure.
            ex.printStackTrace();
        }
        return null;
    }

    //按Relation查询列表
    public List<LifeBean> searchRelation(String relation) {
        List<LifeBean> list = new ArrayList<>();
        try {
            list = mLifeBeanDao.queryBuilder().where(LifeBeanDao.Properties.Relation.eq(relation)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //按Relation查询单条
    public LifeBean searchOneRelation(String relation) {
        try {
            List<LifeBean> list = mLifeBeanDao.queryBuilder().where(LifeBeanDao.Properties.Relation.eq(relation)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //查询所有
    public List<LifeBean> searchAll() {
        // This method has no try block, so database errors reach the caller.
        List<LifeBean> list = mLifeBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
