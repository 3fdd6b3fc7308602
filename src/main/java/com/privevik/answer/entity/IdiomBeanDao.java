/*
 * Maps IdiomBean objects to rows of the idiom table for greenDAO, using seven columns in a fixed
 * order with id as the Long primary key. Writes go through bindValues, which fills statement slots
 * 1 to 7. Reads go through readEntity, which reads the same columns from a cursor starting at a
 * given offset. After an insert the new row id is written back into the entity, so a bean saved
 * with a null id gets its key.
 */
package com.privevik.answer.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "idiom".
 */
public class IdiomBeanDao extends AbstractDao<IdiomBean, Long> {

    public static final String TABLENAME = "idiom";

    /**
     * Properties of entity IdiomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each column's position is its first argument; bindValues uses position + 1 as the
         * statement slot and readEntity reads offset + position, so these positions and both
         * methods must stay in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property One = new Property(2, int.class, "one", false, "one");
        public final static Property Two = new Property(3, int.class, "two", false, "two");
        public final static Property Three = new Property(4, int.class, "three", false, "three");
        public final static Property Four = new Property(5, int.class, "four", false, "four");
        public final static Property Use_num = new Property(6, int.class, "use_num", false, "use_num");
    }


    public IdiomBeanDao(DaoConfig config) {
        super(config);
    }
    
    public IdiomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdiomBean entity) {
        // Bindings are cleared first so values left from an earlier use do not carry over; a null
        // id or name is then left unbound and stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The four int fields and use_num are primitives, so they are always bound, as 0 when
        // never set.
        stmt.bindLong(3, entity.getOne());
        stmt.bindLong(4, entity.getTwo());
        stmt.bindLong(5, entity.getThree());
        stmt.bindLong(6, entity.getFour());
        stmt.bindLong(7, entity.getUse_num());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IdiomBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOne());
        stmt.bindLong(4, entity.getTwo());
        stmt.bindLong(5, entity.getThree());
        stmt.bindLong(6, entity.getFour());
        stmt.bindLong(7, entity.getUse_num());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column after offset; SQL NULL gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IdiomBean readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, id is read from cursor column 3, name from 4 and use_num from 9.
        IdiomBean entity = new IdiomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // one
            cursor.getInt(offset + 3), // two
            cursor.getInt(offset + 4), // three
            cursor.getInt(offset + 5), // four
            cursor.getInt(offset + 6) // use_num
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IdiomBean entity, int offset) {
        // Refreshes an existing instance in place with the same column layout, instead of building
        // a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOne(cursor.getInt(offset + 2));
        entity.setTwo(cursor.getInt(offset + 3));
        entity.setThree(cursor.getInt(offset + 4));
        entity.setFour(cursor.getInt(offset + 5));
        entity.setUse_num(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(IdiomBean entity, long rowId) {
        // Example: inserting a bean whose id is null and which lands as row 42 leaves getId()
        // returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IdiomBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(IdiomBean entity) {
        // Unlike getKey, a null entity here throws NullPointerException; an unsaved bean with a
        // null id reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls on IdiomBean rows.
        return true;
    }
    
}
