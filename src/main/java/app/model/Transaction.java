/*
 * Data-only record of one payment transaction. It holds amounts, card and terminal data, chip-card
 * fields, status and reason, timing, and links to a merchant, a settlement batch and a parent
 * transaction. It has no behaviour, and whoever builds or deserializes an instance assigns its
 * public fields.
 */
package app.model;

import app.api.paging.BaseResource;
import app.model.enums.CardBrand;
import app.model.types.CardEntryMode;
import app.model.enums.CardType;
import app.model.types.CvmProcessingMode;
import app.model.enums.EntryMode;
import app.model.enums.TransactionStatus;
import app.model.types.TransactionStatusReason;
import app.model.enums.TransactionType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * Java serialization of an instance needs every non-transient field type, such as Merchant,
 * CardData and the Id wrappers, to be serializable too; otherwise writing it throws
 * NotSerializableException.
 */
public class Transaction extends BaseResource<TransactionId> implements Serializable {

    public Date localTerminalTime;
    public CardEntryMode cardholderVerificationMethod;
    public CvmProcessingMode cardProcessingMode;
    public BigDecimal tipAmount;
    public BigDecimal refundedAmount;
    public String errorDescription;
    public String languageCode;
    public String description;
    public TerminalId terminalId;
    public WelteRelId welteRelId;
    public String maskedCardNumber;
    /**
     * Boxed Boolean, so null means the value was not supplied, and unboxing it in a condition
     * throws NullPointerException.
     */
    public Boolean isSettled;
    public String transactionNumber;

    public String terminalIdentifier;
    public BigDecimal latitude;
    public String merchantReferenceNumber;
    public String termVerificationResults;
    public int posSequenceNumber;
    public EntryMode entryMode;
    public String posEntryMode;
    public CardBrand cardBrand;
    public CardType cardType;
    public TransactionReimbursementStatus transactionReimbursementStatus;
    /**
     * Money amounts use BigDecimal to keep exact decimal values. Compare them with compareTo,
     * because equals also checks scale, so 2.0 and 2.00 are not equal.
     */
    public BigDecimal amount;
    public String issuerResponseCode;
    public String orderId;
    public CurrencyId currencyDefinitionId;
    public String terminalName;

    /**
     * Primitive ints default to 0 when not set, so a missing counter looks the same as a real
     * zero.
     */
    public int atc;
    public String actionCode;
    public String aid;
    public UUID clientSequenceId;
    public TransactionStatusReason statusReason;
    public String cryptogram;
    public int csn;
    public BigDecimal originalAmount;
    public Date processedAt;

    public String confirmationNumber;
    public BigDecimal longitude;
    public String tranStatusInfo;
    public MerchantId merchantId;
    /**
     * Both the merchant's id and an embedded Merchant object can be set, and nothing here keeps
     * them consistent.
     */
    public Merchant merchant;
    public String statusDescription;
    public String cardNumber;
    public SettlementBatch settlementBatchId;
    public TransactionId parentTransactionId;
    public BigDecimal taxAmount2;
    public String applicationLabel;
    public CardData cardDetails;
    public BigDecimal taxAmount1;
    public Date requestedAt;
    public TransactionStatus transactionStatus;
    public Boolean voided;
    public Boolean forcedRefund;
    public TransactionType transactionType;
}
