/*
 * Stores and queries reversals through one process-wide DaoSession. InitializeDatabase must run
 * before any instance is built, because the constructor reads the DAO from that static session.
 * The database opens through MWOpenHelper, so a schema upgrade wipes stored reversals. Queries
 * match on client sequence id, optionally with order id, or on the sent flag, which marks the
 * reversals still waiting to be sent.
 */
package com.mirelor.hivesdk3.database;

import android.app.Application;

import butterknife.ButterKnife$1;

import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class ReversalDatabase {
    /**
     * Null until InitializeDatabase runs; building an instance before then throws
     * NullPointerException.
     */
    public static DaoSession s_DaoSession;

    public ReversalDao m_ReversalDao;

    public ReversalDatabase() {
        m_ReversalDao = s_DaoSession.getReversalDao();
    }

    public static void InitializeDatabase(Application application) {
        MWOpenHelper helper = new MWOpenHelper(application, ButterKnife$1.concat("", 427));

        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // Replaces any earlier session; instances built before this keep the DAO from the old
        // session.
        s_DaoSession = daoMaster.newSession();
    }

    public void InsertReversal(Reversal reversal) {
        m_ReversalDao.insert(reversal);
    }

    public void DeleteReversal(Reversal reversal) {
        m_ReversalDao.delete(reversal);
    }

    public void DeleteReversalMatching(UUID clientSequenceId, String orderId) {
        QueryBuilder<Reversal> builder = m_ReversalDao.queryBuilder();
        builder.where(ReversalDao.Properties.M_ClientSequenceId.eq(clientSequenceId), ReversalDao.Properties.M_OrderId.eq(orderId));
        // Deletes rows in SQL without removing the matching objects from the session's identity
        // scope, so a later load by key may still return a cached object.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public boolean IsReversalPresent(UUID clientSequenceId, String orderId) {
        QueryBuilder<Reversal> builder = m_ReversalDao.queryBuilder();
        builder.where(ReversalDao.Properties.M_ClientSequenceId.eq(clientSequenceId), ReversalDao.Properties.M_OrderId.eq(orderId));
        // Loads every match only to test for at least one; an empty list gives false.
        List<Reversal> reversals = builder.list();
        return reversals.size() > 0;
    }

    public boolean IsReversalPresent(UUID clientSequenceId) {
        QueryBuilder<Reversal> builder = m_ReversalDao.queryBuilder();
        builder.where(ReversalDao.Properties.M_ClientSequenceId.eq(clientSequenceId));

        List<Reversal> reversals = builder.list();
        return reversals.size() > 0;
    }

    public void SetReversalAsSent(Reversal reversal) {
        reversal.setM_Sent(true);
        // update writes all columns by the entity's id, so the reversal must already have one from
        // insert or load.
        m_ReversalDao.update(reversal);
    }

    public List<Reversal> FindUnsentReversals() {
        // Returns the reversals whose sent column is 0: those added with InsertReversal and not
        // yet passed to SetReversalAsSent.
        return m_ReversalDao.queryBuilder()
                .where(ReversalDao.Properties.M_Sent.eq(false))
                .list();
    }

    public List<Reversal> GetAllReversals() {
        return m_ReversalDao.loadAll();
    }
}
