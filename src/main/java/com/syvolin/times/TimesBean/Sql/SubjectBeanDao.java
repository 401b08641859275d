/*
 * Maps SubjectBean objects to the SUBJECT_BEAN table for greenDAO's AbstractDao. The Properties
 * ordinals, the column order in createTable, the 1-based bind slots and the cursor offsets in
 * readEntity all follow one sequence from id through color. On insert, a null id is left unbound
 * so SQLite assigns one, and updateKeyAfterInsert copies that id back into the bean for later
 * updates and deletes.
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
 * DAO for table "SUBJECT_BEAN".
*/
public class SubjectBeanDao extends AbstractDao<SubjectBean, Long> {

    public static final String TABLENAME = "SUBJECT_BEAN";

    /**
     * Properties of entity SubjectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Each
         * ordinal must match the column's place in createTable and its read offset, or values land
         * in the wrong field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Num = new Property(1, String.class, "num", false, "NUM");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Subject = new Property(3, String.class, "subject", false, "SUBJECT");
        public final static Property Room = new Property(4, String.class, "room", false, "ROOM");
        public final static Property Teacher = new Property(5, String.class, "teacher", false, "TEACHER");
        public final static Property Color = new Property(6, String.class, "color", false, "COLOR");
    }


    public SubjectBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SubjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "SUBJECT_BEAN" (...),
        // which leaves an existing table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column besides _id is nullable TEXT, so any bean field may be null. AUTOINCREMENT
        // gives a fresh _id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUM\" TEXT," + // 1: num
                "\"TIME\" TEXT," + // 2: time
                "\"SUBJECT\" TEXT," + // 3: subject
                "\"ROOM\" TEXT," + // 4: room
                "\"TEACHER\" TEXT," + // 5: teacher
                "\"COLOR\" TEXT);"); // 6: color
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectBean entity) {
        // The statement is reused, and null fields below are skipped, so this clear makes them
        // NULL rather than keeping the previous bean's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(2, num);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(4, subject);
        }
 
        String room = entity.getRoom();
        if (room != null) {
            stmt.bindString(5, room);
        }
 
        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(6, teacher);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, color);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(2, num);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(4, subject);
        }
 
        String room = entity.getRoom();
        if (room != null) {
            stmt.bindString(5, room);
        }
 
        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(6, teacher);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, color);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. A NULL _id comes back as null,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public SubjectBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal; with offset 0, NUM is at 1 and COLOR at 6.
        // Every column is null-checked because all of them are nullable.
        SubjectBean entity = new SubjectBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subject
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // room
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teacher
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // color
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubjectBean entity, int offset) {
        // Fills an existing bean in place, using the same column mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTeacher(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setColor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SubjectBean entity, long rowId) {
        // Writes the row id SQLite assigned into the bean, so a later insertOrReplace of it
        // replaces that row instead of adding another.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SubjectBean entity) {
        // Returns null for a null entity and for a bean without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SubjectBean entity) {
        // True once the bean has an id, whether the caller set it or updateKeyAfterInsert wrote it
        // back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
