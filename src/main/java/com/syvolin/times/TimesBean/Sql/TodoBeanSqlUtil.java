package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the TodoBean table. initDbHelp must run before any other method.
 */
public class TodoBeanSqlUtil {

    private static final TodoBeanSqlUtil ourInstance = new TodoBeanSqlUtil();

    public static TodoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TodoBeanSqlUtil() {
    }


    private TodoBeanDao mTodoBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "TodoBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mTodoBeanDao = daoMaster.newSession().getTodoBeanDao();
    }

    //添加到数据库
    public void add(TodoBean todoBean) {
        // With a null id this inserts a new row and sets the entity's id; with an id already
        // stored it overwrites that row.
        mTodoBeanDao.insertOrReplace(todoBean);
    }

    //按Time删除
    public void delByID(String time) {
        // Every row whose TIME equals the argument is removed in one transaction; when none match,
        // nothing is deleted.
        List<TodoBean> tmp = mTodoBeanDao.queryBuilder().where(TodoBeanDao.Properties.Time.eq(time)).list();
        if (tmp.size() > 0) {
            mTodoBeanDao.deleteInTx(tmp);
        }
    }

    //按象限查询
    public List<TodoBean> searchList(String type) {
        List<TodoBean> list = mTodoBeanDao.queryBuilder().where(TodoBeanDao.Properties.Type.eq(type)).list();
        // Guards against a null result, so callers get an empty list and not null when no row has
        // that type.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


}
