/*
 * Maps MonthPlanBean objects to rows of the MONTH_PLAN_BEAN table through the callbacks that
 * greenDAO's AbstractDao calls while inserting, loading and updating. Each Property's ordinal
 * equals its column's position in createTable and its cursor offset, and is one less than its bind
 * index in bindValues, so these three must change together. An insert with a null id lets SQLite
 * choose _id, and updateKeyAfterInsert copies that value back into the entity. Because SAVETIME is
 * UNIQUE, an insert-or-replace with an existing savetime replaces that row.
 */
package com.syvolin.times.TimesBean.Sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MONTH_PLAN_BEAN".
*/
public class MonthPlanBeanDao extends AbstractDao<MonthPlanBean, Long> {

    public static final String TABLENAME = "MONTH_PLAN_BEAN";

    /**
     * Properties of entity MonthPlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true argument marks Id as the primary key, mapped to _id. It is a Long so that a new
         * entity can carry null until SQLite assigns the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
        public final static Property Day = new Property(2, String.class, "day", false, "DAY");
        public final static Property PlanTitle = new Property(3, String.class, "planTitle", false, "PLAN_TITLE");
        public final static Property PlanDetail = new Property(4, String.class, "planDetail", false, "PLAN_DETAIL");
    }


    public MonthPlanBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MonthPlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. UNIQUE on SAVETIME
        // rejects a second row with the same savetime unless the insert uses OR REPLACE, which
        // deletes the older row first.
        db.execSQL("CREATE TABLE " + constraint + "\"MONTH_PLAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT UNIQUE ," + // 1: savetime
                "\"DAY\" TEXT," + // 2: day
                "\"PLAN_TITLE\" TEXT," + // 3: planTitle
                "\"PLAN_DETAIL\" TEXT);"); // 4: planDetail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONTH_PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MonthPlanBean entity) {
        // Clearing first means a null field stays unbound and is written as NULL, instead of
        // keeping the previous entity's value when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the next _id on insert.
            stmt.bindLong(1, id);
        }
 
        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(3, day);
        }
 
        String planTitle = entity.getPlanTitle();
        if (planTitle != null) {
            stmt.bindString(4, planTitle);
        }
 
        String planDetail = entity.getPlanDetail();
        if (planDetail != null) {
            stmt.bindString(5, planDetail);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; any change here must also go into the
     * DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MonthPlanBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(3, day);
        }
 
        String planTitle = entity.getPlanTitle();
        if (planTitle != null) {
            stmt.bindString(4, planTitle);
        }
 
        String planDetail = entity.getPlanDetail();
        if (planDetail != null) {
            stmt.bindString(5, planDetail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so _id sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public MonthPlanBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, savetime, day, planTitle, planDetail, and
        // each NULL column becomes null.
        MonthPlanBean entity = new MonthPlanBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // savetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // day
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // planTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // planDetail
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MonthPlanBean entity, int offset) {
        // Overwrites every field of an existing instance in place instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDay(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlanTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlanDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MonthPlanBean entity, long rowId) {
        // rowId is the SQLite rowid returned by the insert, which equals _id because _id is an
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MonthPlanBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MonthPlanBean entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this table, which match rows by _id.
        return true;
    }
    
}
