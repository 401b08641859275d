/*
 * Singleton front for IdeaBeanDao over its own database file, IdeaBean_db. initDbHelp must run
 * first to set the DAO; after that, add, update, delete and searchAll each forward one call to it.
 * Until then, every one of these methods throws on the null DAO.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the IdeaBean table. initDbHelp must run before any other method.
 */
public class IdeaBeanSqlUtil {

    private static final IdeaBeanSqlUtil ourInstance = new IdeaBeanSqlUtil();

    public static IdeaBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private IdeaBeanSqlUtil() {
    }


    private IdeaBeanDao mIdeaBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Opens a writable connection and takes the DAO from a new session; a second call replaces
        // the stored DAO.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "IdeaBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mIdeaBeanDao = daoMaster.newSession().getIdeaBeanDao();
    }


    //添加到数据库
    public void add(IdeaBean ideaBean) {
        // A bean with no id becomes a new row; a bean whose id already exists replaces that whole
        // row.
        mIdeaBeanDao.insertOrReplace(ideaBean);
    }

    //修改
    public void update(IdeaBean ideaBean) {
        // Rows are matched by id, so the bean needs the id it got from an earlier insert or query.
        mIdeaBeanDao.update(ideaBean);
    }

    //按id删除
    public void delete(Long id) {
        // An id with no matching row deletes nothing.
        mIdeaBeanDao.deleteByKey(id);
    }

    //查询所有
    public List<IdeaBean> searchAll() {
        // No ordering is set, so rows come back in whatever order SQLite returns them.
        List<IdeaBean> list = mIdeaBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
