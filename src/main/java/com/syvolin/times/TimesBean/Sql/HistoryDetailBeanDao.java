/*
 * Maps HistoryDetailBean objects to rows of the HISTORY_DETAIL_BEAN table for greenDAO's
 * AbstractDao, which makes the calls here. createTable builds the table, bindValues copies an
 * entity's fields into statement parameters, and readEntity and readKey turn cursor rows back into
 * objects. updateKeyAfterInsert writes the generated row id back onto the object. Each field has
 * one position that must agree across Properties, the CREATE TABLE column order, the 1-based bind
 * index and the 0-based cursor index, so changing one of them means changing all four. Every
 * column except _id is TEXT and may hold NULL.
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
 * DAO for table "HISTORY_DETAIL_BEAN".
*/
public class HistoryDetailBeanDao extends AbstractDao<HistoryDetailBean, Long> {

    /**
     * The SQL strings in createTable and dropTable spell this name out again, so a rename has to
     * be made there too.
     */
    public static final String TABLENAME = "HISTORY_DETAIL_BEAN";

    /**
     * Properties of entity HistoryDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the field's position: readEntity reads it at cursor offset plus
         * this number, and bindValues binds it at this number plus one. Only Id is marked as the
         * primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailId = new Property(1, String.class, "detailId", false, "DETAIL_ID");
        public final static Property Today = new Property(2, String.class, "today", false, "TODAY");
        public final static Property Day = new Property(3, String.class, "day", false, "DAY");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Year = new Property(5, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, String.class, "month", false, "MONTH");
        public final static Property Img = new Property(7, String.class, "img", false, "IMG");
    }


    public HistoryDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-taking form ties the DAO to a DaoSession; both constructors pass straight
     * through to AbstractDao.
     */
    public HistoryDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite leaves an existing table and its rows in place instead of
        // reporting an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; an insert with no id
        // bound gets the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DETAIL_ID\" TEXT," + // 1: detailId
                "\"TODAY\" TEXT," + // 2: today
                "\"DAY\" TEXT," + // 3: day
                "\"TITLE\" TEXT," + // 4: title
                "\"YEAR\" TEXT," + // 5: year
                "\"MONTH\" TEXT," + // 6: month
                "\"IMG\" TEXT);"); // 7: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDetailBean entity) {
        // Resets every parameter to NULL, so a field skipped below because it is null is written
        // as NULL rather than as a value left from an earlier binding.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the key; a set id makes the
        // statement target that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameters 2 to 8 follow the Properties order; for example, title has position 4 and
        // binds at index 5.
        String detailId = entity.getDetailId();
        if (detailId != null) {
            stmt.bindString(2, detailId);
        }
 
        String today = entity.getToday();
        if (today != null) {
            stmt.bindString(3, today);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(4, day);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, but for Android's own SQLiteStatement; the
     * two methods must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String detailId = entity.getDetailId();
        if (detailId != null) {
            stmt.bindString(2, detailId);
        }
 
        String today = entity.getToday();
        if (today != null) {
            stmt.bindString(3, today);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(4, day);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row, and the key is the first of
     * them. The isNull check keeps a NULL key as null instead of reading it as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public HistoryDetailBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its position; with offset 8, for example, title comes
        // from column 12. A NULL column becomes a null field.
        HistoryDetailBean entity = new HistoryDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // detailId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // today
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // day
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // month
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // img
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryDetailBean entity, int offset) {
        // Refills an existing object in place with the same column mapping, so code holding that
        // instance sees the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryDetailBean entity, long rowId) {
        // Runs after an insert with SQLite's new row id, so the entity carries its key afterwards
        // and later update or delete calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryDetailBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HistoryDetailBean entity) {
        // Unlike getKey, this reads the id with no null check, so the entity passed in must not be
        // null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that it may change objects of this type, as
        // updateKeyAfterInsert and the refilling readEntity do.
        return true;
    }
    
}
