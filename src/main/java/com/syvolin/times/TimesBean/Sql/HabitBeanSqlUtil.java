/*
 * Wraps the HabitBeanDao of the HabitBean_db database in one shared object, with insert, delete,
 * lookup and list calls that find rows by title. initDbHelp fills the DAO field that all the other
 * methods use.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the HabitBean table. initDbHelp must run before any other method.
 */
public class HabitBeanSqlUtil {

    /**
     * Built once at class load, so every getInstance call shares the DAO set by initDbHelp.
     */
    private static final HabitBeanSqlUtil ourInstance = new HabitBeanSqlUtil();

    public static HabitBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HabitBeanSqlUtil() {
    }


    private HabitBeanDao mHabitBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "HabitBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mHabitBeanDao = daoMaster.newSession().getHabitBeanDao();
    }


    //添加到数据库
    public void add(HabitBean habitBean) {
        // Because TITLE is UNIQUE, storing a habit whose title already exists removes that row and
        // stores the new one, even when the ids differ.
        mHabitBeanDao.insertOrReplace(habitBean);
    }

    //按Title删除
    public void delByID(String title) {
        // The unique title allows at most one non-null match, which is removed in a transaction.
        // An empty result skips the delete.
        List<HabitBean> tmp = mHabitBeanDao.queryBuilder().where(HabitBeanDao.Properties.Title.eq(title)).list();
        if (tmp.size() > 0) {
            mHabitBeanDao.deleteInTx(tmp);
        }
    }

    //按Title查询单条
    public HabitBean searchOne(String title) {
        try {
            // A failed query is printed and returns null, the same as no match.
            List<HabitBean> list = mHabitBeanDao.queryBuilder().where(HabitBeanDao.Properties.Title.eq(title)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //查询所有
    public List<HabitBean> searchAll() {
        // Returns every row, with no filter and no sort order set. Errors here are not caught.
        List<HabitBean> list = mHabitBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
