/*
 * Maps ChallengeBean objects to the CHALLENGE_BEAN table for greenDAO's AbstractDao, which runs
 * the SQL and calls these methods to bind and read rows; DaoMaster calls createTable and dropTable
 * when it builds or discards the schema. Properties, the CREATE TABLE column list, the bind
 * indexes and the cursor offsets share one column order, so adding or moving a column means
 * changing all four together.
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
 * DAO for table "CHALLENGE_BEAN".
*/
public class ChallengeBeanDao extends AbstractDao<ChallengeBean, Long> {

    public static final String TABLENAME = "CHALLENGE_BEAN";

    /**
     * Properties of entity ChallengeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's ordinal: it is the cursor offset used in readEntity
         * and, plus one, the bind index used in bindValues; true marks the primary key stored in
         * column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ImgQuestion = new Property(2, String.class, "imgQuestion", false, "IMG_QUESTION");
        public final static Property ImgAnswer = new Property(3, String.class, "imgAnswer", false, "IMG_ANSWER");
    }


    public ChallengeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChallengeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // where the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TITLE is UNIQUE, so an INSERT OR REPLACE of a second challenge with an existing title
        // deletes the old row and keeps the new one.
        db.execSQL("CREATE TABLE " + constraint + "\"CHALLENGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT UNIQUE," + // 1: title
                "\"IMG_QUESTION\" TEXT," + // 2: imgQuestion
                "\"IMG_ANSWER\" TEXT);"); // 3: imgAnswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHALLENGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChallengeBean entity) {
        // Statements are reused across entities, and a null field is skipped rather than bound, so
        // old bindings must be cleared first; otherwise a null title would reuse the previous
        // entity's title instead of storing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which lets SQLite assign the next
            // AUTOINCREMENT value; updateKeyAfterInsert then copies it into the entity.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String imgQuestion = entity.getImgQuestion();
        if (imgQuestion != null) {
            stmt.bindString(3, imgQuestion);
        }
 
        String imgAnswer = entity.getImgAnswer();
        if (imgAnswer != null) {
            stmt.bindString(4, imgAnswer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChallengeBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String imgQuestion = entity.getImgQuestion();
        if (imgQuestion != null) {
            stmt.bindString(3, imgQuestion);
        }
 
        String imgAnswer = entity.getImgAnswer();
        if (imgAnswer != null) {
            stmt.bindString(4, imgAnswer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public ChallengeBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor; with offset 0, title is read
        // from column 1 and imgAnswer from column 3.
        ChallengeBean entity = new ChallengeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgQuestion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imgAnswer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChallengeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChallengeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChallengeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChallengeBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
