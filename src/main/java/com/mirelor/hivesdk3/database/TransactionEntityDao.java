/*
 * Maps TransactionEntity objects to and from rows of a 39-column SQLite table managed through
 * greenDAO. Properties fixes each column's ordinal, Java type, property name and column name. The
 * two bindValues overloads write an entity's fields into a prepared statement at index ordinal +
 * 1, and the two readEntity methods read them back from a cursor at offset + ordinal. Enum, money,
 * coordinate, currency, terminal and UUID fields pass through per-column converter instances held
 * in fields, dates go through epoch milliseconds, and booleans through 1 and 0. AbstractDao drives
 * these callbacks, copying the insert row id back through updateKeyAfterInsert and handing the
 * stored DaoSession to entities through attachEntity.
 */
package com.mirelor.hivesdk3.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import shared.text.codec.StringHelper;
import shared.text.codec.alt.StringDecryptor;
import app.model.CurrencyId;
import app.model.TerminalId;
import app.model.enums.TransactionType;
import app.model.enums.CardBrand;
import app.model.enums.CardType;
import app.model.types.CardEntryMode;
import app.model.enums.EntryMode;
import app.model.enums.TransactionStatus;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link TransactionEntity} rows.
*/
public class TransactionEntityDao extends AbstractDao<TransactionEntity, Long> {

    public static final String TABLENAME = "";
    /**
     * Properties of entity TransactionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag is true, so it is the column the
         * base class treats as the key; its property and column names are computed by static calls
         * when Properties is first loaded. Each ordinal must equal the cursor offset used in
         * readEntity and be one less than the bind index in bindValues, so ordinal 0 binds at
         * index 1.
         */
        public final static Property M_Id = new Property(0, Long.class, StringDecryptor.decode(7, 689, ""), true, DebouncingOnClickListener$1.endsWith(1767, 25, ""));
        /**
         * Declared as String because the UUID is bound with bindString after
         * m_ClientSequenceIdConverter turns it into text.
         */
        public final static Property M_ClientSequenceId = new Property(1, String.class, ViewCollections$1.substring("", 73), false, StringDecryptor.decode(115, 3, ""));
        /**
         * Enum-style columns like this one are declared Integer: the converter turns the value
         * into a number for bindLong and back from getInt on read.
         */
        public final static Property M_EntryMode = new Property(2, Integer.class, ColorGenerator$1.lastIndexOf("", 4, 36), false, StringDecryptor.decode(56, 7, ""));
        public final static Property M_AccountNumber = new Property(3, String.class, BuildConfig$1.equals(-8, 19, ""), false, StringDecryptor.decode(123, -117, ""));
        public final static Property M_CardBrand = new Property(4, Integer.class, ViewCollections$1.substring("", 20), false, ColorGenerator$1.lastIndexOf("", -99, 12));
        public final static Property M_TransactionType = new Property(5, Integer.class, StringDecryptor.decode(78, 2, ""), false, DebouncingOnClickListener$1.endsWith(6, 24, ""));
        public final static Property M_CardType = new Property(6, Integer.class, Utils$1.indexOf(177, ""), false, ColorGenerator$1.lastIndexOf("", 4, 18));
        /**
         * Money columns are declared Float although the entity holds BigDecimal; writes go through
         * bindDouble and reads through getFloat, each via its own BigDecimalConverter instance.
         */
        public final static Property M_Amount = new Property(7, Float.class, ViewCollections$1.substring("", 93), false, Constants$1.valueOf(5, ""));
        public final static Property M_RefundedAmount = new Property(8, Float.class, ColorGenerator$1.lastIndexOf("", 4, 10), false, TextDrawable$2.split("", 663, 116));
        public final static Property M_OriginalAmount = new Property(9, Float.class, StringHelper.decode("", 107, 6), false, BuildConfig$1.equals(-46, 42, ""));
        public final static Property M_ConfirmationNumber = new Property(10, String.class, ButterKnife$1.concat("", 6), false, DebouncingOnClickListener$1.endsWith(1479, 123, ""));
        public final static Property M_TransactionStatus = new Property(11, Integer.class, Utils$1.indexOf(-23, ""), false, Constants$1.valueOf(147, ""));
        /**
         * Date columns hold milliseconds since the epoch, written with Date.getTime and read back
         * with new Date(long).
         */
        public final static Property M_RequestedAt = new Property(12, Date.class, ButterKnife$1.concat("", 231), false, BuildConfig$1.equals(1365, 27, ""));
        public final static Property M_LocalTerminalTime = new Property(13, Date.class, TextDrawable$2.split("", 29, 24), false, DebouncingOnClickListener$1.endsWith(81, 95, ""));
        /**
         * Boolean columns store 1 for true and 0 for false; any non-zero short read back counts as
         * true.
         */
        public final static Property M_IsSettled = new Property(14, Boolean.class, BuildConfig$1.equals(5, 43, ""), false, DebouncingOnClickListener$1.endsWith(125, 25, ""));
        public final static Property M_Description = new Property(15, String.class, StringDecryptor.decode(121, 2457, ""), false, StringHelper.decode("", 14, 23));
        public final static Property M_MerchantReferenceNumber = new Property(16, String.class, ColorGenerator$1.lastIndexOf("", 6, 111), false, StringHelper.decode("", 5, 5));
        public final static Property M_TipAmount = new Property(17, Float.class, ButterKnife$1.concat("", 1891), false, StringDecryptor.decode(90, 1653, ""));
        public final static Property M_TaxAmount1 = new Property(18, Float.class, ViewCollections$1.substring("", 1813), false, DebouncingOnClickListener$1.endsWith(185, 84, ""));
        public final static Property M_TaxAmount2 = new Property(19, Float.class, Utils$1.indexOf(1025, ""), false, TextDrawable$2.split("", 43, 48));
        public final static Property M_Longitude = new Property(20, Float.class, Utils$1.indexOf(-29, ""), false, Utils$1.indexOf(8, ""));
        public final static Property M_Latitude = new Property(21, Float.class, Utils$1.indexOf(25, ""), false, BuildConfig$1.equals(22, 101, ""));
        public final static Property M_CurrencyDefinitionId = new Property(22, Integer.class, ButterKnife$1.concat("", 105), false, BuildConfig$1.equals(4, 54, ""));
        public final static Property M_CardholderVerificationMethod = new Property(23, Integer.class, TextDrawable$2.split("", 207, 99), false, StringHelper.decode("", 51, 3));
        public final static Property M_AID = new Property(24, String.class, ViewCollections$1.substring("", 168), false, ViewCollections$1.substring("", 2035));
        public final static Property M_LanguageCode = new Property(25, String.class, TextDrawable$2.split("", 351, 61), false, TextDrawable$2.split("", 1073, 92));
        public final static Property M_ActionCode = new Property(26, String.class, StringHelper.decode("", 118, 69), false, ViewCollections$1.substring("", 495));
        public final static Property M_MaskedCardNumber = new Property(27, String.class, Constants$1.valueOf(1537, ""), false, Utils$1.indexOf(3, ""));
        public final static Property M_Voided = new Property(28, Boolean.class, DebouncingOnClickListener$1.endsWith(95, 90, ""), false, StringHelper.decode("", 82, 777));
        public final static Property M_TermVerificationResults = new Property(29, String.class, StringHelper.decode("", 122, 391), false, StringHelper.decode("", 19, 3));
        public final static Property M_TranStatusInfo = new Property(30, String.class, DebouncingOnClickListener$1.endsWith(97, 10, ""), false, DebouncingOnClickListener$1.endsWith(6, 57, ""));
        public final static Property M_TerminalName = new Property(31, String.class, StringHelper.decode("", 4, 5), false, ViewCollections$1.substring("", 3));
        /**
         * Declared Integer and read with getInt, so the TerminalId converter's numeric form has to
         * fit in an int when loaded, even though it is written with bindLong.
         */
        public final static Property M_TerminalId = new Property(32, Integer.class, TextDrawable$2.split("", 183, 4), false, ViewCollections$1.substring("", 621));
        public final static Property M_TransactionNumber = new Property(33, String.class, BuildConfig$1.equals(-98, 122, ""), false, StringHelper.decode("", 60, 3));
        public final static Property M_IssuerResponseCode = new Property(34, String.class, StringHelper.decode("", 125, 5), false, BuildConfig$1.equals(943, 11, ""));
        /**
         * Card expiry is a Date column like the two timestamps above, so it uses the same
         * millisecond encoding.
         */
        public final static Property M_CardExpiryDate = new Property(35, Date.class, BuildConfig$1.equals(116, 17, ""), false, StringHelper.decode("", 18, -44));
        public final static Property M_StatusDescription = new Property(36, String.class, ButterKnife$1.concat("", 3), false, BuildConfig$1.equals(6, 27, ""));
        public final static Property M_ApplicationLabel = new Property(37, String.class, Constants$1.valueOf(30, ""), false, Constants$1.valueOf(176, ""));
        /**
         * Ordinal 38 is the last of the 39 columns; adding a column means ordinal 39, a bind at
         * index 40 in both bindValues methods, a read at offset + 39 in both readEntity methods, a
         * matching constructor argument and a change to the statement built in createTable.
         */
        public final static Property M_OrderId = new Property(38, String.class, StringDecryptor.decode(64, 6, ""), false, TextDrawable$2.split("", 3, 25));
    }

    /**
     * One converter instance per converted column, created with the DAO and reused for every bind
     * and read; both bindValues overloads and both readEntity methods use the same field, so
     * replacing one converter changes all four paths. This converter is nested in Reversal rather
     * than TransactionEntity.
     */
    public final Reversal.UUIDConverter m_ClientSequenceIdConverter = new Reversal.UUIDConverter();
    public final TransactionEntity.EntryModeConverter m_EntryModeConverter = new TransactionEntity.EntryModeConverter();
    public final TransactionEntity.CardBrandConverter m_CardBrandConverter = new TransactionEntity.CardBrandConverter();
    public final TransactionEntity.TransactionTypeConverter m_TransactionTypeConverter = new TransactionEntity.TransactionTypeConverter();
    public final TransactionEntity.CardTypeConverter m_CardTypeConverter = new TransactionEntity.CardTypeConverter();
    /**
     * The amount, refunded, original, tip and two tax columns each get a separate
     * BigDecimalConverter instance of the same type.
     */
    public final TransactionEntity.BigDecimalConverter m_AmountConverter = new TransactionEntity.BigDecimalConverter();
    public final TransactionEntity.BigDecimalConverter m_RefundedAmountConverter = new TransactionEntity.BigDecimalConverter();
    public final TransactionEntity.BigDecimalConverter m_OriginalAmountConverter = new TransactionEntity.BigDecimalConverter();
    public final TransactionEntity.TransactionStatusConverter m_TransactionStatusConverter = new TransactionEntity.TransactionStatusConverter();
    public final TransactionEntity.BigDecimalConverter m_TipAmountConverter = new TransactionEntity.BigDecimalConverter();
    public final TransactionEntity.BigDecimalConverter m_TaxAmount1Converter = new TransactionEntity.BigDecimalConverter();
    public final TransactionEntity.BigDecimalConverter m_TaxAmount2Converter = new TransactionEntity.BigDecimalConverter();
    /**
     * Longitude and latitude are BigDecimal in the entity and pass through CoordinateConverter,
     * bound as doubles and read as floats.
     */
    public final TransactionEntity.CoordinateConverter m_LongitudeConverter = new TransactionEntity.CoordinateConverter();
    public final TransactionEntity.CoordinateConverter m_LatitudeConverter = new TransactionEntity.CoordinateConverter();
    /**
     * Maps the CurrencyId value to an integer column; a NULL column yields a null CurrencyId
     * without calling the converter, because readEntity checks isNull first.
     */
    public final TransactionEntity.CurrencyDefinitionConverter m_CurrencyDefinitionIdConverter = new TransactionEntity.CurrencyDefinitionConverter();
    public final TransactionEntity.CardholderVerificationMethodConverter m_CardholderVerificationMethodConverter = new TransactionEntity.CardholderVerificationMethodConverter();
    public final TransactionEntity.TerminalIdConverter m_TerminalIdConverter = new TransactionEntity.TerminalIdConverter();

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity hands null
     * to each entity.
     */
    public DaoSession daoSession;


    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public TransactionEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class and also keeps it here, because attachEntity needs it
     * to give entities their session.
     */
    public TransactionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The middle fragment is inserted only when ifNotExists is true; with false an empty
        // string is concatenated and the statement is just the outer two fragments.
        String constraint = ifNotExists ? ViewCollections$1.substring("", 3) : "";
        // Runs the assembled statement at once through execSQL on the given Database, so an
        // SQLException from the database reaches the caller.
        db.execSQL(TextDrawable$2.split("", 6, 25) + constraint + Constants$1.valueOf(3, ""));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same assembly as createTable: the optional middle fragment appears only when ifExists is
        // true, and the statement is executed straight away.
        String sql = Constants$1.valueOf(99, "") + (ifExists ? StringHelper.decode("", 88, 217) : "") + StringHelper.decode("", 55, 10);
        db.execSQL(sql);
    }

    /**
     * Used by the base class for insert statements; its update path reuses this binding and then
     * binds the key after these 39 parameters, at index 40.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TransactionEntity entity) {
        // The statement is reused across entities, so earlier bindings are cleared first; each
        // null field below then leaves its parameter unbound, which SQLite treats as NULL, instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        // When the id is null, parameter 1 stays NULL and the key the entity ends up with comes
        // from the row id passed to updateKeyAfterInsert.
        Long m_Id = entity.getM_Id();
        if (m_Id != null) {
            stmt.bindLong(1, m_Id);
        }
 
        // Index 2 receives the UUID in the string form produced by the converter; readEntity
        // reverses it with convertToEntityProperty on the same column.
        UUID m_ClientSequenceId = entity.getM_ClientSequenceId();
        if (m_ClientSequenceId != null) {
            stmt.bindString(2, m_ClientSequenceIdConverter.convertToDatabaseValue(m_ClientSequenceId));
        }
 
        // Enum fields follow one pattern from here on: null check, converter to a number, bindLong
        // at ordinal + 1; for example card type at ordinal 6 goes to index 7.
        EntryMode m_EntryMode = entity.getM_EntryMode();
        if (m_EntryMode != null) {
            stmt.bindLong(3, m_EntryModeConverter.convertToDatabaseValue(m_EntryMode));
        }
 
        String m_AccountNumber = entity.getM_AccountNumber();
        if (m_AccountNumber != null) {
            stmt.bindString(4, m_AccountNumber);
        }
 
        CardBrand m_CardBrand = entity.getM_CardBrand();
        if (m_CardBrand != null) {
            stmt.bindLong(5, m_CardBrandConverter.convertToDatabaseValue(m_CardBrand));
        }
 
        // The getter returns the enum itself, so the mapping to a number is left entirely to the
        // converter.
        TransactionType m_TransactionType = entity.getM_TransactionType();
        if (m_TransactionType != null) {
            stmt.bindLong(6, m_TransactionTypeConverter.convertToDatabaseValue(m_TransactionType));
        }
 
        CardType m_CardType = entity.getM_CardType();
        if (m_CardType != null) {
            stmt.bindLong(7, m_CardTypeConverter.convertToDatabaseValue(m_CardType));
        }
 
        // Ordinal 7, so index 8: the BigDecimal amount is converted and bound as a double, and
        // readEntity later reads the same column at offset + 7 with getFloat.
        BigDecimal m_Amount = entity.getM_Amount();
        if (m_Amount != null) {
            stmt.bindDouble(8, m_AmountConverter.convertToDatabaseValue(m_Amount));
        }
 
        BigDecimal m_RefundedAmount = entity.getM_RefundedAmount();
        if (m_RefundedAmount != null) {
            stmt.bindDouble(9, m_RefundedAmountConverter.convertToDatabaseValue(m_RefundedAmount));
        }
 
        BigDecimal m_OriginalAmount = entity.getM_OriginalAmount();
        if (m_OriginalAmount != null) {
            stmt.bindDouble(10, m_OriginalAmountConverter.convertToDatabaseValue(m_OriginalAmount));
        }
 
        String m_ConfirmationNumber = entity.getM_ConfirmationNumber();
        if (m_ConfirmationNumber != null) {
            stmt.bindString(11, m_ConfirmationNumber);
        }
 
        TransactionStatus m_TransactionStatus = entity.getM_TransactionStatus();
        if (m_TransactionStatus != null) {
            stmt.bindLong(12, m_TransactionStatusConverter.convertToDatabaseValue(m_TransactionStatus));
        }
 
        // A Date of 1500 ms after the epoch is bound as the long 1500 and comes back as new
        // Date(1500).
        Date m_RequestedAt = entity.getM_RequestedAt();
        if (m_RequestedAt != null) {
            stmt.bindLong(13, m_RequestedAt.getTime());
        }
 
        Date m_LocalTerminalTime = entity.getM_LocalTerminalTime();
        if (m_LocalTerminalTime != null) {
            stmt.bindLong(14, m_LocalTerminalTime.getTime());
        }
 
        // Unboxing happens only after the null check, so a null Boolean leaves the column NULL
        // instead of throwing a NullPointerException.
        Boolean m_IsSettled = entity.getM_IsSettled();
        if (m_IsSettled != null) {
            stmt.bindLong(15, m_IsSettled ? 1L: 0L);
        }
 
        String m_Description = entity.getM_Description();
        if (m_Description != null) {
            stmt.bindString(16, m_Description);
        }
 
        String m_MerchantReferenceNumber = entity.getM_MerchantReferenceNumber();
        if (m_MerchantReferenceNumber != null) {
            stmt.bindString(17, m_MerchantReferenceNumber);
        }
 
        // Tip and the two tax amounts use indices 18 to 20, each through its own converter
        // instance.
        BigDecimal m_TipAmount = entity.getM_TipAmount();
        if (m_TipAmount != null) {
            stmt.bindDouble(18, m_TipAmountConverter.convertToDatabaseValue(m_TipAmount));
        }
 
        BigDecimal m_TaxAmount1 = entity.getM_TaxAmount1();
        if (m_TaxAmount1 != null) {
            stmt.bindDouble(19, m_TaxAmount1Converter.convertToDatabaseValue(m_TaxAmount1));
        }
 
        BigDecimal m_TaxAmount2 = entity.getM_TaxAmount2();
        if (m_TaxAmount2 != null) {
            stmt.bindDouble(20, m_TaxAmount2Converter.convertToDatabaseValue(m_TaxAmount2));
        }
 
        BigDecimal m_Longitude = entity.getM_Longitude();
        if (m_Longitude != null) {
            stmt.bindDouble(21, m_LongitudeConverter.convertToDatabaseValue(m_Longitude));
        }
 
        BigDecimal m_Latitude = entity.getM_Latitude();
        if (m_Latitude != null) {
            stmt.bindDouble(22, m_LatitudeConverter.convertToDatabaseValue(m_Latitude));
        }
 
        // CurrencyId is written as a long here and read back with getInt.
        CurrencyId m_CurrencyDefinitionId = entity.getM_CurrencyDefinitionId();
        if (m_CurrencyDefinitionId != null) {
            stmt.bindLong(23, m_CurrencyDefinitionIdConverter.convertToDatabaseValue(m_CurrencyDefinitionId));
        }
 
        // The verification method field holds a CardEntryMode and is written as a long through its
        // converter.
        CardEntryMode m_CardholderVerificationMethod = entity.getM_CardholderVerificationMethod();
        if (m_CardholderVerificationMethod != null) {
            stmt.bindLong(24, m_CardholderVerificationMethodConverter.convertToDatabaseValue(m_CardholderVerificationMethod));
        }
 
        String m_AID = entity.getM_AID();
        if (m_AID != null) {
            stmt.bindString(25, m_AID);
        }
 
        String m_LanguageCode = entity.getM_LanguageCode();
        if (m_LanguageCode != null) {
            stmt.bindString(26, m_LanguageCode);
        }
 
        String m_ActionCode = entity.getM_ActionCode();
        if (m_ActionCode != null) {
            stmt.bindString(27, m_ActionCode);
        }
 
        String m_MaskedCardNumber = entity.getM_MaskedCardNumber();
        if (m_MaskedCardNumber != null) {
            stmt.bindString(28, m_MaskedCardNumber);
        }
 
        Boolean m_Voided = entity.getM_Voided();
        if (m_Voided != null) {
            stmt.bindLong(29, m_Voided ? 1L: 0L);
        }
 
        String m_TermVerificationResults = entity.getM_TermVerificationResults();
        if (m_TermVerificationResults != null) {
            stmt.bindString(30, m_TermVerificationResults);
        }
 
        String m_TranStatusInfo = entity.getM_TranStatusInfo();
        if (m_TranStatusInfo != null) {
            stmt.bindString(31, m_TranStatusInfo);
        }
 
        String m_TerminalName = entity.getM_TerminalName();
        if (m_TerminalName != null) {
            stmt.bindString(32, m_TerminalName);
        }
 
        // Index 33 for ordinal 32; the TerminalId converter's value is bound as a long.
        TerminalId m_TerminalId = entity.getM_TerminalId();
        if (m_TerminalId != null) {
            stmt.bindLong(33, m_TerminalIdConverter.convertToDatabaseValue(m_TerminalId));
        }
 
        String m_TransactionNumber = entity.getM_TransactionNumber();
        if (m_TransactionNumber != null) {
            stmt.bindString(34, m_TransactionNumber);
        }
 
        String m_IssuerResponseCode = entity.getM_IssuerResponseCode();
        if (m_IssuerResponseCode != null) {
            stmt.bindString(35, m_IssuerResponseCode);
        }
 
        // The expiry date uses the same millisecond encoding as the other Date columns.
        Date m_CardExpiryDate = entity.getM_CardExpiryDate();
        if (m_CardExpiryDate != null) {
            stmt.bindLong(36, m_CardExpiryDate.getTime());
        }
 
        String m_StatusDescription = entity.getM_StatusDescription();
        if (m_StatusDescription != null) {
            stmt.bindString(37, m_StatusDescription);
        }
 
        String m_ApplicationLabel = entity.getM_ApplicationLabel();
        if (m_ApplicationLabel != null) {
            stmt.bindString(38, m_ApplicationLabel);
        }
 
        // Last bind, index 39 for ordinal 38; a missing order id leaves it NULL because of the
        // clearBindings at the start.
        String m_OrderId = entity.getM_OrderId();
        if (m_OrderId != null) {
            stmt.bindString(39, m_OrderId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TransactionEntity entity) {
        // This overload mirrors the DatabaseStatement one for Android's own SQLiteStatement, which
        // the base class can use directly; both must bind the same column at the same index, so a
        // change to one has to be copied to the other.
        stmt.clearBindings();
 
        // Same key rule as the other overload: no binding for a null id.
        Long m_Id = entity.getM_Id();
        if (m_Id != null) {
            stmt.bindLong(1, m_Id);
        }
 
        UUID m_ClientSequenceId = entity.getM_ClientSequenceId();
        if (m_ClientSequenceId != null) {
            stmt.bindString(2, m_ClientSequenceIdConverter.convertToDatabaseValue(m_ClientSequenceId));
        }
 
        EntryMode m_EntryMode = entity.getM_EntryMode();
        if (m_EntryMode != null) {
            stmt.bindLong(3, m_EntryModeConverter.convertToDatabaseValue(m_EntryMode));
        }
 
        String m_AccountNumber = entity.getM_AccountNumber();
        if (m_AccountNumber != null) {
            stmt.bindString(4, m_AccountNumber);
        }
 
        CardBrand m_CardBrand = entity.getM_CardBrand();
        if (m_CardBrand != null) {
            stmt.bindLong(5, m_CardBrandConverter.convertToDatabaseValue(m_CardBrand));
        }
 
        TransactionType m_TransactionType = entity.getM_TransactionType();
        if (m_TransactionType != null) {
            stmt.bindLong(6, m_TransactionTypeConverter.convertToDatabaseValue(m_TransactionType));
        }
 
        CardType m_CardType = entity.getM_CardType();
        if (m_CardType != null) {
            stmt.bindLong(7, m_CardTypeConverter.convertToDatabaseValue(m_CardType));
        }
 
        BigDecimal m_Amount = entity.getM_Amount();
        if (m_Amount != null) {
            stmt.bindDouble(8, m_AmountConverter.convertToDatabaseValue(m_Amount));
        }
 
        BigDecimal m_RefundedAmount = entity.getM_RefundedAmount();
        if (m_RefundedAmount != null) {
            stmt.bindDouble(9, m_RefundedAmountConverter.convertToDatabaseValue(m_RefundedAmount));
        }
 
        BigDecimal m_OriginalAmount = entity.getM_OriginalAmount();
        if (m_OriginalAmount != null) {
            stmt.bindDouble(10, m_OriginalAmountConverter.convertToDatabaseValue(m_OriginalAmount));
        }
 
        String m_ConfirmationNumber = entity.getM_ConfirmationNumber();
        if (m_ConfirmationNumber != null) {
            stmt.bindString(11, m_ConfirmationNumber);
        }
 
        TransactionStatus m_TransactionStatus = entity.getM_TransactionStatus();
        if (m_TransactionStatus != null) {
            stmt.bindLong(12, m_TransactionStatusConverter.convertToDatabaseValue(m_TransactionStatus));
        }
 
        // Timestamps are bound through getTime here too, so both overloads store identical
        // millisecond values.
        Date m_RequestedAt = entity.getM_RequestedAt();
        if (m_RequestedAt != null) {
            stmt.bindLong(13, m_RequestedAt.getTime());
        }
 
        Date m_LocalTerminalTime = entity.getM_LocalTerminalTime();
        if (m_LocalTerminalTime != null) {
            stmt.bindLong(14, m_LocalTerminalTime.getTime());
        }
 
        Boolean m_IsSettled = entity.getM_IsSettled();
        if (m_IsSettled != null) {
            stmt.bindLong(15, m_IsSettled ? 1L: 0L);
        }
 
        String m_Description = entity.getM_Description();
        if (m_Description != null) {
            stmt.bindString(16, m_Description);
        }
 
        String m_MerchantReferenceNumber = entity.getM_MerchantReferenceNumber();
        if (m_MerchantReferenceNumber != null) {
            stmt.bindString(17, m_MerchantReferenceNumber);
        }
 
        BigDecimal m_TipAmount = entity.getM_TipAmount();
        if (m_TipAmount != null) {
            stmt.bindDouble(18, m_TipAmountConverter.convertToDatabaseValue(m_TipAmount));
        }
 
        BigDecimal m_TaxAmount1 = entity.getM_TaxAmount1();
        if (m_TaxAmount1 != null) {
            stmt.bindDouble(19, m_TaxAmount1Converter.convertToDatabaseValue(m_TaxAmount1));
        }
 
        BigDecimal m_TaxAmount2 = entity.getM_TaxAmount2();
        if (m_TaxAmount2 != null) {
            stmt.bindDouble(20, m_TaxAmount2Converter.convertToDatabaseValue(m_TaxAmount2));
        }
 
        BigDecimal m_Longitude = entity.getM_Longitude();
        if (m_Longitude != null) {
            stmt.bindDouble(21, m_LongitudeConverter.convertToDatabaseValue(m_Longitude));
        }
 
        // Latitude at ordinal 21 binds index 22, right after longitude at index 21; swapping these
        // two indices in only one overload would store the coordinates in each other's columns on
        // that path.
        BigDecimal m_Latitude = entity.getM_Latitude();
        if (m_Latitude != null) {
            stmt.bindDouble(22, m_LatitudeConverter.convertToDatabaseValue(m_Latitude));
        }
 
        CurrencyId m_CurrencyDefinitionId = entity.getM_CurrencyDefinitionId();
        if (m_CurrencyDefinitionId != null) {
            stmt.bindLong(23, m_CurrencyDefinitionIdConverter.convertToDatabaseValue(m_CurrencyDefinitionId));
        }
 
        CardEntryMode m_CardholderVerificationMethod = entity.getM_CardholderVerificationMethod();
        if (m_CardholderVerificationMethod != null) {
            stmt.bindLong(24, m_CardholderVerificationMethodConverter.convertToDatabaseValue(m_CardholderVerificationMethod));
        }
 
        String m_AID = entity.getM_AID();
        if (m_AID != null) {
            stmt.bindString(25, m_AID);
        }
 
        String m_LanguageCode = entity.getM_LanguageCode();
        if (m_LanguageCode != null) {
            stmt.bindString(26, m_LanguageCode);
        }
 
        String m_ActionCode = entity.getM_ActionCode();
        if (m_ActionCode != null) {
            stmt.bindString(27, m_ActionCode);
        }
 
        String m_MaskedCardNumber = entity.getM_MaskedCardNumber();
        if (m_MaskedCardNumber != null) {
            stmt.bindString(28, m_MaskedCardNumber);
        }
 
        Boolean m_Voided = entity.getM_Voided();
        if (m_Voided != null) {
            stmt.bindLong(29, m_Voided ? 1L: 0L);
        }
 
        String m_TermVerificationResults = entity.getM_TermVerificationResults();
        if (m_TermVerificationResults != null) {
            stmt.bindString(30, m_TermVerificationResults);
        }
 
        String m_TranStatusInfo = entity.getM_TranStatusInfo();
        if (m_TranStatusInfo != null) {
            stmt.bindString(31, m_TranStatusInfo);
        }
 
        String m_TerminalName = entity.getM_TerminalName();
        if (m_TerminalName != null) {
            stmt.bindString(32, m_TerminalName);
        }
 
        TerminalId m_TerminalId = entity.getM_TerminalId();
        if (m_TerminalId != null) {
            stmt.bindLong(33, m_TerminalIdConverter.convertToDatabaseValue(m_TerminalId));
        }
 
        String m_TransactionNumber = entity.getM_TransactionNumber();
        if (m_TransactionNumber != null) {
            stmt.bindString(34, m_TransactionNumber);
        }
 
        String m_IssuerResponseCode = entity.getM_IssuerResponseCode();
        if (m_IssuerResponseCode != null) {
            stmt.bindString(35, m_IssuerResponseCode);
        }
 
        Date m_CardExpiryDate = entity.getM_CardExpiryDate();
        if (m_CardExpiryDate != null) {
            stmt.bindLong(36, m_CardExpiryDate.getTime());
        }
 
        String m_StatusDescription = entity.getM_StatusDescription();
        if (m_StatusDescription != null) {
            stmt.bindString(37, m_StatusDescription);
        }
 
        String m_ApplicationLabel = entity.getM_ApplicationLabel();
        if (m_ApplicationLabel != null) {
            stmt.bindString(38, m_ApplicationLabel);
        }
 
        // Index 39 closes the list; update statements from the base class bind the key after it,
        // at index 40.
        String m_OrderId = entity.getM_OrderId();
        if (m_OrderId != null) {
            stmt.bindString(39, m_OrderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null for a NULL key, so it can be
        // told apart from a real key of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TransactionEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 39 consecutive cursor columns starting at offset, passing them
        // to the constructor in ordinal order; offset is non-zero when this entity's columns
        // follow another entity's in a joined row, so with offset 10 the amount is read from
        // column 17. Every column is checked with isNull first, so converters never see a NULL
        // value and nullable fields stay null.
        TransactionEntity entity = new TransactionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // m_Id
            cursor.isNull(offset + 1) ? null : m_ClientSequenceIdConverter.convertToEntityProperty(cursor.getString(offset + 1)), // m_ClientSequenceId
            cursor.isNull(offset + 2) ? null : m_EntryModeConverter.convertToEntityProperty(cursor.getInt(offset + 2)), // m_EntryMode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // m_AccountNumber
            cursor.isNull(offset + 4) ? null : m_CardBrandConverter.convertToEntityProperty(cursor.getInt(offset + 4)), // m_CardBrand
            cursor.isNull(offset + 5) ? null : m_TransactionTypeConverter.convertToEntityProperty(cursor.getInt(offset + 5)), // m_TransactionType
            cursor.isNull(offset + 6) ? null : m_CardTypeConverter.convertToEntityProperty(cursor.getInt(offset + 6)), // m_CardType
            cursor.isNull(offset + 7) ? null : m_AmountConverter.convertToEntityProperty(cursor.getFloat(offset + 7)), // m_Amount
            cursor.isNull(offset + 8) ? null : m_RefundedAmountConverter.convertToEntityProperty(cursor.getFloat(offset + 8)), // m_RefundedAmount
            cursor.isNull(offset + 9) ? null : m_OriginalAmountConverter.convertToEntityProperty(cursor.getFloat(offset + 9)), // m_OriginalAmount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // m_ConfirmationNumber
            cursor.isNull(offset + 11) ? null : m_TransactionStatusConverter.convertToEntityProperty(cursor.getInt(offset + 11)), // m_TransactionStatus
            cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)), // m_RequestedAt
            cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)), // m_LocalTerminalTime
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // m_IsSettled
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // m_Description
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // m_MerchantReferenceNumber
            cursor.isNull(offset + 17) ? null : m_TipAmountConverter.convertToEntityProperty(cursor.getFloat(offset + 17)), // m_TipAmount
            cursor.isNull(offset + 18) ? null : m_TaxAmount1Converter.convertToEntityProperty(cursor.getFloat(offset + 18)), // m_TaxAmount1
            cursor.isNull(offset + 19) ? null : m_TaxAmount2Converter.convertToEntityProperty(cursor.getFloat(offset + 19)), // m_TaxAmount2
            cursor.isNull(offset + 20) ? null : m_LongitudeConverter.convertToEntityProperty(cursor.getFloat(offset + 20)), // m_Longitude
            cursor.isNull(offset + 21) ? null : m_LatitudeConverter.convertToEntityProperty(cursor.getFloat(offset + 21)), // m_Latitude
            cursor.isNull(offset + 22) ? null : m_CurrencyDefinitionIdConverter.convertToEntityProperty(cursor.getInt(offset + 22)), // m_CurrencyDefinitionId
            cursor.isNull(offset + 23) ? null : m_CardholderVerificationMethodConverter.convertToEntityProperty(cursor.getInt(offset + 23)), // m_CardholderVerificationMethod
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // m_AID
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // m_LanguageCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // m_ActionCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // m_MaskedCardNumber
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // m_Voided
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // m_TermVerificationResults
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // m_TranStatusInfo
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // m_TerminalName
            cursor.isNull(offset + 32) ? null : m_TerminalIdConverter.convertToEntityProperty(cursor.getInt(offset + 32)), // m_TerminalId
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // m_TransactionNumber
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // m_IssuerResponseCode
            cursor.isNull(offset + 35) ? null : new Date(cursor.getLong(offset + 35)), // m_CardExpiryDate
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // m_StatusDescription
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // m_ApplicationLabel
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // m_OrderId
        );
        // The returned entity is not yet attached; the base class decides whether to cache it and
        // call attachEntity.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TransactionEntity entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor-based
        // readEntity; every setter is called, so a NULL column overwrites any earlier value with
        // null.
        entity.setM_Id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The UUID string at offset + 1 is parsed back by the same converter instance that
        // produced it in bindValues.
        entity.setM_ClientSequenceId(cursor.isNull(offset + 1) ? null : m_ClientSequenceIdConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setM_EntryMode(cursor.isNull(offset + 2) ? null : m_EntryModeConverter.convertToEntityProperty(cursor.getInt(offset + 2)));
        entity.setM_AccountNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setM_CardBrand(cursor.isNull(offset + 4) ? null : m_CardBrandConverter.convertToEntityProperty(cursor.getInt(offset + 4)));
        entity.setM_TransactionType(cursor.isNull(offset + 5) ? null : m_TransactionTypeConverter.convertToEntityProperty(cursor.getInt(offset + 5)));
        entity.setM_CardType(cursor.isNull(offset + 6) ? null : m_CardTypeConverter.convertToEntityProperty(cursor.getInt(offset + 6)));
        // The amount is read as a float at offset + 7 and turned back into BigDecimal by its
        // converter, matching index 8 in bindValues.
        entity.setM_Amount(cursor.isNull(offset + 7) ? null : m_AmountConverter.convertToEntityProperty(cursor.getFloat(offset + 7)));
        entity.setM_RefundedAmount(cursor.isNull(offset + 8) ? null : m_RefundedAmountConverter.convertToEntityProperty(cursor.getFloat(offset + 8)));
        entity.setM_OriginalAmount(cursor.isNull(offset + 9) ? null : m_OriginalAmountConverter.convertToEntityProperty(cursor.getFloat(offset + 9)));
        entity.setM_ConfirmationNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setM_TransactionStatus(cursor.isNull(offset + 11) ? null : m_TransactionStatusConverter.convertToEntityProperty(cursor.getInt(offset + 11)));
        entity.setM_RequestedAt(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
        entity.setM_LocalTerminalTime(cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)));
        // Any non-zero stored value, not just 1, gives true.
        entity.setM_IsSettled(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setM_Description(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setM_MerchantReferenceNumber(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setM_TipAmount(cursor.isNull(offset + 17) ? null : m_TipAmountConverter.convertToEntityProperty(cursor.getFloat(offset + 17)));
        entity.setM_TaxAmount1(cursor.isNull(offset + 18) ? null : m_TaxAmount1Converter.convertToEntityProperty(cursor.getFloat(offset + 18)));
        entity.setM_TaxAmount2(cursor.isNull(offset + 19) ? null : m_TaxAmount2Converter.convertToEntityProperty(cursor.getFloat(offset + 19)));
        entity.setM_Longitude(cursor.isNull(offset + 20) ? null : m_LongitudeConverter.convertToEntityProperty(cursor.getFloat(offset + 20)));
        entity.setM_Latitude(cursor.isNull(offset + 21) ? null : m_LatitudeConverter.convertToEntityProperty(cursor.getFloat(offset + 21)));
        // Read with getInt and converted back to CurrencyId, so the value written with bindLong
        // has to fit in an int.
        entity.setM_CurrencyDefinitionId(cursor.isNull(offset + 22) ? null : m_CurrencyDefinitionIdConverter.convertToEntityProperty(cursor.getInt(offset + 22)));
        entity.setM_CardholderVerificationMethod(cursor.isNull(offset + 23) ? null : m_CardholderVerificationMethodConverter.convertToEntityProperty(cursor.getInt(offset + 23)));
        entity.setM_AID(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setM_LanguageCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setM_ActionCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setM_MaskedCardNumber(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setM_Voided(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setM_TermVerificationResults(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setM_TranStatusInfo(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setM_TerminalName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setM_TerminalId(cursor.isNull(offset + 32) ? null : m_TerminalIdConverter.convertToEntityProperty(cursor.getInt(offset + 32)));
        entity.setM_TransactionNumber(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setM_IssuerResponseCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // The millisecond value becomes a new Date; a NULL column clears the expiry date.
        entity.setM_CardExpiryDate(cursor.isNull(offset + 35) ? null : new Date(cursor.getLong(offset + 35)));
        entity.setM_StatusDescription(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setM_ApplicationLabel(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setM_OrderId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    @Override
    public final Long updateKeyAfterInsert(TransactionEntity entity, long rowId) {
        // The row id reported by the insert becomes the entity's key, and returning it lets the
        // base class use it as the key for this entity from then on.
        entity.setM_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TransactionEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getM_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TransactionEntity entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert; unlike
        // getKey it dereferences entity, so it needs a non-null argument.
        return entity.getM_Id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows the base class update operations on this entity type.
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public final void attachEntity(TransactionEntity entity) {
        // The base class runs first; then the stored session, which is null when the one-argument
        // constructor was used, is handed to the entity through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
