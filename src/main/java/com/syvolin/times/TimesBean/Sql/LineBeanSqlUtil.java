/*
 * Wraps a greenDAO LineBeanDao in an eagerly created singleton that opens its own database file,
 * LineBean_db, and offers insert, update, delete and query helpers keyed on the MainTime property.
 * initDbHelp must run before anything else, because every other method uses the DAO it sets and
 * would throw a NullPointerException before then. The search helpers catch exceptions and fall
 * back to null or an empty list, while add, addList, update, delByID and searchAll let exceptions
 * reach the caller.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class LineBeanSqlUtil {

    private static final LineBeanSqlUtil ourInstance = new LineBeanSqlUtil();

    public static LineBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LineBeanSqlUtil() {
    }


    /**
     * Stays null until initDbHelp runs; a second call replaces it with a DAO from a fresh helper
     * and session.
     */
    private LineBeanDao mLineBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "LineBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mLineBeanDao = daoMaster.newSession().getLineBeanDao();
    }


    //添加到数据库
    public void add(LineBean lineBean) {
        // Runs SQL INSERT OR REPLACE, so a row that clashes on a key or unique column is replaced
        // rather than causing an error.
        mLineBeanDao.insertOrReplace(lineBean);
    }

    //添加多条到数据库
    public void addList(List<LineBean> list) {
        // Writes the whole list inside one transaction.
        mLineBeanDao.insertOrReplaceInTx(list);
    }

    //修改
    public void update(LineBean lineBean) {
        mLineBeanDao.update(lineBean);
    }

    //按MainTime删除
    public void delByID(String id) {
        ArrayList<LineBean> tmp = (ArrayList<LineBean>) mLineBeanDao
                .queryBuilder().where(LineBeanDao.Properties.MainTime.eq(id)).list();
        // Skips the delete transaction when no row has this MainTime.
        if (tmp.size() > 0) {
            mLineBeanDao.deleteInTx(tmp);
        }
    }

    //删除所有
    public void delAll() {
        try {
            QueryBuilder<LineBean> queryBuilder = mLineBeanDao.queryBuilder();
            Query<LineBean> query = queryBuilder.build();
            List<LineBean> list = query.list();
            // Loads every row and deletes them as entities in one transaction; any failure is
            // printed and not rethrown.
            mLineBeanDao.deleteInTx(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //按MainTime查询单条
    public LineBean searchOne(String MainTime) {
        ArrayList<LineBean> list = new ArrayList<>();
        try {
            list = (ArrayList<LineBean>) mLineBeanDao.queryBuilder()
                    .where(LineBeanDao.Properties.MainTime.eq(MainTime)).list();
            if (list != null && list.size() > 0) {
                LineBean LineBean = list.get(0);
                return LineBean;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached both when nothing matches and when the query throws, so a null result does not
        // tell the caller which case happened.
        return null;
    }

    //按MainTime查询列表
    public List<LineBean> searchList(String MainTime) {
        List<LineBean> list = new ArrayList<>();
        try {
            list = mLineBeanDao.queryBuilder().where(LineBeanDao.Properties.MainTime.eq(MainTime)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If the query threw, this is still the empty list created above.
        return list;
    }


    //模糊查询
    public List<LineBean> searchListByLike(String name) {
        List<LineBean> list = new ArrayList<>();
        try {
            // Wrapping the input in % gives a substring match: name "12" becomes "%12%" and
            // matches any MainTime containing 12. A % or _ inside name also acts as a wildcard.
            list = mLineBeanDao.queryBuilder().where(LineBeanDao.Properties.MainTime.like("%" + name + "%")).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //查询所有
    public List<LineBean> searchAll() {
        // Unlike the other searches, this one has no try block, so a database error propagates.
        List<LineBean> list = mLineBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
