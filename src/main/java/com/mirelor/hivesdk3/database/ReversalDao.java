/*
 * Maps Reversal objects to rows of a five-column table: id, client sequence id as text,
 * transaction time as epoch milliseconds, order id, and sent flag as an integer. Columns are
 * addressed by position, so the Properties ordinals, the bind indexes (ordinal plus one) and the
 * cursor offsets must stay aligned. Two bindValues overloads fill insert and update statements for
 * the greenDAO and Android statement types with the same logic. readEntity reverses the mapping,
 * and attachEntity gives each managed entity the session, so the entity's own delete, refresh and
 * update work.
 */
package com.mirelor.hivesdk3.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.util.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the Reversal entity.
*/
public class ReversalDao extends AbstractDao<Reversal, Long> {

    public static final String TABLENAME = "";

    /**
     * Properties of entity Reversal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for cursor offsets and bind indexes; true
         * marks M_Id as the primary key.
         */
        public final static Property M_Id = new Property(0, Long.class, BuildConfig$1.equals(82, 115, ""), true, ButterKnife$1.concat("", 6));
        /**
         * Typed String because the column holds the UUID text produced by
         * m_ClientSequenceIdConverter.
         */
        public final static Property M_ClientSequenceId = new Property(1, String.class, ViewCollections$1.substring("", 1395), false, ColorGenerator$1.lastIndexOf("", -63, 119));
        public final static Property M_TransactionTime = new Property(2, Date.class, ButterKnife$1.concat("", 172), false, StringDecryptor.decrypt(98, -49, ""));
        public final static Property M_OrderId = new Property(3, String.class, StringDecryptor.decrypt(126, 91, ""), false, ViewCollections$1.substring("", 41));
        /**
         * Declared boolean; readEntity treats any nonzero stored value as true.
         */
        public final static Property M_Sent = new Property(4, boolean.class, TextDrawable$2.split("", 140, 18), false, ViewCollections$1.substring("", 71));
    }

    /**
     * One converter per DAO instance, used by both binding and reading.
     */
    public final Reversal.UUIDConverter m_ClientSequenceIdConverter = new Reversal.UUIDConverter();

    /**
     * Given to each attached entity; it stays null with the config-only constructor, so entities
     * attached through such a DAO get no DAO of their own.
     */
    public DaoSession daoSession;


    public ReversalDao(DaoConfig config) {
        super(config);
    }
    
    public ReversalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? DebouncingOnClickListener$1.endsWith(6, 92, "") : "";
        db.execSQL(ColorGenerator$1.lastIndexOf("", -17, 99) + constraint + ColorGenerator$1.lastIndexOf("", 4, 54));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = BuildConfig$1.equals(231, 67, "") + (ifExists ? StringDecryptor.decrypt(77, 25, "") : "") + StringDecryptor.decrypt(110, 140, "");
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, Reversal entity) {
        // Clears first so a value bound for a previous entity does not stay on a column this
        // entity leaves null, such as a missing id or order id.
        stmt.clearBindings();
 
        Long m_Id = entity.getM_Id();
        // A null id leaves column 1 unbound, which is NULL, so the database assigns a new row id
        // on insert.
        if (m_Id != null) {
            stmt.bindLong(1, m_Id);
        }
        stmt.bindString(2, m_ClientSequenceIdConverter.convertToDatabaseValue(entity.getM_ClientSequenceId()));
        // Stored as milliseconds since the epoch, so a Date of 1000 ms is stored as 1000.
        stmt.bindLong(3, entity.getM_TransactionTime().getTime());
 
        String m_OrderId = entity.getM_OrderId();
        if (m_OrderId != null) {
            stmt.bindString(4, m_OrderId);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getM_Sent() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Reversal entity) {
        // Same bindings as the DatabaseStatement overload; a column change must be made in both.
        stmt.clearBindings();
 
        Long m_Id = entity.getM_Id();
        if (m_Id != null) {
            stmt.bindLong(1, m_Id);
        }
        stmt.bindString(2, m_ClientSequenceIdConverter.convertToDatabaseValue(entity.getM_ClientSequenceId()));
        stmt.bindLong(3, entity.getM_TransactionTime().getTime());
 
        String m_OrderId = entity.getM_OrderId();
        if (m_OrderId != null) {
            stmt.bindString(4, m_OrderId);
        }
        stmt.bindLong(5, entity.getM_Sent() ? 1L: 0L);
    }

    @Override
    public final void attachEntity(Reversal entity) {
        super.attachEntity(entity);
        // Runs when this DAO loads or inserts an entity, so that entity can act on its own row
        // afterwards.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which need not be column
        // 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public Reversal readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 4 in Properties order; sequence id and time
        // have no null check because bindValues always binds them.
        Reversal entity = new Reversal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // m_Id
            m_ClientSequenceIdConverter.convertToEntityProperty(cursor.getString(offset + 1)), // m_ClientSequenceId
            new Date(cursor.getLong(offset + 2)), // m_TransactionTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // m_OrderId
            cursor.getShort(offset + 4) != 0 // m_Sent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reversal entity, int offset) {
        // Overwrites every field of an existing instance, as used when refreshing an entity in
        // place.
        entity.setM_Id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setM_ClientSequenceId(m_ClientSequenceIdConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setM_TransactionTime(new Date(cursor.getLong(offset + 2)));
        entity.setM_OrderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A stored 1 reads back as true and a 0 as false.
        entity.setM_Sent(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Reversal entity, long rowId) {
        // Called after insert, so the in-memory entity carries the row id the database assigned; a
        // rowId of 7 sets m_Id to 7.
        entity.setM_Id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Reversal entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getM_Id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Reversal entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws.
        return entity.getM_Id() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // true, so changed fields can be written back to the existing row with update.
        return true;
    }
    
}
