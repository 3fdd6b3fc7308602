/*
 * Sets up greenDAO at schema version 1. Both constructors register IdiomBeanDao, and newSession
 * builds a DaoSession from the configs registered there. The open helpers open the named database
 * file and route onCreate and onUpgrade to createAllTables and dropAllTables. Both of those are
 * empty here, so no table is created or dropped by this class.
 */
package com.privevik.answer.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 * */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates no tables; the schema is not built here. */
    public static void createAllTables(Database db, boolean ifNotExists) {
    }

    /** Drops no tables; the schema is not removed here. */
    public static void dropAllTables(Database db, boolean ifExists) {
    }

    /**
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database file through a DevOpenHelper, wraps it in a
        // DaoMaster, and returns a session with the default Session identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase and hands it to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // This fills the daoConfigMap entry that DaoSession's constructor looks up and clones;
        // without the registration that lookup returns null and session creation fails.
        registerDaoClass(IdiomBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION makes the helper call onUpgrade when an existing file carries
            // a lower version number.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Drops and then recreates through onCreate; both table helpers are empty, so an
            // upgrade leaves existing tables as they were.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
