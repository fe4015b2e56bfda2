/*
 * Defines a greenDAO schema at version 1 whose only table belongs to MacDao, and hands out
 * sessions built from the registered DAO configs. OpenHelper creates the table when the database
 * is first created and then fills it through MacTable.fill. DevOpenHelper handles a version change
 * by dropping the table, then recreating and refilling it, so the stored rows are rebuilt rather
 * than migrated.
 */
package com.android.common.macdb;

import android.content.Context;
import android.util.Log;

import com.velverio.sleepwell.db.MacDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MacDaoMaster extends AbstractDaoMaster {

    public static void createAllTables(Database db, boolean ifNotExists) {
        MacTable.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MacTable.dropTable(db, ifExists);
    }

    public MacDaoMaster(Database db) {
        // Schema version 1 is the same number OpenHelper opens the database with.
        super(db, 1);
        registerDaoClass(MacDao.class);
    }

    @Override
    public MacDaoSession newSession() {
        // The default session uses a per-session identity scope, so repeated loads of the same key
        // within a session return the same entity object.
        return new MacDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public MacDaoSession newSession(IdentityScopeType type) {
        return new MacDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public final Context context;

        public OpenHelper(Context context, String name) {
            super(context, name, 1);
            this.context = context;
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // Passes false because onCreate runs only for a new database. Filling right after
            // creation gives lookups their rows before first use.
            createAllTables(db, false);
            MacTable.fill(context, db);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
