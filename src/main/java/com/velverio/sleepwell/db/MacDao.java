/*
 * greenDAO mapper between the Mac entity and the three-column "mac" table (ID, MAC, MANUFACTURER).
 * bindValues writes an entity into a prepared statement for insert or update. readEntity builds a
 * new entity, or refills an existing one, from a cursor row starting at a given column offset. The
 * key type is Void, so readKey, getKey and updateKeyAfterInsert return null and hasKey returns
 * false.
 */
package com.velverio.sleepwell.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.common.macdb.MacDaoSession;
import com.android.common.dao.Mac;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MacDao extends AbstractDao<Mac, Void> {

    public static final String TABLENAME = "mac";

    public MacDao(DaoConfig config, MacDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Mac entity) {
        // Clearing first means a null mac or vendor leaves its slot unbound, which SQLite treats
        // as NULL, instead of keeping a value bound for the previous entity.
        stmt.clearBindings();
        // Statement slots are 1-based while the Properties ordinals are 0-based: ID is slot 1, MAC
        // slot 2 and MANUFACTURER slot 3.
        stmt.bindLong(1, entity.getId());
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }

        // The entity's vendor value is stored in the MANUFACTURER column.
        String manufacturer = entity.getVendor();
        if (manufacturer != null) {
            stmt.bindString(3, manufacturer);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Mac entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }

        String manufacturer = entity.getVendor();
        if (manufacturer != null) {
            stmt.bindString(3, manufacturer);
        }
    }

    @Override
    public Mac readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at offset + i, so with offset 4 the id comes from column 4
        // and the manufacturer from column 6. The isNull checks turn SQL NULL back into Java null.
        Mac entity = new Mac( //
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // manufacturer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mac entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVendor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Void getKey(Mac entity) {
        return null;
    }

    @Override
    public boolean hasKey(Mac entity) {
        return false;
    }

    @Override
    public final Void updateKeyAfterInsert(Mac entity, long rowId) {
        return null;
    }

    public static class Properties {
        public final static Property Id       = new Property(0, int.class, "id", false, "ID");
        public final static Property Mac      = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Manufacturer = new Property(2, String.class, "manufacturer", false, "MANUFACTURER");
    }
}
