/*
 * Entity for one reversal: the client sequence id, transaction time and order id of the
 * transaction to reverse, plus a sent flag and a database id. ToReversalRequest packs the three
 * identifying fields into a TransactionReference. Once a ReversalDao loads or inserts an instance,
 * it attaches its session, and after that delete, refresh and update act on the stored row.
 * UUIDConverter stores the sequence id as its text form.
 */
package com.mirelor.hivesdk3.database;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.model.TransactionReference;

import java.util.Date;
import java.util.UUID;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.converter.PropertyConverter;

public class Reversal {

    /**
     * Null until the row is inserted; ReversalDao.updateKeyAfterInsert then copies the generated
     * row id here.
     */
    public Long m_Id;

    /**
     * Must be non-null when saved, because ReversalDao binds it through the converter, which calls
     * toString on it.
     */
    public UUID m_ClientSequenceId;

    /**
     * Must also be non-null when saved, since the DAO calls getTime on it; it is stored as epoch
     * milliseconds.
     */
    public Date m_TransactionTime;

    public String m_OrderId;

    /**
     * Stored as 1 or 0; ReversalDatabase.FindUnsentReversals selects rows where it is false.
     */
    public boolean m_Sent;

    public Reversal() {
    }

    /**
     * Full constructor, used by ReversalDao.readEntity to build an entity from a cursor row.
     */
    public Reversal(Long m_Id, UUID m_ClientSequenceId, Date m_TransactionTime,
                    String m_OrderId, boolean m_Sent) {
        this.m_Id = m_Id;
        this.m_ClientSequenceId = m_ClientSequenceId;
        this.m_TransactionTime = m_TransactionTime;
        this.m_OrderId = m_OrderId;
        this.m_Sent = m_Sent;
    }

    /**
     * For a new reversal: the id stays null so insert lets the database assign one, and the
     * reversal starts as not sent.
     */
    public Reversal(UUID m_ClientSequenceId, Date m_TransactionTime,
                    String m_OrderId) {
        this.m_ClientSequenceId = m_ClientSequenceId;
        this.m_TransactionTime = m_TransactionTime;
        this.m_OrderId = m_OrderId;
        m_Sent = false;
    }

    public TransactionReference ToReversalRequest() {
        return new TransactionReference(m_ClientSequenceId, m_TransactionTime, m_OrderId);
    }

    /**
     * Transient, so the session links are left out of Java serialization; __setDaoSession sets
     * both.
     */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient ReversalDao myDao;

    public Long getM_Id() {
        return this.m_Id;
    }

    public void setM_Id(Long m_Id) {
        this.m_Id = m_Id;
    }

    public UUID getM_ClientSequenceId() {
        return this.m_ClientSequenceId;
    }

    public void setM_ClientSequenceId(UUID m_ClientSequenceId) {
        this.m_ClientSequenceId = m_ClientSequenceId;
    }

    public Date getM_TransactionTime() {
        return this.m_TransactionTime;
    }

    public void setM_TransactionTime(Date m_TransactionTime) {
        this.m_TransactionTime = m_TransactionTime;
    }

    public String getM_OrderId() {
        return this.m_OrderId;
    }

    public void setM_OrderId(String m_OrderId) {
        this.m_OrderId = m_OrderId;
    }

    public boolean getM_Sent() {
        return this.m_Sent;
    }

    public void setM_Sent(boolean m_Sent) {
        this.m_Sent = m_Sent;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // A Reversal created with new and never inserted or loaded has no DAO, so this throws
        // DaoException instead of failing on a null DAO.
        if (myDao == null) {
            throw new DaoException(ButterKnife$1.concat("", 8));
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException(DebouncingOnClickListener$1.endsWith(-8, 50, ""));
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException(Constants$1.valueOf(4, ""));
        }
        myDao.update(this);
    }

    /** Called by the DAO when the entity is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so later delete, refresh or update calls throw.
        myDao = daoSession != null ? daoSession.getReversalDao() : null;
    }

    public static class UUIDConverter implements PropertyConverter<UUID, String> {
        @Override
        public UUID convertToEntityProperty(String databaseValue) {
            // UUID.fromString throws IllegalArgumentException for text that is not a UUID and
            // NullPointerException for a null column value.
            return UUID.fromString(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(UUID entityProperty) {
            // A null UUID throws NullPointerException here, so a Reversal cannot be saved without
            // a sequence id.
            return entityProperty.toString();
        }
    }

}
