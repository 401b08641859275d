/*
 * Maps LifeDetailBean to a one-column table through greenDAO's AbstractDao. The static createTable
 * and dropTable methods issue the DDL. The bind and read methods move the id between the entity
 * and statement parameters or cursor columns. The key methods let the base class track rows by id.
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
 * DAO for table "LIFE_DETAIL_BEAN".
*/
public class LifeDetailBeanDao extends AbstractDao<LifeDetailBean, Long> {

    public static final String TABLENAME = "LIFE_DETAIL_BEAN";

    /**
     * Properties of entity LifeDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public LifeDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LifeDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "LIFE_DETAIL_BEAN" ..., so it can run against an existing table without error.
        db.execSQL("CREATE TABLE " + constraint + "\"LIFE_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIFE_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LifeDetailBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id. A skipped
        // null id then goes in as SQL NULL, and SQLite assigns a fresh rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LifeDetailBean entity) {
        // Mirrors the DatabaseStatement overload for raw Android statements, so the two must bind
        // the same parameter numbers.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 2, the id is
        // read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public LifeDetailBean readEntity(Cursor cursor, int offset) {
        LifeDetailBean entity = new LifeDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LifeDetailBean entity, int offset) {
        // Refreshes an existing instance in place instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LifeDetailBean entity, long rowId) {
        // Copies the rowid SQLite assigned back into the entity, so a bean inserted with a null id
        // holds its key afterward.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LifeDetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LifeDetailBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
