/*
 * Maps HabitDetailBean objects to the four-column HABIT_DETAIL_BEAN table for greenDAO, keyed by
 * an auto-incremented _id. The bindValues overloads copy fields into an insert or update
 * statement, and updateKeyAfterInsert then gives the entity its new row id. readKey and the two
 * readEntity forms rebuild fields from a cursor, starting at a caller-given offset. Property
 * ordinals, CREATE TABLE order, bind positions and cursor offsets share one order, so a column
 * change must touch each.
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
 * DAO for table "HABIT_DETAIL_BEAN".
*/
public class HabitDetailBeanDao extends AbstractDao<HabitDetailBean, Long> {

    public static final String TABLENAME = "HABIT_DETAIL_BEAN";

    /**
     * Properties of entity HabitDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Field idTime is stored in column ID_TIME, and saveTime below in SAVE_TIME; queries built
         * from these properties use those column names.
         */
        public final static Property IdTime = new Property(1, String.class, "idTime", false, "ID_TIME");
        public final static Property SaveTime = new Property(2, String.class, "saveTime", false, "SAVE_TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
    }


    public HabitDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HabitDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides _id has a constraint, so several rows may share the same title or save
        // time.
        db.execSQL("CREATE TABLE " + constraint + "\"HABIT_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_TIME\" TEXT," + // 1: idTime
                "\"SAVE_TIME\" TEXT," + // 2: saveTime
                "\"TITLE\" TEXT);"); // 3: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABIT_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HabitDetailBean entity) {
        // The statement is reused, so clearing ensures a null field is stored as NULL rather than
        // as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions run one above the Property ordinals: id at 1, idTime at 2, saveTime
            // at 3, title at 4. An unbound id makes SQLite assign one.
            stmt.bindLong(1, id);
        }
 
        String idTime = entity.getIdTime();
        if (idTime != null) {
            stmt.bindString(2, idTime);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(3, saveTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, on a plain Android statement; both must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HabitDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String idTime = entity.getIdTime();
        if (idTime != null) {
            stmt.bindString(2, idTime);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(3, saveTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public HabitDetailBean readEntity(Cursor cursor, int offset) {
        // Reads offset through offset + 3 in column order. For example, with offset 4 the title
        // comes from column 7; NULL columns become null fields.
        HabitDetailBean entity = new HabitDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // saveTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HabitDetailBean entity, int offset) {
        // Refills an existing object with the same column mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaveTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HabitDetailBean entity, long rowId) {
        // Writes the new row id back so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HabitDetailBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HabitDetailBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes to loaded objects back with update.
        return true;
    }
    
}
