/*
 * Converts a Transaction into a flat, storable row object and back, and defines the greenDAO
 * PropertyConverter classes that turn its enum, id-wrapper and decimal fields into Integer or
 * Float column values. The Transaction-based constructor copies fields in, keeping only whether a
 * settlement batch existed, and ToTransaction copies them back out into a new Transaction.
 * BigDecimalConverter rounds decimals to two places on both write and read, while
 * CoordinateConverter passes them through a float without rounding. refresh, delete and update
 * work only after __setDaoSession has supplied the session, which gives them the
 * TransactionEntityDao they delegate to.
 */
package com.mirelor.hivesdk3.database;

import butterknife.internal.Utils$1;

import app.model.SettlementBatch;
import app.model.CurrencyId;
import app.model.enums.TransactionType;
import app.model.enums.CardBrand;
import app.model.enums.CardType;
import app.model.types.CardEntryMode;
import app.model.enums.EntryMode;
import app.model.enums.TransactionStatus;
import app.model.TerminalId;
import app.model.Transaction;

import com.amulyakhare.textdrawable.BuildConfig$1;

import app.util.StringHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Each field holds one stored column; fields are public and also reachable through the getM_/setM_
 * accessors below, so both paths see the same state.
 */
public class TransactionEntity {

    /**
     * Row key, null until assigned. Neither the Transaction-based constructor nor ToTransaction
     * reads or writes it, so a Transaction taken through this class carries no row key.
     */
    public Long m_Id;

    /**
     * Copied to and from Transaction.clientSequenceId unchanged.
     */
    public UUID m_ClientSequenceId;

    public EntryMode m_EntryMode;

    /**
     * Set only through the full constructor or setM_AccountNumber; the Transaction-based
     * constructor leaves it null and ToTransaction does not copy it out.
     */
    public String m_AccountNumber;

    public CardBrand m_CardBrand;

    public TransactionType m_TransactionType;

    public CardType m_CardType;

    public BigDecimal m_Amount;

    public BigDecimal m_RefundedAmount;

    public BigDecimal m_OriginalAmount;

    public String m_ConfirmationNumber;

    public TransactionStatus m_TransactionStatus;

    public Date m_RequestedAt;

    public Date m_LocalTerminalTime;

    /**
     * Boxed flag derived from whether the source Transaction had a settlement batch; ToTransaction
     * unboxes it, so it must be non-null there.
     */
    public Boolean m_IsSettled;

    public String m_Description;

    public String m_MerchantReferenceNumber;

    public BigDecimal m_TipAmount;

    public BigDecimal m_TaxAmount1;

    public BigDecimal m_TaxAmount2;

    /**
     * Kept as BigDecimal here; how precisely it survives storage depends on which converter the
     * column uses.
     */
    public BigDecimal m_Longitude;

    public BigDecimal m_Latitude;

    public CurrencyId m_CurrencyDefinitionId;

    public CardEntryMode m_CardholderVerificationMethod;

    public String m_AID;

    public String m_LanguageCode;

    public String m_ActionCode;

    public String m_MaskedCardNumber;

    public Boolean m_Voided;

    public String m_TermVerificationResults;

    public String m_TranStatusInfo;

    public String m_TerminalName;

    public TerminalId m_TerminalId;

    public String m_TransactionNumber;

    public String m_IssuerResponseCode;

    public String m_StatusDescription;

    public String m_ApplicationLabel;

    /**
     * Like m_AccountNumber, filled only by the full constructor or its setter and not carried into
     * or out of a Transaction.
     */
    public Date m_CardExpiryDate;

    public String m_OrderId;

    /**
     * Stores the enum as the integer from getValue and rebuilds it with EntryMode.forValue, so
     * stored rows depend on those integer codes rather than on enum declaration order; changing a
     * code changes how existing rows read back.
     */
    public static class EntryModeConverter implements PropertyConverter<EntryMode, Integer> {

        @Override
        public EntryMode convertToEntityProperty(Integer databaseValue) {
            return EntryMode.forValue(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(EntryMode entityProperty) {
            return entityProperty.getValue();
        }
    }

    /**
     * Same getValue / forValue integer mapping as EntryModeConverter, applied to CardType.
     */
    public static class CardTypeConverter implements PropertyConverter<CardType, Integer> {

        @Override
        public CardType convertToEntityProperty(Integer databaseValue) {
            return CardType.forValue(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(CardType entityProperty) {
            return entityProperty.getValue();
        }
    }

    /**
     * Same integer-code mapping, applied to CardBrand.
     */
    public static class CardBrandConverter implements PropertyConverter<CardBrand, Integer> {

        @Override
        public CardBrand convertToEntityProperty(Integer databaseValue) {
            return CardBrand.forValue(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(CardBrand entityProperty) {
            return entityProperty.getValue();
        }
    }

    /**
     * Same integer-code mapping, applied to TransactionStatus.
     */
    public static class TransactionStatusConverter implements PropertyConverter<TransactionStatus, Integer> {

        @Override
        public TransactionStatus convertToEntityProperty(Integer databaseValue) {
            return TransactionStatus.forValue(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(TransactionStatus entityProperty) {
            return entityProperty.getValue();
        }
    }

    /**
     * Same integer-code mapping, applied to TransactionType.
     */
    public static class TransactionTypeConverter implements PropertyConverter<TransactionType, Integer> {

        @Override
        public TransactionType convertToEntityProperty(Integer databaseValue) {
            return TransactionType.forValue(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(TransactionType entityProperty) {
            return entityProperty.getValue();
        }
    }

    /**
     * Maps the cardholder verification column through CardEntryMode's integer codes, in the same
     * way as the other enum converters.
     */
    public static class CardholderVerificationMethodConverter implements PropertyConverter<CardEntryMode, Integer> {

        @Override
        public CardEntryMode convertToEntityProperty(Integer databaseValue) {
            return CardEntryMode.forValue(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(CardEntryMode entityProperty) {
            return entityProperty.getValue();
        }
    }

    /**
     * Amounts are stored as Float, so precision beyond what a float holds is lost
     * on every write.
     */
    public static class BigDecimalConverter implements PropertyConverter<BigDecimal, Float> {

        /**
         * Whole amounts up to about 100000 read back exactly to the cent, but larger ones may not:
         * 1234567.89 is stored as the float 1234567.875, and this read turns that into 1234567.88.
         */
        @Override
        public BigDecimal convertToEntityProperty(Float databaseValue) {
            // new BigDecimal(float) takes the float's exact binary value, which is usually a long
            // fraction. Rounding to scale 2 brings it back to two places. HALF_UP rounds to
            // nearest, with halves away from zero.
            return new BigDecimal(databaseValue).setScale(2, RoundingMode.HALF_UP);
        }

        /**
         * Rounding happens before the narrowing, so the float can only be off by float spacing,
         * not by extra digits beyond the cents.
         */
        @Override
        public Float convertToDatabaseValue(BigDecimal entityProperty) {
            // Rounds to the nearest two decimal places before narrowing to float, so 12.341
            // becomes 12.34 and 12.345 becomes 12.35.
            return entityProperty.setScale(2, RoundingMode.HALF_UP).floatValue();
        }
    }

    /**
     * Latitude and longitude, stored as Float without rounding to two decimal places.
     */
    public static class CoordinateConverter implements PropertyConverter<BigDecimal, Float> {

        /**
         * Building from Float.toString uses the shortest decimal that identifies the float, so
         * 0.1f reads back as 0.1 instead of its exact binary value 0.100000001490116119384765625.
         */
        @Override
        public BigDecimal convertToEntityProperty(Float databaseValue) {
            return new BigDecimal(databaseValue.toString());
        }

        @Override
        public Float convertToDatabaseValue(BigDecimal entityProperty) {
            // No rounding is applied, but a float keeps only about seven significant digits, so
            // 12.3456789 is stored and read back as 12.345679.
            return entityProperty.floatValue();
        }
    }

    /**
     * Stores the id wrapper as its raw integer: writes read the value field, and reads wrap the
     * column value in a new CurrencyId.
     */
    public static class CurrencyDefinitionConverter implements PropertyConverter<CurrencyId, Integer> {

        @Override
        public CurrencyId convertToEntityProperty(Integer databaseValue) {
            return new CurrencyId(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(CurrencyId entityProperty) {
            return entityProperty.value;
        }
    }

    /**
     * Same integer wrapping as CurrencyDefinitionConverter, applied to TerminalId.
     */
    public static class TerminalIdConverter implements PropertyConverter<TerminalId, Integer> {

        @Override
        public TerminalId convertToEntityProperty(Integer databaseValue) {
            return new TerminalId(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(TerminalId entityProperty) {
            return entityProperty.value;
        }
    }

    /**
     * Builds an unsaved entity from a Transaction by copying fields one to one; m_Id,
     * m_AccountNumber and m_CardExpiryDate stay null, and the settlement batch is reduced to a
     * flag.
     */
    public TransactionEntity(Transaction transaction){
        m_ClientSequenceId = transaction.clientSequenceId;
        m_EntryMode = transaction.entryMode;
        m_CardBrand = transaction.cardBrand;
        m_TransactionType = transaction.transactionType;
        m_CardType = transaction.cardType;
        m_Amount = transaction.amount;
        m_RefundedAmount = transaction.refundedAmount;
        m_OriginalAmount = transaction.originalAmount;
        m_ConfirmationNumber = transaction.confirmationNumber;
        m_TransactionStatus = transaction.transactionStatus;
        m_RequestedAt = transaction.requestedAt;
        m_LocalTerminalTime = transaction.localTerminalTime;
        // Only the presence of a batch is kept: any non-null settlementBatchId gives true, null
        // gives false, so m_IsSettled is never null after this constructor.
        m_IsSettled = transaction.settlementBatchId != null ? true : false;
        m_Description = transaction.description;
        m_MerchantReferenceNumber = transaction.merchantReferenceNumber;
        m_TipAmount = transaction.tipAmount;
        m_TaxAmount1 = transaction.taxAmount1;
        m_TaxAmount2 = transaction.taxAmount2;
        m_Longitude = transaction.longitude;
        m_Latitude = transaction.latitude;
        m_CurrencyDefinitionId = transaction.currencyDefinitionId;
        m_CardholderVerificationMethod = transaction.cardholderVerificationMethod;
        m_AID = transaction.aid;
        m_LanguageCode = transaction.languageCode;
        m_ActionCode = transaction.actionCode;
        m_MaskedCardNumber = transaction.maskedCardNumber;
        m_Voided = transaction.voided;
        m_TermVerificationResults = transaction.termVerificationResults;
        m_TranStatusInfo = transaction.tranStatusInfo;
        m_TerminalName = transaction.terminalName;
        m_TerminalId = transaction.terminalId;
        m_TransactionNumber = transaction.transactionNumber;
        m_IssuerResponseCode = transaction.issuerResponseCode;
        m_StatusDescription = transaction.statusDescription;
        m_ApplicationLabel = transaction.applicationLabel;
        m_OrderId = transaction.orderId;
    }

    /**
     * Creates a new Transaction and copies each stored field back onto it, then restores
     * settlementBatchId from the settled flag; the returned object does not share identity with
     * the Transaction this entity was built from.
     */
    public Transaction ToTransaction() {
        Transaction transaction = new Transaction();

        transaction.clientSequenceId = m_ClientSequenceId;
        transaction.entryMode = m_EntryMode;
        transaction.cardBrand = m_CardBrand;
        transaction.transactionType = m_TransactionType;
        transaction.cardType = m_CardType;
        transaction.amount = m_Amount;
        transaction.refundedAmount = m_RefundedAmount;
        transaction.originalAmount = m_OriginalAmount;
        transaction.confirmationNumber = m_ConfirmationNumber;
        transaction.transactionStatus = m_TransactionStatus;
        transaction.requestedAt = m_RequestedAt;
        transaction.localTerminalTime = m_LocalTerminalTime;
        transaction.description = m_Description;
        transaction.merchantReferenceNumber = m_MerchantReferenceNumber;
        transaction.tipAmount = m_TipAmount;
        transaction.taxAmount1 = m_TaxAmount1;
        transaction.taxAmount2 = m_TaxAmount2;
        transaction.longitude = m_Longitude;
        transaction.latitude = m_Latitude;
        transaction.currencyDefinitionId = m_CurrencyDefinitionId;
        transaction.cardholderVerificationMethod = m_CardholderVerificationMethod;
        transaction.aid = m_AID;
        transaction.languageCode = m_LanguageCode;
        transaction.actionCode = m_ActionCode;
        transaction.maskedCardNumber = m_MaskedCardNumber;
        transaction.voided = m_Voided;
        transaction.termVerificationResults = m_TermVerificationResults;
        transaction.tranStatusInfo = m_TranStatusInfo;
        transaction.terminalName = m_TerminalName;
        transaction.terminalId = m_TerminalId;
        transaction.transactionNumber = m_TransactionNumber;
        transaction.issuerResponseCode = m_IssuerResponseCode;
        transaction.statusDescription = m_StatusDescription;
        transaction.applicationLabel = m_ApplicationLabel;
        transaction.orderId = m_OrderId;

        // Unboxes m_IsSettled, so an entity built with the no-arg or full constructor and a null
        // flag throws NullPointerException here.
        if (m_IsSettled) {
            // The batch itself is not stored, so a settled transaction gets a SettlementBatch
            // built from the fixed value 1234; its presence mirrors m_IsSettled and carries
            // nothing else from the original batch.
            SettlementBatch settlementBatch = new SettlementBatch(1234);
            transaction.settlementBatchId = settlementBatch;
        }

        return transaction;
    }

    /**
     * Leaves every field null, including m_IsSettled, which must be set before ToTransaction is
     * called.
     */
    public TransactionEntity() {
    }

    /**
     * Parameter order differs from field order: m_CardExpiryDate comes after m_IssuerResponseCode
     * and before m_StatusDescription, so callers must follow this signature, not the field list,
     * when passing arguments by position.
     */
    public TransactionEntity(Long m_Id, UUID m_ClientSequenceId, EntryMode m_EntryMode,
                             String m_AccountNumber, CardBrand m_CardBrand, TransactionType m_TransactionType,
                             CardType m_CardType, BigDecimal m_Amount, BigDecimal m_RefundedAmount,
                             BigDecimal m_OriginalAmount, String m_ConfirmationNumber,
                             TransactionStatus m_TransactionStatus, Date m_RequestedAt,
                             Date m_LocalTerminalTime, Boolean m_IsSettled, String m_Description,
                             String m_MerchantReferenceNumber, BigDecimal m_TipAmount,
                             BigDecimal m_TaxAmount1, BigDecimal m_TaxAmount2, BigDecimal m_Longitude,
                             BigDecimal m_Latitude, CurrencyId m_CurrencyDefinitionId,
                             CardEntryMode m_CardholderVerificationMethod, String m_AID,
                             String m_LanguageCode, String m_ActionCode, String m_MaskedCardNumber,
                             Boolean m_Voided, String m_TermVerificationResults,
                             String m_TranStatusInfo, String m_TerminalName, TerminalId m_TerminalId,
                             String m_TransactionNumber, String m_IssuerResponseCode, Date m_CardExpiryDate,
                             String m_StatusDescription, String m_ApplicationLabel, String m_OrderId) {
        this.m_Id = m_Id;
        this.m_ClientSequenceId = m_ClientSequenceId;
        this.m_EntryMode = m_EntryMode;
        this.m_AccountNumber = m_AccountNumber;
        this.m_CardBrand = m_CardBrand;
        this.m_TransactionType = m_TransactionType;
        this.m_CardType = m_CardType;
        this.m_Amount = m_Amount;
        this.m_RefundedAmount = m_RefundedAmount;
        this.m_OriginalAmount = m_OriginalAmount;
        this.m_ConfirmationNumber = m_ConfirmationNumber;
        this.m_TransactionStatus = m_TransactionStatus;
        this.m_RequestedAt = m_RequestedAt;
        this.m_LocalTerminalTime = m_LocalTerminalTime;
        // Stored as given, so a null here reaches ToTransaction unchanged and fails there on
        // unboxing.
        this.m_IsSettled = m_IsSettled;
        this.m_Description = m_Description;
        this.m_MerchantReferenceNumber = m_MerchantReferenceNumber;
        this.m_TipAmount = m_TipAmount;
        this.m_TaxAmount1 = m_TaxAmount1;
        this.m_TaxAmount2 = m_TaxAmount2;
        this.m_Longitude = m_Longitude;
        this.m_Latitude = m_Latitude;
        this.m_CurrencyDefinitionId = m_CurrencyDefinitionId;
        this.m_CardholderVerificationMethod = m_CardholderVerificationMethod;
        this.m_AID = m_AID;
        this.m_LanguageCode = m_LanguageCode;
        this.m_ActionCode = m_ActionCode;
        this.m_MaskedCardNumber = m_MaskedCardNumber;
        this.m_Voided = m_Voided;
        this.m_TermVerificationResults = m_TermVerificationResults;
        this.m_TranStatusInfo = m_TranStatusInfo;
        this.m_TerminalName = m_TerminalName;
        this.m_TerminalId = m_TerminalId;
        this.m_TransactionNumber = m_TransactionNumber;
        this.m_IssuerResponseCode = m_IssuerResponseCode;
        // The only constructor that sets the card expiry date.
        this.m_CardExpiryDate = m_CardExpiryDate;
        this.m_StatusDescription = m_StatusDescription;
        this.m_ApplicationLabel = m_ApplicationLabel;
        this.m_OrderId = m_OrderId;
    }

    public String getM_AID() {
        return this.m_AID;
    }

    public String getM_AccountNumber() {
        return this.m_AccountNumber;
    }

    public String getM_ActionCode() {
        return this.m_ActionCode;
    }

    public BigDecimal getM_Amount() {
        return this.m_Amount;
    }

    public String getM_ApplicationLabel() {
        return this.m_ApplicationLabel;
    }

    public CardBrand getM_CardBrand() {
        return this.m_CardBrand;
    }

    public Date getM_CardExpiryDate() {
        return this.m_CardExpiryDate;
    }

    public CardType getM_CardType() {
        return this.m_CardType;
    }

    public CardEntryMode getM_CardholderVerificationMethod() {
        return this.m_CardholderVerificationMethod;
    }

    public UUID getM_ClientSequenceId() {
        return this.m_ClientSequenceId;
    }

    public String getM_ConfirmationNumber() {
        return this.m_ConfirmationNumber;
    }

    public CurrencyId getM_CurrencyDefinitionId() {
        return this.m_CurrencyDefinitionId;
    }

    public String getM_Description() {
        return this.m_Description;
    }

    public EntryMode getM_EntryMode() {
        return this.m_EntryMode;
    }

    /**
     * Returns null for entities built from a Transaction until a key is assigned through setM_Id.
     */
    public Long getM_Id() {
        return this.m_Id;
    }

    /**
     * Returns the boxed flag as stored, which can be null for entities not built from a
     * Transaction.
     */
    public Boolean getM_IsSettled() {
        return this.m_IsSettled;
    }

    public String getM_IssuerResponseCode() {
        return this.m_IssuerResponseCode;
    }

    public String getM_LanguageCode() {
        return this.m_LanguageCode;
    }

    public BigDecimal getM_Latitude() {
        return this.m_Latitude;
    }

    public Date getM_LocalTerminalTime() {
        return this.m_LocalTerminalTime;
    }

    public BigDecimal getM_Longitude() {
        return this.m_Longitude;
    }

    public String getM_MaskedCardNumber() {
        return this.m_MaskedCardNumber;
    }

    public String getM_MerchantReferenceNumber() {
        return this.m_MerchantReferenceNumber;
    }

    /**
     * Returns the order id copied from Transaction.orderId or set directly.
     */
    public String getM_OrderId() {
        return this.m_OrderId;
    }

    public BigDecimal getM_OriginalAmount() {
        return this.m_OriginalAmount;
    }

    public BigDecimal getM_RefundedAmount() {
        return this.m_RefundedAmount;
    }

    public Date getM_RequestedAt() {
        return this.m_RequestedAt;
    }

    public String getM_StatusDescription() {
        return this.m_StatusDescription;
    }

    public BigDecimal getM_TaxAmount1() {
        return this.m_TaxAmount1;
    }

    public BigDecimal getM_TaxAmount2() {
        return this.m_TaxAmount2;
    }

    public String getM_TermVerificationResults() {
        return this.m_TermVerificationResults;
    }

    public TerminalId getM_TerminalId() {
        return this.m_TerminalId;
    }

    public String getM_TerminalName() {
        return this.m_TerminalName;
    }

    public BigDecimal getM_TipAmount() {
        return this.m_TipAmount;
    }

    public String getM_TranStatusInfo() {
        return this.m_TranStatusInfo;
    }

    public String getM_TransactionNumber() {
        return this.m_TransactionNumber;
    }

    public TransactionStatus getM_TransactionStatus() {
        return this.m_TransactionStatus;
    }

    public TransactionType getM_TransactionType() {
        return this.m_TransactionType;
    }

    public Boolean getM_Voided() {
        return this.m_Voided;
    }

    public void setM_AID(String m_AID) {
        this.m_AID = m_AID;
    }

    public void setM_AccountNumber(String m_AccountNumber) {
        this.m_AccountNumber = m_AccountNumber;
    }

    public void setM_ActionCode(String m_ActionCode) {
        this.m_ActionCode = m_ActionCode;
    }

    public void setM_Amount(BigDecimal m_Amount) {
        this.m_Amount = m_Amount;
    }

    public void setM_ApplicationLabel(String m_ApplicationLabel) {
        this.m_ApplicationLabel = m_ApplicationLabel;
    }

    public void setM_CardBrand(CardBrand m_CardBrand) {
        this.m_CardBrand = m_CardBrand;
    }

    public void setM_CardExpiryDate(Date m_CardExpiryDate) {
        this.m_CardExpiryDate = m_CardExpiryDate;
    }

    public void setM_CardType(CardType m_CardType) {
        this.m_CardType = m_CardType;
    }

    public void setM_CardholderVerificationMethod(CardEntryMode m_CardholderVerificationMethod) {
        this.m_CardholderVerificationMethod = m_CardholderVerificationMethod;
    }

    public void setM_ClientSequenceId(UUID m_ClientSequenceId) {
        this.m_ClientSequenceId = m_ClientSequenceId;
    }

    public void setM_ConfirmationNumber(String m_ConfirmationNumber) {
        this.m_ConfirmationNumber = m_ConfirmationNumber;
    }

    public void setM_CurrencyDefinitionId(CurrencyId m_CurrencyDefinitionId) {
        this.m_CurrencyDefinitionId = m_CurrencyDefinitionId;
    }

    public void setM_Description(String m_Description) {
        this.m_Description = m_Description;
    }

    public void setM_EntryMode(EntryMode m_EntryMode) {
        this.m_EntryMode = m_EntryMode;
    }

    /**
     * Overwrites the row key with no check, so a key already used by another row is not detected
     * here.
     */
    public void setM_Id(Long m_Id) {
        this.m_Id = m_Id;
    }

    /**
     * Accepts null, but ToTransaction then fails when it unboxes the flag.
     */
    public void setM_IsSettled(Boolean m_IsSettled) {
        this.m_IsSettled = m_IsSettled;
    }

    public void setM_IssuerResponseCode(String m_IssuerResponseCode) {
        this.m_IssuerResponseCode = m_IssuerResponseCode;
    }

    public void setM_LanguageCode(String m_LanguageCode) {
        this.m_LanguageCode = m_LanguageCode;
    }

    public void setM_Latitude(BigDecimal m_Latitude) {
        this.m_Latitude = m_Latitude;
    }

    public void setM_LocalTerminalTime(Date m_LocalTerminalTime) {
        this.m_LocalTerminalTime = m_LocalTerminalTime;
    }

    public void setM_Longitude(BigDecimal m_Longitude) {
        this.m_Longitude = m_Longitude;
    }

    public void setM_MaskedCardNumber(String m_MaskedCardNumber) {
        this.m_MaskedCardNumber = m_MaskedCardNumber;
    }

    public void setM_MerchantReferenceNumber(String m_MerchantReferenceNumber) {
        this.m_MerchantReferenceNumber = m_MerchantReferenceNumber;
    }

    public void setM_OrderId(String m_OrderId) {
        this.m_OrderId = m_OrderId;
    }

    public void setM_OriginalAmount(BigDecimal m_OriginalAmount) {
        this.m_OriginalAmount = m_OriginalAmount;
    }

    public void setM_RefundedAmount(BigDecimal m_RefundedAmount) {
        this.m_RefundedAmount = m_RefundedAmount;
    }

    public void setM_RequestedAt(Date m_RequestedAt) {
        this.m_RequestedAt = m_RequestedAt;
    }

    public void setM_StatusDescription(String m_StatusDescription) {
        this.m_StatusDescription = m_StatusDescription;
    }

    public void setM_TaxAmount1(BigDecimal m_TaxAmount1) {
        this.m_TaxAmount1 = m_TaxAmount1;
    }

    public void setM_TaxAmount2(BigDecimal m_TaxAmount2) {
        this.m_TaxAmount2 = m_TaxAmount2;
    }

    public void setM_TermVerificationResults(String m_TermVerificationResults) {
        this.m_TermVerificationResults = m_TermVerificationResults;
    }

    public void setM_TerminalId(TerminalId m_TerminalId) {
        this.m_TerminalId = m_TerminalId;
    }

    public void setM_TerminalName(String m_TerminalName) {
        this.m_TerminalName = m_TerminalName;
    }

    public void setM_TipAmount(BigDecimal m_TipAmount) {
        this.m_TipAmount = m_TipAmount;
    }

    public void setM_TranStatusInfo(String m_TranStatusInfo) {
        this.m_TranStatusInfo = m_TranStatusInfo;
    }

    public void setM_TransactionNumber(String m_TransactionNumber) {
        this.m_TransactionNumber = m_TransactionNumber;
    }

    public void setM_TransactionStatus(TransactionStatus m_TransactionStatus) {
        this.m_TransactionStatus = m_TransactionStatus;
    }

    public void setM_TransactionType(TransactionType m_TransactionType) {
        this.m_TransactionType = m_TransactionType;
    }

    /**
     * Accepts null; the value is passed through to Transaction.voided unchanged by ToTransaction.
     */
    public void setM_Voided(Boolean m_Voided) {
        this.m_Voided = m_Voided;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, which makes refresh, delete and update throw DaoException
        // until a session is set again.
        myDao = daoSession != null ? daoSession.getTransactionEntityDao() : null;
    }

    /**
     * Refreshes this entity from the database using a blocking operation. Note: the entity
     * must be attached to an entity context. It does not make sense to refresh new (non persisted) entities.
     */
        public void refresh() {
            // Without an attached DAO there is nothing to reload from, so the call fails fast with
            // DaoException instead of leaving fields unchanged.
            if (myDao == null) {
                throw new DaoException(StringHelper.decode("Trs{i1s7:t;oaah~$(w$?7n.]E@:&?524$s", 11, 2065));
            }
            // The DAO reloads the row for this entity and writes the stored values back into these
            // fields, replacing any unsaved changes.
            myDao.refresh(this);
        }

    /**
     * Deletes this entity from the database. Note: the entity
     * must be attached to an entity context.
     */
        public void delete() {
            // Same attached-session check as refresh; a detached entity throws DaoException rather
            // than being silently skipped.
            if (myDao == null) {
                throw new DaoException(BuildConfig$1.equals(24, 95, "]9\"|`*rxco*hx*)am#fcv,/!D\u001eQ=?4tm=/b"));
            }
            // Removes the stored row through the DAO; this object keeps its field values
            // afterwards.
            myDao.delete(this);
        }

    /**
     * Updates this entity in the database. Note: the entity
     * must be attached to an entity context.
     */
        public void update() {
            // Same attached-session check as refresh and delete.
            if (myDao == null) {
                throw new DaoException(Utils$1.indexOf(18, "W}`|bn8pi;xxj~cigg$cthe)NJC-m`~ewk`"));
            }
            // Writes the current field values to the existing row through the DAO, running them
            // through the converters.
            myDao.update(this);
        }

    /**
     * Set by __setDaoSession; transient, so Java serialization leaves it out and a deserialized
     * entity starts detached.
     */
    public transient TransactionEntityDao myDao;

    /**
     * The session this entity is attached to; also transient and set together with myDao by
     * __setDaoSession.
     */
    public transient DaoSession daoSession;
}
