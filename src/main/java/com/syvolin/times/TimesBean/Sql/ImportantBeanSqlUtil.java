/*
 * Singleton front for ImportantBeanDao on the ImportantBean_db file. After initDbHelp sets the
 * DAO, add stores a bean, searchOne and delByID find rows by savetime, and searchAll returns every
 * row. Savetime carries no unique constraint, so several rows can share one value, and each
 * by-savetime method handles that case its own way.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the ImportantBean table. initDbHelp must run before any other method.
 */
public class ImportantBeanSqlUtil {

    private static final ImportantBeanSqlUtil ourInstance = new ImportantBeanSqlUtil();

    public static ImportantBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ImportantBeanSqlUtil() {
    }


    private ImportantBeanDao mImportantBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // Each call opens a new helper and session and replaces the stored DAO.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ImportantBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mImportantBeanDao = daoMaster.newSession().getImportantBeanDao();
    }


    //添加到数据库
    public void add(ImportantBean bean) {
        // A bean without an id is added as a new row even if another row has the same savetime;
        // one with an existing id replaces that row.
        mImportantBeanDao.insertOrReplace(bean);
    }

    //按Savetime查询单条
    public ImportantBean searchOne(String savetime) {
        // When several rows share the savetime, only the first one the query returns comes back;
        // no match gives null.
        List<ImportantBean> list = mImportantBeanDao.queryBuilder().where(ImportantBeanDao.Properties.Savetime.eq(savetime)).list();
        return list.size() > 0 ? list.get(0) : null;
    }

    //按Savetime删除
    public void delByID(String savetime) {
        // Deletes every row with that savetime, not just one, in a single transaction; for
        // example, two beans saved with the same savetime are both removed. With no match, no
        // delete runs.
        List<ImportantBean> tmp = mImportantBeanDao.queryBuilder().where(ImportantBeanDao.Properties.Savetime.eq(savetime)).list();
        if (tmp.size() > 0) {
            mImportantBeanDao.deleteInTx(tmp);
        }
    }

    //查询所有
    public List<ImportantBean> searchAll() {
        // No ordering is applied, so the list follows SQLite's return order.
        List<ImportantBean> list = mImportantBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
