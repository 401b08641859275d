/*
 * Shares one greenDAO DAO for RememberBean rows across the process. initDbHelp opens a dedicated
 * database file and stores the DAO. add, delByID, searchOne and searchAll then work through it,
 * with lookups and deletes keyed on the title column.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the RememberBean table. initDbHelp must run before any other method.
 */
public class RememberBeanSqlUtil {

    private static final RememberBeanSqlUtil ourInstance = new RememberBeanSqlUtil();

    public static RememberBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RememberBeanSqlUtil() {
    }


    /**
     * Null until initDbHelp; add, delByID and searchAll then throw NullPointerException, while
     * searchOne catches it and returns null.
     */
    private RememberBeanDao mRememberBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // The database file is separate from the other utils' files, so each needs its own
        // initialisation.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "RememberBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mRememberBeanDao = daoMaster.newSession().getRememberBeanDao();
    }


    //添加到数据库
    public void add(RememberBean rememberBean) {
        // Only _id is unique in REMEMBER_BEAN, so a bean with a null id becomes a new row even
        // when its title already exists.
        mRememberBeanDao.insertOrReplace(rememberBean);
    }

    //按Title删除
    public void delByID(String title) {
        // Deletes every row with this title in one transaction, e.g. two rows titled alike both
        // go.
        List<RememberBean> tmp = mRememberBeanDao.queryBuilder().where(RememberBeanDao.Properties.Title.eq(title)).list();
        if (tmp.size() > 0) {
            mRememberBeanDao.deleteInTx(tmp);
        }
    }

    //按Title查询单条
    public RememberBean searchOne(String title) {
        try {
            // Several rows can share a title; only the first is returned.
            List<RememberBean> list = mRememberBeanDao.queryBuilder().where(RememberBeanDao.Properties.Title.eq(title)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            // After a failure the exception is only printed and the method falls through to return
            // null, the same result as no match.
            ex.printStackTrace();
        }
        return null;
    }

    //查询所有
    public List<RememberBean> searchAll() {
        // Returns every REMEMBER_BEAN row. The null check means callers get a list back, never
        // null.
        List<RememberBean> list = mRememberBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
