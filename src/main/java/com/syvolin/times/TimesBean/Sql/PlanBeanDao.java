/*
 * Maps PlanBean to a seven-column table through greenDAO's AbstractDao. Each Properties ordinal
 * fixes a field's place in the row. Cursor reads use offset plus ordinal, and statement binds use
 * ordinal plus one, because SQL parameters count from 1. createTable and dropTable issue the DDL,
 * and the bind and read methods move values between beans and rows. The key methods let the base
 * class track rows by id and write new rowids back after inserts.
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
 * DAO for table "PLAN_BEAN".
*/
public class PlanBeanDao extends AbstractDao<PlanBean, Long> {

    public static final String TABLENAME = "PLAN_BEAN";

    /**
     * Properties of entity PlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes this the key column, _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Detail = new Property(4, String.class, "detail", false, "DETAIL");
        public final static Property Day = new Property(5, String.class, "day", false, "DAY");
        /**
         * Declared as primitive boolean, so the column is stored as an integer and can never be
         * null.
         */
        public final static Property Impotent = new Property(6, boolean.class, "impotent", false, "IMPOTENT");
    }


    public PlanBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PLAN_BEAN" ...,
        // so it can run against an existing table without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every text column accepts NULL, but IMPOTENT is NOT NULL, which is why it is bound
        // without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" TEXT," + // 3: type
                "\"DETAIL\" TEXT," + // 4: detail
                "\"DAY\" TEXT," + // 5: day
                "\"IMPOTENT\" INTEGER NOT NULL);"); // 6: impotent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanBean entity) {
        // Clearing first stops a reused statement from keeping the previous plan's values. Any
        // string skipped because it is null then goes in as SQL NULL, not an empty string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers are ordinal plus one, so id binds to 1 and day, with ordinal 5,
            // binds to 6.
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(6, day);
        }
        // The flag is always bound, as 1 for true and 0 for false.
        stmt.bindLong(7, entity.getImpotent() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanBean entity) {
        // Mirrors the DatabaseStatement overload for raw Android statements, so the two must bind
        // the same parameter numbers in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(6, day);
        }
        // Same 1 or 0 encoding as the other overload.
        stmt.bindLong(7, entity.getImpotent() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public PlanBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read from 0 to 6. A NULL string column gives a null field.
        PlanBean entity = new PlanBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // detail
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // day
            cursor.getShort(offset + 6) != 0 // impotent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanBean entity, int offset) {
        // Overwrites all seven fields of the given instance in place, setting null wherever a
        // string column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDay(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Decodes the flag the same way as the constructor-based reader.
        entity.setImpotent(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlanBean entity, long rowId) {
        // Copies the rowid SQLite assigned back into the plan, so a plan inserted with a null id
        // holds its key afterward.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlanBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlanBean entity) {
        // A plan with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
