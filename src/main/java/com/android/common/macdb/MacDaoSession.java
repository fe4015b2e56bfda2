/*
 * Gives one session access to MacDao. It clones the master's config so the identity scope belongs
 * to this session, builds the DAO on that config, and registers it for the Mac entity.
 */
package com.android.common.macdb;

import com.android.common.dao.Mac;
import com.velverio.sleepwell.db.MacDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class MacDaoSession extends AbstractDaoSession {

    public final DaoConfig macDaoConfig;

    public final MacDao macDao;

    public MacDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map. If the map has no MacDao entry, this line throws a NullPointerException.
        macDaoConfig = daoConfigMap.get(MacDao.class).clone();
        macDaoConfig.initIdentityScope(type);

        macDao = new MacDao(macDaoConfig, this);

        // Lets session-level calls on Mac entities reach macDao.
        registerDao(Mac.class, macDao);
    }

    public MacDao getMacDao() {
        return macDao;
    }

}
