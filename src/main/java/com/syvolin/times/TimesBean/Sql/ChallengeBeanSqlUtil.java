/*
 * One shared instance opens the ChallengeBean_db file with DaoMaster's DevOpenHelper in
 * initDbHelp, then saves and reads ChallengeBean rows through the DAO it keeps.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the ChallengeBean table. initDbHelp must run before any other method.
 */
public class ChallengeBeanSqlUtil {

    private static final ChallengeBeanSqlUtil ourInstance = new ChallengeBeanSqlUtil();

    public static ChallengeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChallengeBeanSqlUtil() {
    }


    private ChallengeBeanDao mChallengeBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChallengeBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mChallengeBeanDao = daoMaster.newSession().getChallengeBeanDao();
    }


    //添加多条到数据库
    public void addList(List<ChallengeBean> list) {
        // Writes every bean in one transaction; a bean whose id or title matches an existing row
        // replaces that row.
        mChallengeBeanDao.insertOrReplaceInTx(list);
    }

    //查询所有
    public List<ChallengeBean> searchAll() {
        // An unfiltered query, so every CHALLENGE_BEAN row comes back, and callers always receive
        // a non-null list.
        List<ChallengeBean> list = mChallengeBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
