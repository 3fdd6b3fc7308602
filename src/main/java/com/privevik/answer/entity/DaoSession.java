/*
 * Gives each session its own IdiomBeanDao. It clones the shared config from the DaoMaster map and
 * sets up an identity scope of the requested type on the copy. It then registers the DAO so
 * generic session calls can reach it, and clear empties that scope.
 */
package com.privevik.answer.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig idiomBeanDaoConfig;

    private final IdiomBeanDao idiomBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line separate from other sessions
        // made by the same DaoMaster.
        idiomBeanDaoConfig = daoConfigMap.get(IdiomBeanDao.class).clone();
        idiomBeanDaoConfig.initIdentityScope(type);

        idiomBeanDao = new IdiomBeanDao(idiomBeanDaoConfig, this);

        registerDao(IdiomBean.class, idiomBeanDao);
    }
    
    public void clear() {
        // Clears only cached entities, not rows in the database.
        idiomBeanDaoConfig.clearIdentityScope();
    }

    public IdiomBeanDao getIdiomBeanDao() {
        return idiomBeanDao;
    }

}
