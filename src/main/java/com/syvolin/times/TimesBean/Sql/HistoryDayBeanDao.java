/*
 * Maps HistoryDayBean objects to the two-column HISTORY_DAY_BEAN table for greenDAO, keyed by an
 * auto-incremented _id. The bindValues overloads put id and time into a statement, and
 * updateKeyAfterInsert then copies the assigned row id back into the object. readKey and both
 * readEntity forms read the same two columns from a cursor, starting at a given offset. Ordinals,
 * table columns, bind positions and offsets share one order.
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
 * DAO for table "HISTORY_DAY_BEAN".
*/
public class HistoryDayBeanDao extends AbstractDao<HistoryDayBean, Long> {

    public static final String TABLENAME = "HISTORY_DAY_BEAN";

    /**
     * Properties of entity HistoryDayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means this value binds at position 2 and is read from cursor offset + 1.
         */
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }


    public HistoryDayBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryDayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME has no UNIQUE constraint, so several rows can hold the same time text.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DAY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT);"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDayBean entity) {
        // Clearing matters because a null time skips its bind and would otherwise keep the last
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, on a plain Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDayBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public HistoryDayBean readEntity(Cursor cursor, int offset) {
        // With offset 0, the id comes from column 0 and the time from column 1; NULL columns
        // become null fields.
        HistoryDayBean entity = new HistoryDayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryDayBean entity, int offset) {
        // Refills an existing object with the same mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryDayBean entity, long rowId) {
        // Gives the entity the row id that SQLite assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryDayBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HistoryDayBean entity) {
        // Only a non-null id counts as a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
