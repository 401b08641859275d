/*
 * Singleton front for ItemBeanDao on the ItemBean_db file. initDbHelp sets the DAO; after that,
 * add and addList save beans, searchOne and delByID work by name, and searchAll lists everything.
 * Name is not unique in the table, so the by-name methods deal with several matches. Each method
 * except searchOne throws if initDbHelp has not run.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared access point for the ItemBean table. initDbHelp must run before any other method.
 */
public class ItemBeanSqlUtil {

    private static final ItemBeanSqlUtil ourInstance = new ItemBeanSqlUtil();

    public static ItemBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ItemBeanSqlUtil() {
    }


    private ItemBeanDao mItemBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        // A second call opens a new connection and replaces the stored DAO.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ItemBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mItemBeanDao = daoMaster.newSession().getItemBeanDao();
    }


    //添加到数据库
    public void add(ItemBean itemBean) {
        // A bean with no id is added even when another row has the same name; a bean with an
        // existing id replaces that row.
        mItemBeanDao.insertOrReplace(itemBean);
    }

    //添加多条到数据库
    public void addList(List<ItemBean> list) {
        // The whole list is written in one transaction, with the same insert-or-replace rule per
        // bean.
        mItemBeanDao.insertOrReplaceInTx(list);
    }

    //按Name删除
    public void delByID(String name) {
        // Every row with this name is removed in one transaction; for example, two beans added
        // without ids under the same name both go. With no match, nothing runs.
        List<ItemBean> tmp = mItemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Name.eq(name)).list();
        if (tmp.size() > 0) {
            mItemBeanDao.deleteInTx(tmp);
        }
    }

    //按Name查询单条
    public ItemBean searchOne(String name) {
        try {
            // Returns the first of any rows sharing the name. Any exception is printed and turned
            // into a null result, the same as no match.
            List<ItemBean> list = mItemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Name.eq(name)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //查询所有
    public List<ItemBean> searchAll() {
        // No ordering is set, so rows arrive in SQLite's return order.
        List<ItemBean> list = mItemBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
