/*
 * Holds one session's pair of DAOs, each built from a private clone of the config that DaoMaster
 * registered, with an identity scope of the requested type. Cloning keeps each session's entity
 * cache separate from other sessions on the same database. clear empties both caches, so later
 * loads build fresh objects from the database.
 */
package com.mirelor.hivesdk3.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig reversalDaoConfig;
    public final DaoConfig transactionEntityDaoConfig;

    public final ReversalDao reversalDao;
    public final TransactionEntityDao transactionEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gets its own identity scope; sharing the master's config would let separate
        // sessions see each other's cached entities.
        reversalDaoConfig = daoConfigMap.get(ReversalDao.class).clone();
        reversalDaoConfig.initIdentityScope(type);

        transactionEntityDaoConfig = daoConfigMap.get(TransactionEntityDao.class).clone();
        transactionEntityDaoConfig.initIdentityScope(type);

        reversalDao = new ReversalDao(reversalDaoConfig, this);
        transactionEntityDao = new TransactionEntityDao(transactionEntityDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, update and delete
        // calls find the matching DAO.
        registerDao(Reversal.class, reversalDao);
        registerDao(TransactionEntity.class, transactionEntityDao);
    }

    public void clear() {
        reversalDaoConfig.clearIdentityScope();
        transactionEntityDaoConfig.clearIdentityScope();
    }

    public ReversalDao getReversalDao() {
        return reversalDao;
    }

    public TransactionEntityDao getTransactionEntityDao() {
        return transactionEntityDao;
    }

}
