/*
 * Maps DayPlanBean objects to rows of the DAY_PLAN_BEAN table for greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the statement bind positions and the cursor offsets all
 * follow one six-column order, so adding or moving a column means changing each of these together.
 * On a write, greenDAO fills a statement through one of the bindValues overloads, then calls
 * updateKeyAfterInsert to copy the new row id into the entity. On a read, readKey and the two
 * readEntity forms take columns from a cursor, starting at an offset the caller gives.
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
 * DAO for table "DAY_PLAN_BEAN".
*/
public class DayPlanBeanDao extends AbstractDao<DayPlanBean, Long> {

    public static final String TABLENAME = "DAY_PLAN_BEAN";

    /**
     * Properties of entity DayPlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag tie this property to the _id column. Its Long type
         * lets a null id mark an object that has not been stored yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
        public final static Property Day = new Property(2, String.class, "day", false, "DAY");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Detail = new Property(4, String.class, "detail", false, "DETAIL");
        /**
         * The field is a primitive boolean, so it can never be null; it is stored in an INTEGER
         * NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property Important = new Property(5, boolean.class, "important", false, "IMPORTANT");
    }


    public DayPlanBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DayPlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // on a database that already holds the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_PLAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT," + // 1: savetime
                "\"DAY\" TEXT," + // 2: day
                "\"TIME\" TEXT," + // 3: time
                "\"DETAIL\" TEXT," + // 4: detail
                "\"IMPORTANT\" INTEGER NOT NULL);"); // 5: important
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayPlanBean entity) {
        // The statement is reused for each entity, and a null field skips its bind. Without this
        // clear, that parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one above the Property ordinal. A null id leaves
            // position 1 unbound, so SQLite assigns the row id through AUTOINCREMENT.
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
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
        // Always bound, as 1 or 0, so the NOT NULL column is satisfied.
        stmt.bindLong(6, entity.getImportant() ? 1L: 0L);
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on a raw Android statement; the
     * two must stay identical in positions and in null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DayPlanBean entity) {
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
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
        stmt.bindLong(6, entity.getImportant() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        // A NULL column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public DayPlanBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the order id, savetime, day, time, detail, important, each
        // read at offset plus its ordinal. For example, with offset 3 the detail comes from column
        // 7.
        DayPlanBean entity = new DayPlanBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // savetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // day
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // detail
            cursor.getShort(offset + 5) != 0 // important
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DayPlanBean entity, int offset) {
        // Fills an existing object instead of creating one, using the same column mapping as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDay(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check is needed because the column is NOT NULL; any nonzero value reads as
        // true.
        entity.setImportant(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DayPlanBean entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so a later insertOrReplace of the same
        // object targets this row instead of adding a new one.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DayPlanBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DayPlanBean entity) {
        // Only a non-null id counts as a key; a new object that has not been inserted yet has
        // none.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes of loaded objects back with update calls.
        return true;
    }
    
}
