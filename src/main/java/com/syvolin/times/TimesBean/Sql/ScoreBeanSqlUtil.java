/*
 * Wraps one ScoreBean DAO in a process-wide singleton. initDbHelp opens the ScoreBean_db file,
 * builds a session and keeps that session's DAO in a field. add and searchOne then share that
 * field: add writes or overwrites a row, and searchOne reads back a row whose Name equals the
 * given value.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Shared access point for the ScoreBean table. initDbHelp must run before any other method.
 */
public class ScoreBeanSqlUtil {

    /**
     * Created when the class loads, so getInstance never returns null, but the DAO inside stays
     * null until initDbHelp runs.
     */
    private static final ScoreBeanSqlUtil ourInstance = new ScoreBeanSqlUtil();

    public static ScoreBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ScoreBeanSqlUtil() {
    }


    private ScoreBeanDao mScoreBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ScoreBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mScoreBeanDao = daoMaster.newSession().getScoreBeanDao();
    }


    //添加到数据库
    public void add(ScoreBean scoreBean) {
        mScoreBeanDao.insertOrReplace(scoreBean);
    }

    //按Name查询单条
    public ScoreBean searchOne(String name) {
        try {
            // When several rows share a name, only list.get(0) is returned and no order is set. A
            // query error is printed and ends in null, just like no match.
            List<ScoreBean> list = mScoreBeanDao.queryBuilder().where(ScoreBeanDao.Properties.Name.eq(name)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
