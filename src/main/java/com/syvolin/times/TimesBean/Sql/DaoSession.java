/*
 * Builds one database session that holds a data-access object for each of thirty-two entity types
 * and hands each one out through a getter. The constructor runs three passes in a fixed order: it
 * copies and prepares each type's configuration, builds each DAO from its prepared configuration
 * and this session, then registers each DAO under its entity class with the greenDAO base class.
 * Configurations and DAOs are final fields set only here, so every getter returns the same
 * instance for the session's lifetime. clear() works on the same configurations and empties the
 * identity scope (the per-session cache of loaded entities) of every type at once.
 */
package com.syvolin.times.TimesBean.Sql;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-entity configurations owned by this session. They are copies of the entries in the map
     * passed to the constructor, so identity-scope setup and clearing done here act on this
     * session's configuration objects rather than on the map's entries. Each is passed to exactly
     * one DAO below and is reached again by clear().
     */
    private final DaoConfig birthdayBeanDaoConfig;
    private final DaoConfig caseBeanDaoConfig;
    private final DaoConfig challengeBeanDaoConfig;
    private final DaoConfig dakaDetailBeanDaoConfig;
    private final DaoConfig dayPlanBeanDaoConfig;
    private final DaoConfig habitBeanDaoConfig;
    private final DaoConfig habitDetailBeanDaoConfig;
    private final DaoConfig historyDayBeanDaoConfig;
    private final DaoConfig historyDetailBeanDaoConfig;
    private final DaoConfig ideaBeanDaoConfig;
    private final DaoConfig importantBeanDaoConfig;
    private final DaoConfig itemBeanDaoConfig;
    private final DaoConfig lifeBeanDaoConfig;
    private final DaoConfig lifeDetailBeanDaoConfig;
    private final DaoConfig lineBeanDaoConfig;
    private final DaoConfig monthPlanBeanDaoConfig;
    private final DaoConfig noticeBeanDaoConfig;
    private final DaoConfig planBeanDaoConfig;
    private final DaoConfig planDetailBeanDaoConfig;
    private final DaoConfig pointBeanDaoConfig;
    private final DaoConfig rememberBeanDaoConfig;
    private final DaoConfig rememberDetailBeanDaoConfig;
    private final DaoConfig scoreBeanDaoConfig;
    private final DaoConfig squareBeanDaoConfig;
    private final DaoConfig subjectBeanDaoConfig;
    private final DaoConfig surnameDaoConfig;
    private final DaoConfig timetableBeanDaoConfig;
    private final DaoConfig todoBeanDaoConfig;
    private final DaoConfig tomatoBeanDaoConfig;
    private final DaoConfig tomatoDetailBeanDaoConfig;
    private final DaoConfig twiceBeanDaoConfig;
    private final DaoConfig worksBeanDaoConfig;

    /**
     * One DAO per entity type, each built from the matching configuration field above and bound to
     * this session. All are final and assigned once in the constructor, so callers can keep a
     * reference from a getter without it going stale.
     */
    private final BirthdayBeanDao birthdayBeanDao;
    private final CaseBeanDao caseBeanDao;
    private final ChallengeBeanDao challengeBeanDao;
    private final DakaDetailBeanDao dakaDetailBeanDao;
    private final DayPlanBeanDao dayPlanBeanDao;
    private final HabitBeanDao habitBeanDao;
    private final HabitDetailBeanDao habitDetailBeanDao;
    private final HistoryDayBeanDao historyDayBeanDao;
    private final HistoryDetailBeanDao historyDetailBeanDao;
    private final IdeaBeanDao ideaBeanDao;
    private final ImportantBeanDao importantBeanDao;
    private final ItemBeanDao itemBeanDao;
    private final LifeBeanDao lifeBeanDao;
    private final LifeDetailBeanDao lifeDetailBeanDao;
    private final LineBeanDao lineBeanDao;
    private final MonthPlanBeanDao monthPlanBeanDao;
    private final NoticeBeanDao noticeBeanDao;
    private final PlanBeanDao planBeanDao;
    private final PlanDetailBeanDao planDetailBeanDao;
    private final PointBeanDao pointBeanDao;
    private final RememberBeanDao rememberBeanDao;
    private final RememberDetailBeanDao rememberDetailBeanDao;
    private final ScoreBeanDao scoreBeanDao;
    private final SquareBeanDao squareBeanDao;
    private final SubjectBeanDao subjectBeanDao;
    private final SurnameDao surnameDao;
    private final TimetableBeanDao timetableBeanDao;
    private final TodoBeanDao todoBeanDao;
    private final TomatoBeanDao tomatoBeanDao;
    private final TomatoDetailBeanDao tomatoDetailBeanDao;
    private final TwiceBeanDao twiceBeanDao;
    private final WorksBeanDao worksBeanDao;

    /**
     * The map must hold an entry for every one of the thirty-two DAO classes looked up below; a
     * missing key makes get return null and the clone call that follows throws a
     * NullPointerException, aborting construction. The same type argument is applied to every
     * configuration, so all entity types in one session share one identity-scope mode. The db
     * argument goes only to the base class.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Worked path for one type: the BirthdayBeanDao entry is looked up, cloned, given an
        // identity scope of the requested type, turned into a BirthdayBeanDao at the DAO-building
        // step, and finally registered under BirthdayBean.class. Every other type follows the same
        // four steps.
        birthdayBeanDaoConfig = daoConfigMap.get(BirthdayBeanDao.class).clone();
        // The identity scope is set on the clone, so two sessions built from the same map can use
        // different scope types and keep separate entity caches. This step must run before the DAO
        // is constructed, since the DAO receives this configuration object and works from it.
        birthdayBeanDaoConfig.initIdentityScope(type);

        caseBeanDaoConfig = daoConfigMap.get(CaseBeanDao.class).clone();
        caseBeanDaoConfig.initIdentityScope(type);

        challengeBeanDaoConfig = daoConfigMap.get(ChallengeBeanDao.class).clone();
        challengeBeanDaoConfig.initIdentityScope(type);

        dakaDetailBeanDaoConfig = daoConfigMap.get(DakaDetailBeanDao.class).clone();
        dakaDetailBeanDaoConfig.initIdentityScope(type);

        dayPlanBeanDaoConfig = daoConfigMap.get(DayPlanBeanDao.class).clone();
        dayPlanBeanDaoConfig.initIdentityScope(type);

        habitBeanDaoConfig = daoConfigMap.get(HabitBeanDao.class).clone();
        habitBeanDaoConfig.initIdentityScope(type);

        habitDetailBeanDaoConfig = daoConfigMap.get(HabitDetailBeanDao.class).clone();
        habitDetailBeanDaoConfig.initIdentityScope(type);

        historyDayBeanDaoConfig = daoConfigMap.get(HistoryDayBeanDao.class).clone();
        historyDayBeanDaoConfig.initIdentityScope(type);

        historyDetailBeanDaoConfig = daoConfigMap.get(HistoryDetailBeanDao.class).clone();
        historyDetailBeanDaoConfig.initIdentityScope(type);

        ideaBeanDaoConfig = daoConfigMap.get(IdeaBeanDao.class).clone();
        ideaBeanDaoConfig.initIdentityScope(type);

        importantBeanDaoConfig = daoConfigMap.get(ImportantBeanDao.class).clone();
        importantBeanDaoConfig.initIdentityScope(type);

        itemBeanDaoConfig = daoConfigMap.get(ItemBeanDao.class).clone();
        itemBeanDaoConfig.initIdentityScope(type);

        lifeBeanDaoConfig = daoConfigMap.get(LifeBeanDao.class).clone();
        lifeBeanDaoConfig.initIdentityScope(type);

        lifeDetailBeanDaoConfig = daoConfigMap.get(LifeDetailBeanDao.class).clone();
        lifeDetailBeanDaoConfig.initIdentityScope(type);

        lineBeanDaoConfig = daoConfigMap.get(LineBeanDao.class).clone();
        lineBeanDaoConfig.initIdentityScope(type);

        monthPlanBeanDaoConfig = daoConfigMap.get(MonthPlanBeanDao.class).clone();
        monthPlanBeanDaoConfig.initIdentityScope(type);

        noticeBeanDaoConfig = daoConfigMap.get(NoticeBeanDao.class).clone();
        noticeBeanDaoConfig.initIdentityScope(type);

        planBeanDaoConfig = daoConfigMap.get(PlanBeanDao.class).clone();
        planBeanDaoConfig.initIdentityScope(type);

        planDetailBeanDaoConfig = daoConfigMap.get(PlanDetailBeanDao.class).clone();
        planDetailBeanDaoConfig.initIdentityScope(type);

        pointBeanDaoConfig = daoConfigMap.get(PointBeanDao.class).clone();
        pointBeanDaoConfig.initIdentityScope(type);

        rememberBeanDaoConfig = daoConfigMap.get(RememberBeanDao.class).clone();
        rememberBeanDaoConfig.initIdentityScope(type);

        rememberDetailBeanDaoConfig = daoConfigMap.get(RememberDetailBeanDao.class).clone();
        rememberDetailBeanDaoConfig.initIdentityScope(type);

        scoreBeanDaoConfig = daoConfigMap.get(ScoreBeanDao.class).clone();
        scoreBeanDaoConfig.initIdentityScope(type);

        squareBeanDaoConfig = daoConfigMap.get(SquareBeanDao.class).clone();
        squareBeanDaoConfig.initIdentityScope(type);

        subjectBeanDaoConfig = daoConfigMap.get(SubjectBeanDao.class).clone();
        subjectBeanDaoConfig.initIdentityScope(type);

        // The lookup key here is SurnameDao.class, and later the entity key is Surname.class; the
        // pattern of pairing a DAO class with its entity class holds even though the names do not
        // end in Bean like the others.
        surnameDaoConfig = daoConfigMap.get(SurnameDao.class).clone();
        surnameDaoConfig.initIdentityScope(type);

        timetableBeanDaoConfig = daoConfigMap.get(TimetableBeanDao.class).clone();
        timetableBeanDaoConfig.initIdentityScope(type);

        todoBeanDaoConfig = daoConfigMap.get(TodoBeanDao.class).clone();
        todoBeanDaoConfig.initIdentityScope(type);

        tomatoBeanDaoConfig = daoConfigMap.get(TomatoBeanDao.class).clone();
        tomatoBeanDaoConfig.initIdentityScope(type);

        tomatoDetailBeanDaoConfig = daoConfigMap.get(TomatoDetailBeanDao.class).clone();
        tomatoDetailBeanDaoConfig.initIdentityScope(type);

        twiceBeanDaoConfig = daoConfigMap.get(TwiceBeanDao.class).clone();
        twiceBeanDaoConfig.initIdentityScope(type);

        worksBeanDaoConfig = daoConfigMap.get(WorksBeanDao.class).clone();
        worksBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration has its identity scope, and each receives
        // this session so it can reach the session's other DAOs through the getters. Passing this
        // before the constructor finishes means a DAO constructor that called back into the
        // session could see fields not yet assigned.
        birthdayBeanDao = new BirthdayBeanDao(birthdayBeanDaoConfig, this);
        caseBeanDao = new CaseBeanDao(caseBeanDaoConfig, this);
        challengeBeanDao = new ChallengeBeanDao(challengeBeanDaoConfig, this);
        dakaDetailBeanDao = new DakaDetailBeanDao(dakaDetailBeanDaoConfig, this);
        dayPlanBeanDao = new DayPlanBeanDao(dayPlanBeanDaoConfig, this);
        habitBeanDao = new HabitBeanDao(habitBeanDaoConfig, this);
        habitDetailBeanDao = new HabitDetailBeanDao(habitDetailBeanDaoConfig, this);
        historyDayBeanDao = new HistoryDayBeanDao(historyDayBeanDaoConfig, this);
        historyDetailBeanDao = new HistoryDetailBeanDao(historyDetailBeanDaoConfig, this);
        ideaBeanDao = new IdeaBeanDao(ideaBeanDaoConfig, this);
        importantBeanDao = new ImportantBeanDao(importantBeanDaoConfig, this);
        itemBeanDao = new ItemBeanDao(itemBeanDaoConfig, this);
        lifeBeanDao = new LifeBeanDao(lifeBeanDaoConfig, this);
        lifeDetailBeanDao = new LifeDetailBeanDao(lifeDetailBeanDaoConfig, this);
        lineBeanDao = new LineBeanDao(lineBeanDaoConfig, this);
        monthPlanBeanDao = new MonthPlanBeanDao(monthPlanBeanDaoConfig, this);
        noticeBeanDao = new NoticeBeanDao(noticeBeanDaoConfig, this);
        planBeanDao = new PlanBeanDao(planBeanDaoConfig, this);
        planDetailBeanDao = new PlanDetailBeanDao(planDetailBeanDaoConfig, this);
        pointBeanDao = new PointBeanDao(pointBeanDaoConfig, this);
        rememberBeanDao = new RememberBeanDao(rememberBeanDaoConfig, this);
        rememberDetailBeanDao = new RememberDetailBeanDao(rememberDetailBeanDaoConfig, this);
        scoreBeanDao = new ScoreBeanDao(scoreBeanDaoConfig, this);
        squareBeanDao = new SquareBeanDao(squareBeanDaoConfig, this);
        subjectBeanDao = new SubjectBeanDao(subjectBeanDaoConfig, this);
        surnameDao = new SurnameDao(surnameDaoConfig, this);
        timetableBeanDao = new TimetableBeanDao(timetableBeanDaoConfig, this);
        todoBeanDao = new TodoBeanDao(todoBeanDaoConfig, this);
        tomatoBeanDao = new TomatoBeanDao(tomatoBeanDaoConfig, this);
        tomatoDetailBeanDao = new TomatoDetailBeanDao(tomatoDetailBeanDaoConfig, this);
        twiceBeanDao = new TwiceBeanDao(twiceBeanDaoConfig, this);
        worksBeanDao = new WorksBeanDao(worksBeanDaoConfig, this);

        // Registration maps each entity class to its DAO in the base class, which is how the
        // session's entity-generic operations choose a DAO from an object's runtime class. An
        // entity class left unregistered would not be found by those operations even though its
        // getter still works.
        registerDao(BirthdayBean.class, birthdayBeanDao);
        registerDao(CaseBean.class, caseBeanDao);
        registerDao(ChallengeBean.class, challengeBeanDao);
        registerDao(DakaDetailBean.class, dakaDetailBeanDao);
        registerDao(DayPlanBean.class, dayPlanBeanDao);
        registerDao(HabitBean.class, habitBeanDao);
        registerDao(HabitDetailBean.class, habitDetailBeanDao);
        registerDao(HistoryDayBean.class, historyDayBeanDao);
        registerDao(HistoryDetailBean.class, historyDetailBeanDao);
        registerDao(IdeaBean.class, ideaBeanDao);
        registerDao(ImportantBean.class, importantBeanDao);
        registerDao(ItemBean.class, itemBeanDao);
        registerDao(LifeBean.class, lifeBeanDao);
        registerDao(LifeDetailBean.class, lifeDetailBeanDao);
        registerDao(LineBean.class, lineBeanDao);
        registerDao(MonthPlanBean.class, monthPlanBeanDao);
        registerDao(NoticeBean.class, noticeBeanDao);
        registerDao(PlanBean.class, planBeanDao);
        registerDao(PlanDetailBean.class, planDetailBeanDao);
        registerDao(PointBean.class, pointBeanDao);
        registerDao(RememberBean.class, rememberBeanDao);
        registerDao(RememberDetailBean.class, rememberDetailBeanDao);
        registerDao(ScoreBean.class, scoreBeanDao);
        registerDao(SquareBean.class, squareBeanDao);
        registerDao(SubjectBean.class, subjectBeanDao);
        // The entity class here is Surname rather than a name ending in Bean; the key passed must
        // be the exact class the DAO handles, because lookups by entity are made on that class
        // object.
        registerDao(Surname.class, surnameDao);
        registerDao(TimetableBean.class, timetableBeanDao);
        registerDao(TodoBean.class, todoBeanDao);
        registerDao(TomatoBean.class, tomatoBeanDao);
        registerDao(TomatoDetailBean.class, tomatoDetailBeanDao);
        registerDao(TwiceBean.class, twiceBeanDao);
        registerDao(WorksBean.class, worksBeanDao);
    }
    
    /**
     * Empties the identity scope of all thirty-two configurations in one call, so cached entity
     * instances are dropped for every type together; afterwards, loads go back to the database
     * instead of returning previously cached objects. The DAOs and configurations themselves stay
     * in place, so the session remains usable.
     */
    public void clear() {
        birthdayBeanDaoConfig.clearIdentityScope();
        caseBeanDaoConfig.clearIdentityScope();
        challengeBeanDaoConfig.clearIdentityScope();
        dakaDetailBeanDaoConfig.clearIdentityScope();
        dayPlanBeanDaoConfig.clearIdentityScope();
        habitBeanDaoConfig.clearIdentityScope();
        habitDetailBeanDaoConfig.clearIdentityScope();
        historyDayBeanDaoConfig.clearIdentityScope();
        historyDetailBeanDaoConfig.clearIdentityScope();
        ideaBeanDaoConfig.clearIdentityScope();
        importantBeanDaoConfig.clearIdentityScope();
        itemBeanDaoConfig.clearIdentityScope();
        lifeBeanDaoConfig.clearIdentityScope();
        lifeDetailBeanDaoConfig.clearIdentityScope();
        lineBeanDaoConfig.clearIdentityScope();
        monthPlanBeanDaoConfig.clearIdentityScope();
        noticeBeanDaoConfig.clearIdentityScope();
        planBeanDaoConfig.clearIdentityScope();
        planDetailBeanDaoConfig.clearIdentityScope();
        pointBeanDaoConfig.clearIdentityScope();
        rememberBeanDaoConfig.clearIdentityScope();
        rememberDetailBeanDaoConfig.clearIdentityScope();
        scoreBeanDaoConfig.clearIdentityScope();
        squareBeanDaoConfig.clearIdentityScope();
        subjectBeanDaoConfig.clearIdentityScope();
        surnameDaoConfig.clearIdentityScope();
        timetableBeanDaoConfig.clearIdentityScope();
        todoBeanDaoConfig.clearIdentityScope();
        tomatoBeanDaoConfig.clearIdentityScope();
        tomatoDetailBeanDaoConfig.clearIdentityScope();
        twiceBeanDaoConfig.clearIdentityScope();
        worksBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the final DAO field built in the constructor; none create anything, so
     * repeated calls return the same object and share its identity scope.
     */
    public BirthdayBeanDao getBirthdayBeanDao() {
        return birthdayBeanDao;
    }

    public CaseBeanDao getCaseBeanDao() {
        return caseBeanDao;
    }

    public ChallengeBeanDao getChallengeBeanDao() {
        return challengeBeanDao;
    }

    public DakaDetailBeanDao getDakaDetailBeanDao() {
        return dakaDetailBeanDao;
    }

    public DayPlanBeanDao getDayPlanBeanDao() {
        return dayPlanBeanDao;
    }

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

    public IdeaBeanDao getIdeaBeanDao() {
        return ideaBeanDao;
    }

    public ImportantBeanDao getImportantBeanDao() {
        return importantBeanDao;
    }

    public ItemBeanDao getItemBeanDao() {
        return itemBeanDao;
    }

    public LifeBeanDao getLifeBeanDao() {
        return lifeBeanDao;
    }

    public LifeDetailBeanDao getLifeDetailBeanDao() {
        return lifeDetailBeanDao;
    }

    public LineBeanDao getLineBeanDao() {
        return lineBeanDao;
    }

    public MonthPlanBeanDao getMonthPlanBeanDao() {
        return monthPlanBeanDao;
    }

    public NoticeBeanDao getNoticeBeanDao() {
        return noticeBeanDao;
    }

    public PlanBeanDao getPlanBeanDao() {
        return planBeanDao;
    }

    public PlanDetailBeanDao getPlanDetailBeanDao() {
        return planDetailBeanDao;
    }

    public PointBeanDao getPointBeanDao() {
        return pointBeanDao;
    }

    public RememberBeanDao getRememberBeanDao() {
        return rememberBeanDao;
    }

    public RememberDetailBeanDao getRememberDetailBeanDao() {
        return rememberDetailBeanDao;
    }

    public ScoreBeanDao getScoreBeanDao() {
        return scoreBeanDao;
    }

    public SquareBeanDao getSquareBeanDao() {
        return squareBeanDao;
    }

    public SubjectBeanDao getSubjectBeanDao() {
        return subjectBeanDao;
    }

    /**
     * Returns the DAO for the Surname entity; like the other getters, it gives back the single
     * instance tied to this session's configuration.
     */
    public SurnameDao getSurnameDao() {
        return surnameDao;
    }

    public TimetableBeanDao getTimetableBeanDao() {
        return timetableBeanDao;
    }

    public TodoBeanDao getTodoBeanDao() {
        return todoBeanDao;
    }

    public TomatoBeanDao getTomatoBeanDao() {
        return tomatoBeanDao;
    }

    public TomatoDetailBeanDao getTomatoDetailBeanDao() {
        return tomatoDetailBeanDao;
    }

    public TwiceBeanDao getTwiceBeanDao() {
        return twiceBeanDao;
    }

    /**
     * The last of the thirty-two getters; adding a new entity type requires a matching config
     * field, DAO field, constructor lookup and registration, a line in clear(), and a getter like
     * this one.
     */
    public WorksBeanDao getWorksBeanDao() {
        return worksBeanDao;
    }

}
