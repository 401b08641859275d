/*
 * Maps LifeBean objects to the LIFE_BEAN table for greenDAO's AbstractDao. AbstractDao calls
 * createTable to build the table, bindValues to copy the id and six text fields into statement
 * parameters, and readEntity and readKey to turn cursor rows back into beans. updateKeyAfterInsert
 * records the generated row id on the bean. Each field's position must agree across Properties,
 * the CREATE TABLE column order, the 1-based bind index and the 0-based cursor index. All six text
 * columns accept NULL, and a null field is stored and read back as null.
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
 * DAO for table "LIFE_BEAN".
*/
public class LifeBeanDao extends AbstractDao<LifeBean, Long> {

    /**
     * createTable and dropTable write the table name out again, so a rename has to cover them too.
     */
    public static final String TABLENAME = "LIFE_BEAN";

    /**
     * Properties of entity LifeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the field's position: 0 for the _id key up to 6 for Life, which
         * binds at index 7 and is read at cursor offset plus 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Relation = new Property(2, String.class, "relation", false, "RELATION");
        public final static Property MyRelation = new Property(3, String.class, "myRelation", false, "MY_RELATION");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Retire = new Property(5, String.class, "retire", false, "RETIRE");
        public final static Property Life = new Property(6, String.class, "life", false, "LIFE");
    }


    public LifeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LifeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows are kept instead of SQLite
        // reporting an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; inserts with no id take
        // the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"LIFE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"RELATION\" TEXT," + // 2: relation
                "\"MY_RELATION\" TEXT," + // 3: myRelation
                "\"BIRTHDAY\" TEXT," + // 4: birthday
                "\"RETIRE\" TEXT," + // 5: retire
                "\"LIFE\" TEXT);"); // 6: life
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIFE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LifeBean entity) {
        // Resets all seven parameters to NULL, so any field skipped below because it is null is
        // stored as NULL rather than as a value from an earlier bean.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, letting SQLite assign the key; a set id aims the
        // statement at that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Text fields bind at their Properties position plus one; for example, birthday at 4 binds
        // at index 5.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(3, relation);
        }
 
        String myRelation = entity.getMyRelation();
        if (myRelation != null) {
            stmt.bindString(4, myRelation);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String retire = entity.getRetire();
        if (retire != null) {
            stmt.bindString(6, retire);
        }
 
        String life = entity.getLife();
        if (life != null) {
            stmt.bindString(7, life);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LifeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(3, relation);
        }
 
        String myRelation = entity.getMyRelation();
        if (myRelation != null) {
            stmt.bindString(4, myRelation);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String retire = entity.getRetire();
        if (retire != null) {
            stmt.bindString(6, retire);
        }
 
        String life = entity.getLife();
        if (life != null) {
            stmt.bindString(7, life);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this bean's columns start in the cursor row; the key is the first of
        // them, and NULL is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public LifeBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset plus 6 in Properties order; with offset 7, for example,
        // retire comes from column 12. Each NULL column becomes a null field.
        LifeBean entity = new LifeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // relation
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // myRelation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birthday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // retire
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // life
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LifeBean entity, int offset) {
        // Refills an existing bean in place with the same mapping, so a held instance shows the
        // row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRelation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMyRelation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRetire(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLife(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LifeBean entity, long rowId) {
        // Runs after an insert with SQLite's new row id, so the bean carries its key for later
        // update or delete calls.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LifeBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LifeBean entity) {
        // Reads the id with no null check on the entity, so callers must pass a non-null bean,
        // unlike with getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao it may change LifeBean objects, as updateKeyAfterInsert and the
        // refilling readEntity do.
        return true;
    }
    
}
