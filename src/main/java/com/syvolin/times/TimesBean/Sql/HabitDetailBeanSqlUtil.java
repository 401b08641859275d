/*
 * Shares one HabitDetailBeanDao, opened on the HabitDetailBean_db database, through a single
 * object with calls to store rows, delete them by save time and list them by title. initDbHelp
 * must fill the DAO field first.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the HabitDetailBean table. initDbHelp must run before any other method.
 */
public class HabitDetailBeanSqlUtil {

    /**
     * Eager single instance; every caller of getInstance sees the same DAO field.
     */
    private static final HabitDetailBeanSqlUtil ourInstance = new HabitDetailBeanSqlUtil();

    public static HabitDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HabitDetailBeanSqlUtil() {
    }


    private HabitDetailBeanDao mHabitDetailBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Opens its own file, HabitDetailBean_db, separate from the other tables' databases, and
        // keeps only the DAO from the new session.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "HabitDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mHabitDetailBeanDao = daoMaster.newSession().getHabitDetailBeanDao();
    }


    //添加到数据库
    public void add(HabitDetailBean habitDetailBean) {
        // A non-null id replaces that row; a null id inserts a new row and sets the id on the
        // object.
        mHabitDetailBeanDao.insertOrReplace(habitDetailBean);
    }

    //按SaveTime删除
    public void delByID(String saveTime) {
        // Removes every row whose SAVE_TIME equals the argument in one transaction; when no row
        // matches, nothing is deleted.
        List<HabitDetailBean> tmp = mHabitDetailBeanDao.queryBuilder().where(HabitDetailBeanDao.Properties.SaveTime.eq(saveTime)).list();
        if (tmp.size() > 0) {
            mHabitDetailBeanDao.deleteInTx(tmp);
        }
    }

    //按Title查询列表
    public List<HabitDetailBean> searchList(String title) {
        List<HabitDetailBean> list = new ArrayList<>();
        try {
            // Returns all rows with this title, or an empty list when none match or the query
            // throws.
            list = mHabitDetailBeanDao.queryBuilder().where(HabitDetailBeanDao.Properties.Title.eq(title)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

}
