/*
 * Lazily creates one process-wide DatabaseManager. From it, this class builds a single greenDAO
 * master and session over a writable database opened through DevOpenHelper.
 */
package com.android.common.macdb;

import android.content.Context;

public class DatabaseManager {
    public static volatile DatabaseManager instance;
    public static MacDaoSession daoSession;
    public static MacDaoMaster daoMaster;
    public MacDaoMaster.DevOpenHelper helper;
    public String dbName;


    public DatabaseManager(Context context, String dbName) {
        this.dbName = dbName;
        this.helper = new MacDaoMaster.DevOpenHelper(context, this.dbName);
    }

    /**
     * Uses double-checked locking on the volatile instance. Context and dbName matter only on the
     * first call; later calls return that first instance whatever name they pass.
     */
    public static DatabaseManager getInstance(Context context, String dbName) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context, dbName);
                }
            }
        }
        return instance;
    }

    /**
     * daoMaster and daoSession are static and shared by every instance. The first call opens the
     * writable database, which can trigger table creation and filling.
     */
    public MacDaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public MacDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            daoMaster = new MacDaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }
}
