/*
 * Sets up the greenDAO schema for two entity tables, reversals and transaction entities, at schema
 * version 2. The constructor registers both DAO classes, so their configurations go into the
 * inherited config map that every new DaoSession copies from. OpenHelper creates both tables when
 * the database file is first made. DevOpenHelper drops and recreates them on a version change, and
 * any stored rows are lost. newDevSession chains the steps: it opens a writable database through
 * DevOpenHelper, wraps it in a DaoMaster and returns a session with session-wide identity scope.
 */
package com.mirelor.hivesdk3.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helpers and to the base class; raising it sends an existing database file
     * through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag goes to each DAO unchanged, and each DAO builds its own create statement from
        // it.
        ReversalDao.createTable(db, ifNotExists);
        TransactionEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database tables using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ReversalDao.dropTable(db, ifExists);
        TransactionEntityDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap, and DaoSession looks up both by
        // class and clones the result, so a class left out here makes session construction fail.
        registerDaoClass(ReversalDao.class);
        registerDaoClass(TransactionEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same row twice returns the same
        // object until DaoSession.clear is called.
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
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            ButterKnife$1.concat("", 5);
            ButterKnife$1.concat("", 3);
            // Runs only when the database file is first created, so the tables are made with the
            // if-not-exists flag off.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            TextDrawable$2.split("", 2, 121);
            String upgradeMessage = BuildConfig$1.equals(3, 95, "") + oldVersion
                    + DebouncingOnClickListener$1.endsWith(4, 71, "") + newVersion
                    + DebouncingOnClickListener$1.endsWith(5, 106, "");
            // Every stored row is discarded, and onCreate then rebuilds empty tables at the new
            // version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
