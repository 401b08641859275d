/*
 * Exposes a NoticeBeanDao through an eagerly created singleton that opens the NoticeBean_db file,
 * with helpers to save, change, delete and find notices by their Target value. initDbHelp must be
 * called before any other method, since they all rely on the DAO it assigns. TARGET is UNIQUE in
 * NOTICE_BEAN, so each target value identifies at most one notice, and add replaces an existing
 * notice with the same target. The search helpers swallow exceptions and return null or an empty
 * list, while the write methods and searchAll let exceptions propagate.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class NoticeBeanSqlUtil {

    private static final NoticeBeanSqlUtil ourInstance = new NoticeBeanSqlUtil();

    public static NoticeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NoticeBeanSqlUtil() {
    }


    /**
     * Stays null until initDbHelp runs, so earlier calls fail with a NullPointerException.
     */
    private NoticeBeanDao mNoticeBeanDao;


    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "NoticeBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mNoticeBeanDao = daoMaster.newSession().getNoticeBeanDao();
    }


    //添加到数据库
    public void add(NoticeBean noticeBean) {
        // INSERT OR REPLACE: a notice whose target already exists replaces the stored one instead
        // of failing on the unique column.
        mNoticeBeanDao.insertOrReplace(noticeBean);
    }

    //添加多条到数据库
    public void addList(List<NoticeBean> list) {
        // Runs as a single transaction; duplicate targets within the list leave only the last one.
        mNoticeBeanDao.insertOrReplaceInTx(list);
    }

    //修改
    public void update(NoticeBean noticeBean) {
        // Finds the row by the bean's _id, not by target.
        mNoticeBeanDao.update(noticeBean);
    }

    //按Target删除
    public void delByID(String id) {
        ArrayList<NoticeBean> tmp = (ArrayList<NoticeBean>) mNoticeBeanDao
                .queryBuilder().where(NoticeBeanDao.Properties.Target.eq(id)).list();
        // At most one row can match the unique target, and nothing is deleted when none does.
        if (tmp.size() > 0) {
            mNoticeBeanDao.deleteInTx(tmp);
        }
    }

    //删除所有
    public void delAll() {
        try {
            QueryBuilder<NoticeBean> queryBuilder = mNoticeBeanDao.queryBuilder();
            Query<NoticeBean> query = queryBuilder.build();
            List<NoticeBean> list = query.list();
            // Loads all rows and deletes them together in one transaction; failures are only
            // printed.
            mNoticeBeanDao.deleteInTx(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //按Target查询单条
    public NoticeBean searchOne(String Target) {
        ArrayList<NoticeBean> list = new ArrayList<>();
        try {
            list = (ArrayList<NoticeBean>) mNoticeBeanDao.queryBuilder()
                    .where(NoticeBeanDao.Properties.Target.eq(Target)).list();
            // The unique target guarantees at most one result, so index 0 is the only candidate.
            if (list != null && list.size() > 0) {
                NoticeBean NoticeBean = list.get(0);
                return NoticeBean;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null means either no notice for this target or a failed query.
        return null;
    }

    //按Target查询列表
    public List<NoticeBean> searchList(String Target) {
        List<NoticeBean> list = new ArrayList<>();
        try {
            list = mNoticeBeanDao.queryBuilder().where(NoticeBeanDao.Properties.Target.eq(Target)).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Empty when nothing matches, and also when the query threw, because the initial empty
        // list is kept.
        return list;
    }


    //模糊查询
    public List<NoticeBean> searchListByLike(String name) {
        List<NoticeBean> list = new ArrayList<>();
        try {
            // Matches targets containing the input: "ab" becomes "%ab%". Any % or _ typed into
            // name also acts as a wildcard.
            list = mNoticeBeanDao.queryBuilder().where(NoticeBeanDao.Properties.Target.like("%" + name + "%")).list();
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //查询所有
    public List<NoticeBean> searchAll() {
        // No exception handling here, so query errors go to the caller.
        List<NoticeBean> list = mNoticeBeanDao.queryBuilder().build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
