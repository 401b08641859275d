/*
 * Maps PointBean objects to the POINT_BEAN SQLite table for greenDAO: it creates and drops the
 * table, binds an entity's fields into statements, and rebuilds entities from cursor rows. The
 * column order in Properties, the CREATE TABLE text, the bind indexes and the cursor offsets all
 * agree (id, then mainTime, then pointTime), so a change to one must be made to all. The id column
 * is the key greenDAO uses to update and delete rows.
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
 * DAO for table "POINT_BEAN".
*/
public class PointBeanDao extends AbstractDao<PointBean, Long> {

    public static final String TABLENAME = "POINT_BEAN";

    /**
     * Properties of entity PointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes _id the entity key. Each ordinal equals the
         * cursor offset used in readEntity and is one less than the bind index, e.g. PointTime is
         * ordinal 2 and bind index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MainTime = new Property(1, String.class, "mainTime", false, "MAIN_TIME");
        public final static Property PointTime = new Property(2, String.class, "pointTime", false, "POINT_TIME");
    }


    public PointBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POINT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAIN_TIME\" TEXT," + // 1: mainTime
                "\"POINT_TIME\" TEXT);"); // 2: pointTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointBean entity) {
        // Clearing first matters because a null field is skipped below; without the clear, a
        // reused statement would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so AUTOINCREMENT assigns the next row id; e.g. after rows
        // 1 and 2 the new row gets 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(2, mainTime);
        }
 
        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(3, pointTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointBean entity) {
        // Same binding as the overload above, for a raw SQLiteStatement; both must keep identical
        // indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(2, mainTime);
        }
 
        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(3, pointTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. The key is that column, and a
        // NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public PointBean readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL so empty cells stay null. With offset 0, columns 0, 1
        // and 2 feed id, mainTime and pointTime in constructor order.
        PointBean entity = new PointBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mainTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // pointTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PointBean entity, int offset) {
        // Fills an existing object instead of creating one, using the same offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMainTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PointBean entity, long rowId) {
        // Copies the row id SQLite assigned on insert back into the entity, so later updates or
        // deletes of that same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PointBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PointBean entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO run UPDATE statements for existing PointBean rows.
        return true;
    }
    
}
