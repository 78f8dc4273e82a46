/*
 * Per-session holder that builds a BasicUserInfoDao from DaoMaster's configuration and registers
 * it for BasicUserInfo.
 */
package com.dorronex.xblbook.greendao;

import com.dorronex.xblbook.user.BasicUserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final BasicUserInfoDao basicUserInfoDao;

    private final DaoConfig basicUserInfoDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The configuration is cloned so each session gets its own identity scope; this requires
        // DaoMaster to have registered BasicUserInfoDao in the map.
        basicUserInfoDaoConfig = daoConfigMap.get(BasicUserInfoDao.class).clone();
        basicUserInfoDaoConfig.initIdentityScope(type);

        basicUserInfoDao = new BasicUserInfoDao(basicUserInfoDaoConfig, this);

        // Registration lets session-level calls that are given a BasicUserInfo find this DAO.
        registerDao(BasicUserInfo.class, basicUserInfoDao);
    }
}
