/*
 * Holds one DAO per entity table for a single session, each built on its own copy of the master's
 * DaoConfig. The constructor clones every config, gives the clone an identity scope of the
 * requested type, builds the DAO on it with this session as owner, and registers the DAO under its
 * entity class so the generic session methods can find it. clear empties every identity scope so
 * later loads go back to the database, and the getters expose DAOs that are fixed for the life of
 * the session.
 */
package com.syvolin.times.Bean.Sql;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each carries the identity scope cache that clear empties.
     */
    private final DaoConfig habitBeanDaoConfig;
    private final DaoConfig habitDetailBeanDaoConfig;
    private final DaoConfig historyDayBeanDaoConfig;
    private final DaoConfig historyDetailBeanDaoConfig;
    private final DaoConfig planBeanDaoConfig;
    private final DaoConfig rememberBeanDaoConfig;
    private final DaoConfig rememberDetailBeanDaoConfig;
    private final DaoConfig tomatoBeanDaoConfig;
    private final DaoConfig tomatoDetailBeanDaoConfig;
    private final DaoConfig worksBeanDaoConfig;

    private final HabitBeanDao habitBeanDao;
    private final HabitDetailBeanDao habitDetailBeanDao;
    private final HistoryDayBeanDao historyDayBeanDao;
    private final HistoryDetailBeanDao historyDetailBeanDao;
    private final PlanBeanDao planBeanDao;
    private final RememberBeanDao rememberBeanDao;
    private final RememberDetailBeanDao rememberDetailBeanDao;
    private final TomatoBeanDao tomatoBeanDao;
    private final TomatoDetailBeanDao tomatoDetailBeanDao;
    private final WorksBeanDao worksBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's template and from
        // other sessions built from the same map; a DAO absent from the map makes get return null
        // and the clone call throw NullPointerException.
        habitBeanDaoConfig = daoConfigMap.get(HabitBeanDao.class).clone();
        // With IdentityScopeType.None no cache is created; with Session, entities loaded by key
        // are cached in this config.
        habitBeanDaoConfig.initIdentityScope(type);

        habitDetailBeanDaoConfig = daoConfigMap.get(HabitDetailBeanDao.class).clone();
        habitDetailBeanDaoConfig.initIdentityScope(type);

        historyDayBeanDaoConfig = daoConfigMap.get(HistoryDayBeanDao.class).clone();
        historyDayBeanDaoConfig.initIdentityScope(type);

        historyDetailBeanDaoConfig = daoConfigMap.get(HistoryDetailBeanDao.class).clone();
        historyDetailBeanDaoConfig.initIdentityScope(type);

        planBeanDaoConfig = daoConfigMap.get(PlanBeanDao.class).clone();
        planBeanDaoConfig.initIdentityScope(type);

        rememberBeanDaoConfig = daoConfigMap.get(RememberBeanDao.class).clone();
        rememberBeanDaoConfig.initIdentityScope(type);

        rememberDetailBeanDaoConfig = daoConfigMap.get(RememberDetailBeanDao.class).clone();
        rememberDetailBeanDaoConfig.initIdentityScope(type);

        tomatoBeanDaoConfig = daoConfigMap.get(TomatoBeanDao.class).clone();
        tomatoBeanDaoConfig.initIdentityScope(type);

        tomatoDetailBeanDaoConfig = daoConfigMap.get(TomatoDetailBeanDao.class).clone();
        tomatoDetailBeanDaoConfig.initIdentityScope(type);

        worksBeanDaoConfig = daoConfigMap.get(WorksBeanDao.class).clone();
        worksBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have scopes, and each receives this session as
        // its owner.
        habitBeanDao = new HabitBeanDao(habitBeanDaoConfig, this);
        habitDetailBeanDao = new HabitDetailBeanDao(habitDetailBeanDaoConfig, this);
        historyDayBeanDao = new HistoryDayBeanDao(historyDayBeanDaoConfig, this);
        historyDetailBeanDao = new HistoryDetailBeanDao(historyDetailBeanDaoConfig, this);
        planBeanDao = new PlanBeanDao(planBeanDaoConfig, this);
        rememberBeanDao = new RememberBeanDao(rememberBeanDaoConfig, this);
        rememberDetailBeanDao = new RememberDetailBeanDao(rememberDetailBeanDaoConfig, this);
        tomatoBeanDao = new TomatoBeanDao(tomatoBeanDaoConfig, this);
        tomatoDetailBeanDao = new TomatoDetailBeanDao(tomatoDetailBeanDaoConfig, this);
        worksBeanDao = new WorksBeanDao(worksBeanDaoConfig, this);

        // Maps each entity class to its DAO, which lets the session's generic insert, update,
        // delete and load calls work from the entity's class alone.
        registerDao(HabitBean.class, habitBeanDao);
        registerDao(HabitDetailBean.class, habitDetailBeanDao);
        registerDao(HistoryDayBean.class, historyDayBeanDao);
        registerDao(HistoryDetailBean.class, historyDetailBeanDao);
        registerDao(PlanBean.class, planBeanDao);
        registerDao(RememberBean.class, rememberBeanDao);
        registerDao(RememberDetailBean.class, rememberDetailBeanDao);
        registerDao(TomatoBean.class, tomatoBeanDao);
        registerDao(TomatoDetailBean.class, tomatoDetailBeanDao);
        registerDao(WorksBean.class, worksBeanDao);
    }
    
    /**
     * Empties every cache but keeps the DAOs; entities already handed out stay in memory, while
     * later loads read rows from the database again.
     */
    public void clear() {
        habitBeanDaoConfig.clearIdentityScope();
        habitDetailBeanDaoConfig.clearIdentityScope();
        historyDayBeanDaoConfig.clearIdentityScope();
        historyDetailBeanDaoConfig.clearIdentityScope();
        planBeanDaoConfig.clearIdentityScope();
        rememberBeanDaoConfig.clearIdentityScope();
        rememberDetailBeanDaoConfig.clearIdentityScope();
        tomatoBeanDaoConfig.clearIdentityScope();
        tomatoDetailBeanDaoConfig.clearIdentityScope();
        worksBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO made in the constructor, so repeated calls on one session give
     * the same instance.
     */
    public HabitBeanDao getHabitBeanDao() {
        return habitBeanDao;
    }

    public HabitDetailBeanDao getHabitDetailBeanDao() {
        return habitDetailBeanDao;
    }

    public HistoryDayBeanDao getHistoryDayBeanDao() {
        return historyDayBeanDao;
    }

    public HistoryDetailBeanDao getHistoryDetailBeanDao() {
        return historyDetailBeanDao;
    }

    public PlanBeanDao getPlanBeanDao() {
        return planBeanDao;
    }

    public RememberBeanDao getRememberBeanDao() {
        return rememberBeanDao;
    }

    public RememberDetailBeanDao getRememberDetailBeanDao() {
        return rememberDetailBeanDao;
    }

    public TomatoBeanDao getTomatoBeanDao() {
        return tomatoBeanDao;
    }

    public TomatoDetailBeanDao getTomatoDetailBeanDao() {
        return tomatoDetailBeanDao;
    }

    public WorksBeanDao getWorksBeanDao() {
        return worksBeanDao;
    }

}
