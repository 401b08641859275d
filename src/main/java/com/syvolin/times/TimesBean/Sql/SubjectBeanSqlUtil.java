/*
 * Singleton gateway to SubjectBean rows. initDbHelp opens the separate SubjectBean_db file and
 * keeps the session's DAO. add uses that DAO to insert or overwrite a bean, and searchAll uses it
 * to read every row.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the SubjectBean table. initDbHelp must run before any other method.
 */
public class SubjectBeanSqlUtil {

    private static final SubjectBeanSqlUtil ourInstance = new SubjectBeanSqlUtil();

    public static SubjectBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SubjectBeanSqlUtil() {
    }


    private SubjectBeanDao mSubjectBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SubjectBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSubjectBeanDao = daoMaster.newSession().getSubjectBeanDao();
    }


    //添加到数据库
    public void add(SubjectBean subjectBean) {
        mSubjectBeanDao.insertOrReplace(subjectBean);
    }

    //查询所有
    public List<SubjectBean> searchAll() {
        // No order is set, so the rows come back in whatever order SQLite returns them. The null
        // check means callers get an empty list, never null.
        List<SubjectBean> list = mSubjectBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
