/*
 * Sets up the greenDAO schema for the app's 32 entity tables and hands out sessions to reach them.
 * An open helper opens or creates the SQLite file; on a new database its onCreate builds every
 * table. Constructing DaoMaster registers each DAO class, so its daoConfigMap holds one config per
 * table, and every DaoSession made afterwards shares that map and the same database. The
 * development helper answers a version change by dropping and rebuilding all tables, so stored
 * rows do not survive an upgrade.
 */
package com.syvolin.times.TimesBean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 22): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster; raising it makes a database stored at
     * an older version go through onUpgrade, so with DevOpenHelper a stored 22 meeting a 23 here
     * means every table is dropped and rebuilt empty.
     */
    public static final int SCHEMA_VERSION = 22;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes, a plain CREATE TABLE fails on a table that
        // already exists, so that call relies on the database being new.
        BirthdayBeanDao.createTable(db, ifNotExists);
        CaseBeanDao.createTable(db, ifNotExists);
        ChallengeBeanDao.createTable(db, ifNotExists);
        DakaDetailBeanDao.createTable(db, ifNotExists);
        DayPlanBeanDao.createTable(db, ifNotExists);
        HabitBeanDao.createTable(db, ifNotExists);
        HabitDetailBeanDao.createTable(db, ifNotExists);
        HistoryDayBeanDao.createTable(db, ifNotExists);
        HistoryDetailBeanDao.createTable(db, ifNotExists);
        IdeaBeanDao.createTable(db, ifNotExists);
        ImportantBeanDao.createTable(db, ifNotExists);
        ItemBeanDao.createTable(db, ifNotExists);
        LifeBeanDao.createTable(db, ifNotExists);
        LifeDetailBeanDao.createTable(db, ifNotExists);
        LineBeanDao.createTable(db, ifNotExists);
        MonthPlanBeanDao.createTable(db, ifNotExists);
        NoticeBeanDao.createTable(db, ifNotExists);
        PlanBeanDao.createTable(db, ifNotExists);
        PlanDetailBeanDao.createTable(db, ifNotExists);
        PointBeanDao.createTable(db, ifNotExists);
        RememberBeanDao.createTable(db, ifNotExists);
        RememberDetailBeanDao.createTable(db, ifNotExists);
        ScoreBeanDao.createTable(db, ifNotExists);
        SquareBeanDao.createTable(db, ifNotExists);
        SubjectBeanDao.createTable(db, ifNotExists);
        SurnameDao.createTable(db, ifNotExists);
        TimetableBeanDao.createTable(db, ifNotExists);
        TodoBeanDao.createTable(db, ifNotExists);
        TomatoBeanDao.createTable(db, ifNotExists);
        TomatoDetailBeanDao.createTable(db, ifNotExists);
        TwiceBeanDao.createTable(db, ifNotExists);
        WorksBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // DevOpenHelper passes ifExists true, so a table missing from the older schema is skipped
        // instead of stopping the drop halfway.
        BirthdayBeanDao.dropTable(db, ifExists);
        CaseBeanDao.dropTable(db, ifExists);
        ChallengeBeanDao.dropTable(db, ifExists);
        DakaDetailBeanDao.dropTable(db, ifExists);
        DayPlanBeanDao.dropTable(db, ifExists);
        HabitBeanDao.dropTable(db, ifExists);
        HabitDetailBeanDao.dropTable(db, ifExists);
        HistoryDayBeanDao.dropTable(db, ifExists);
        HistoryDetailBeanDao.dropTable(db, ifExists);
        IdeaBeanDao.dropTable(db, ifExists);
        ImportantBeanDao.dropTable(db, ifExists);
        ItemBeanDao.dropTable(db, ifExists);
        LifeBeanDao.dropTable(db, ifExists);
        LifeDetailBeanDao.dropTable(db, ifExists);
        LineBeanDao.dropTable(db, ifExists);
        MonthPlanBeanDao.dropTable(db, ifExists);
        NoticeBeanDao.dropTable(db, ifExists);
        PlanBeanDao.dropTable(db, ifExists);
        PlanDetailBeanDao.dropTable(db, ifExists);
        PointBeanDao.dropTable(db, ifExists);
        RememberBeanDao.dropTable(db, ifExists);
        RememberDetailBeanDao.dropTable(db, ifExists);
        ScoreBeanDao.dropTable(db, ifExists);
        SquareBeanDao.dropTable(db, ifExists);
        SubjectBeanDao.dropTable(db, ifExists);
        SurnameDao.dropTable(db, ifExists);
        TimetableBeanDao.dropTable(db, ifExists);
        TodoBeanDao.dropTable(db, ifExists);
        TomatoBeanDao.dropTable(db, ifExists);
        TomatoDetailBeanDao.dropTable(db, ifExists);
        TwiceBeanDao.dropTable(db, ifExists);
        WorksBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade before returning,
        // so the tables exist before the session is made.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a plain Android SQLiteDatabase in greenDAO's Database interface, so both constructors
     * end in the same registration.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base constructor stores the database and version. The registrations that follow must
        // all finish before newSession is called, because a session only gets DAOs for classes
        // already in daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BirthdayBeanDao.class);
        registerDaoClass(CaseBeanDao.class);
        registerDaoClass(ChallengeBeanDao.class);
        registerDaoClass(DakaDetailBeanDao.class);
        registerDaoClass(DayPlanBeanDao.class);
        registerDaoClass(HabitBeanDao.class);
        registerDaoClass(HabitDetailBeanDao.class);
        registerDaoClass(HistoryDayBeanDao.class);
        registerDaoClass(HistoryDetailBeanDao.class);
        registerDaoClass(IdeaBeanDao.class);
        registerDaoClass(ImportantBeanDao.class);
        registerDaoClass(ItemBeanDao.class);
        registerDaoClass(LifeBeanDao.class);
        registerDaoClass(LifeDetailBeanDao.class);
        registerDaoClass(LineBeanDao.class);
        registerDaoClass(MonthPlanBeanDao.class);
        registerDaoClass(NoticeBeanDao.class);
        registerDaoClass(PlanBeanDao.class);
        registerDaoClass(PlanDetailBeanDao.class);
        registerDaoClass(PointBeanDao.class);
        registerDaoClass(RememberBeanDao.class);
        registerDaoClass(RememberDetailBeanDao.class);
        registerDaoClass(ScoreBeanDao.class);
        registerDaoClass(SquareBeanDao.class);
        registerDaoClass(SubjectBeanDao.class);
        registerDaoClass(SurnameDao.class);
        registerDaoClass(TimetableBeanDao.class);
        registerDaoClass(TodoBeanDao.class);
        registerDaoClass(TomatoBeanDao.class);
        registerDaoClass(TomatoDetailBeanDao.class);
        registerDaoClass(TwiceBeanDao.class);
        registerDaoClass(WorksBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope makes an entity loaded twice by the same key within one session come back
        // as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets a caller choose the identity scope, for example None, so that each load builds a
        // fresh object; the database and the DAO configs are the same as in the default session.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A new database has no tables yet, so the CREATE statements are run without IF NOT
            // EXISTS.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Only the two version numbers are logged; every row the user saved is lost by the
            // drop below.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Reuses onCreate, so the tables come back empty and at the current SCHEMA_VERSION.
            onCreate(db);
        }
    }

}
