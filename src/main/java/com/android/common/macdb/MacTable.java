package com.android.common.macdb;

import android.content.Context;
import android.util.Log;

import com.android.common.dao.Mac;
import com.velverio.sleepwell.db.MacDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The "mac" table of mac.db: its schema, and the MAC prefixes and makers it starts with, read
 * from the asset {@value #ASSET} (one "AA-BB-CC", a tab and the maker a line).
 */
public final class MacTable {

    public static final String ASSET = "mac_vendors.txt";

    private MacTable() {
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on a database that may already hold the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + MacDao.TABLENAME + "\" (" +
                "\"" + MacDao.Properties.Id.columnName + "\" INTEGER NOT NULL ," +
                "\"" + MacDao.Properties.Mac.columnName + "\" TEXT," +
                "\"" + MacDao.Properties.Manufacturer.columnName + "\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + MacDao.TABLENAME + "\"");
    }

    /**
     * Inserts the shipped prefixes through MacDao. A missing asset leaves the table empty, so
     * every lookup then answers UNKNOWN.
     */
    public static void fill(Context context, Database db) {
        List<Mac> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                // Lines with no tab, or one that starts with a tab, have no prefix and are
                // skipped.
                if (tab > 0) {
                    // Ids count from 1 over the kept lines in file order, and prefixes are stored
                    // uppercase: "aa-bb-cc" becomes "AA-BB-CC".
                    rows.add(new Mac(rows.size() + 1, line.substring(0, tab).trim().toUpperCase(),
                            line.substring(tab + 1).trim()));
                }
            }
        } catch (IOException e) {
            Log.e("MacTable", "cannot read " + ASSET, e);
            // A read error inserts nothing, not even the lines read before it.
            return;
        }
        // All rows go in one transaction; IdentityScopeType.None keeps no entity cache for this
        // one-off session.
        new MacDaoMaster(db).newSession(IdentityScopeType.None).getMacDao().insertInTx(rows);
    }
}
