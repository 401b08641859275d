/*
 * Maps LineBean to a two-column table through greenDAO's AbstractDao. The Properties ordinals give
 * each field's position. Cursor reads use offset plus ordinal, and statement binds use ordinal
 * plus one, since SQL parameters count from 1. createTable and dropTable issue the DDL, and the
 * key methods let the base class track rows by id.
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
 * DAO for table "LINE_BEAN".
*/
public class LineBeanDao extends AbstractDao<LineBean, Long> {

    public static final String TABLENAME = "LINE_BEAN";

    /**
     * Properties of entity LineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means mainTime is read from cursor column offset + 1 and bound to parameter 2.
         */
        public final static Property MainTime = new Property(1, String.class, "mainTime", false, "MAIN_TIME");
    }


    public LineBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns except the key accept NULL, so a bean with a null mainTime can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAIN_TIME\" TEXT);"); // 1: mainTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values. Any
        // field skipped because it is null then goes in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            // Parameter 2 matches the MAIN_TIME column, the second one in the CREATE statement.
            stmt.bindString(2, mainTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineBean entity) {
        // Mirrors the DatabaseStatement overload for raw Android statements, so the two must bind
        // the same parameter numbers.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(2, mainTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public LineBean readEntity(Cursor cursor, int offset) {
        LineBean entity = new LineBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mainTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LineBean entity, int offset) {
        // Overwrites every field of the given instance, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMainTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LineBean entity, long rowId) {
        // Writes the rowid from the insert back into the entity, so later updates or deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LineBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LineBean entity) {
        // A bean with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
