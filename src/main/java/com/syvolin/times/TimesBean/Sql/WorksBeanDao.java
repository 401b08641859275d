/*
 * Maps WorksBean objects to rows of WORKS_BEAN for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, bindValues copies an entity's fields into an insert or update
 * statement, and readKey and readEntity turn a cursor row back into an entity. The column order 0
 * to 4 in Properties, the CREATE statement, the bind indexes 1 to 5 and the cursor offsets must
 * stay in step, so adding or reordering a column means changing each of them. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity.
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
 * DAO for table "WORKS_BEAN".
*/
public class WorksBeanDao extends AbstractDao<WorksBean, Long> {

    /**
     * The SQL strings below spell the table name out again instead of using this constant, so a
     * rename must touch both.
     */
    public static final String TABLENAME = "WORKS_BEAN";

    /**
     * Properties of entity WorksBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the field id maps to the column _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, String.class, "endTime", false, "END_TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * Done is a TEXT column, not a boolean, so it holds whatever string callers store.
         */
        public final static Property Done = new Property(4, String.class, "done", false, "DONE");
    }


    public WorksBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WorksBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite choose the id when none is bound; the
        // other four columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"WORKS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" TEXT," + // 1: startTime
                "\"END_TIME\" TEXT," + // 2: endTime
                "\"TITLE\" TEXT," + // 3: title
                "\"DONE\" TEXT);"); // 4: done
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORKS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorksBean entity) {
        // A prepared statement can be reused, so bindings are cleared first; without this a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, i.e. NULL, so the AUTOINCREMENT key supplies the
        // next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            // Parameter indexes are 1-based, one above the Properties ordinal: startTime has
            // ordinal 1 and binds at 2.
            stmt.bindString(2, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String done = entity.getDone();
        if (done != null) {
            stmt.bindString(5, done);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for a plain Android SQLiteStatement;
     * the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorksBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String done = entity.getDone();
        if (done != null) {
            stmt.bindString(5, done);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is at offset + 0,
        // and a NULL column yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public WorksBean readEntity(Cursor cursor, int offset) {
        // Reads the five columns in Properties order from offset; each isNull check keeps SQL NULL
        // as Java null, which getLong alone would not return.
        WorksBean entity = new WorksBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // endTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // done
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorksBean entity, int offset) {
        // Refills an existing entity in place, with the same column order and null handling as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WorksBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table SQLite's row id is the _id value, so after this the
        // entity carries its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WorksBean entity) {
        // A null entity has no key, so null is returned instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WorksBean entity) {
        // Unlike getKey this dereferences entity directly, so the argument must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls change WorksBean rows through this DAO.
        return true;
    }
    
}
