/*
 * Maps SquareBean objects to the SQUARE_BEAN table for greenDAO's AbstractDao. The Properties
 * ordinals fix the column order, and createTable builds the columns in that same order. The two
 * bindValues overloads copy the fields into 1-based statement slots, and the readEntity methods
 * copy cursor columns back from a given offset. After an insert, updateKeyAfterInsert stores the
 * new row id in the entity, so later updates and deletes find it by key.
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
 * DAO for table "SQUARE_BEAN".
*/
public class SquareBeanDao extends AbstractDao<SquareBean, Long> {

    public static final String TABLENAME = "SQUARE_BEAN";

    /**
     * Properties of entity SquareBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal must equal the column's position in createTable and its offset in readEntity, or
         * values land in the wrong field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Resulttime = new Property(3, String.class, "resulttime", false, "RESULTTIME");
        public final static Property Alltime = new Property(4, int.class, "alltime", false, "ALLTIME");
    }


    public SquareBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SquareBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "SQUARE_BEAN" (...), so
        // running this against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because of AUTOINCREMENT, a null id gets a fresh _id on insert. ALLTIME is NOT NULL,
        // which the int field always satisfies.
        db.execSQL("CREATE TABLE " + constraint + "\"SQUARE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TYPE\" TEXT," + // 2: type
                "\"RESULTTIME\" TEXT," + // 3: resulttime
                "\"ALLTIME\" INTEGER NOT NULL);"); // 4: alltime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQUARE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SquareBean entity) {
        // The statement is reused, and a null field below is skipped, so without this clear it
        // would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the slot is NULL and SQLite chooses the _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String resulttime = entity.getResulttime();
        if (resulttime != null) {
            stmt.bindString(4, resulttime);
        }
        stmt.bindLong(5, entity.getAlltime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SquareBean entity) {
        // These are the same bindings as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement. When a column is added, both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String resulttime = entity.getResulttime();
        if (resulttime != null) {
            stmt.bindString(4, resulttime);
        }
        stmt.bindLong(5, entity.getAlltime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. A NULL _id comes back as null,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public SquareBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal; with offset 0, TIME is at 1 and ALLTIME at 4.
        // ALLTIME uses getInt with no null check because the column is NOT NULL.
        SquareBean entity = new SquareBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resulttime
            cursor.getInt(offset + 4) // alltime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SquareBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResulttime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlltime(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SquareBean entity, long rowId) {
        // Writes the new row id into the entity, so a second insertOrReplace of the same bean
        // replaces its row instead of adding one.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SquareBean entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SquareBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
