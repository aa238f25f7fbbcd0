/*
 * Immutable payment request that Gson serializes, writing each field under the JSON key named in
 * its annotation. One positional constructor hands in every value and copies it as-is. Only three
 * fields have getters; the rest are read directly, since all are public and final. The model mixes
 * typed ids, enums from several packages, BigDecimal amounts and Date timestamps, so the JSON it
 * produces also depends on how the Gson instance is configured for those types.
 */
package app.model;

import app.model.enums.CardBrand;
import app.model.enums.CardType;
import app.model.enums.EntryMode;
import app.model.enums.TransactionType;
import app.model.status.TerminalStatus;
import app.model.types.CardEntryMode;
import app.model.types.CvmProcessingMode;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PaymentRequest {
    /**
     * Per-request UUID from the client; together with orderId and localTerminalTime it is one of
     * the three values that have a getter.
     */
    @SerializedName(value = "clientSequenceId")
    public final UUID clientSequenceId;
    @SerializedName(value = "orderId")
    public final String orderId;
    @SerializedName(value = "customerId")
    public final String customerId;
    @SerializedName(value = "merchantId")
    public final MerchantId merchantId;
    @SerializedName(value = "welteRelId")
    public final WelteRelId welteRelId;
    /**
     * The only EntryMode constant is ContactLess, code 1, so this field holds either that or null.
     */
    @SerializedName(value = "entryMode")
    public final EntryMode entryMode;
    /**
     * CardBrand holds Undefined (0), MasterCard (1), Visa (2), AMEX (3) or Interac (4); by default
     * Gson writes the constant name, not the integer code.
     */
    @SerializedName(value = "cardBrand")
    public final CardBrand cardBrand;
    @SerializedName(value = "terminalId")
    public final TerminalId terminalId;
    /**
     * The constructor stores the caller's list itself, not a copy, so changes the caller makes to
     * it later show up in this request.
     */
    @SerializedName(value = "lineItems")
    public final List<TransactionLineItem> lineItems;
    @SerializedName(value = "transactionType")
    public final TransactionType transactionType;
    @SerializedName(value = "currencyDefinitionId")
    public final CurrencyId currencyDefinitionId;
    @SerializedName(value = "cardType")
    public final CardType cardType;
    /**
     * BigDecimal keeps the exact decimal value and scale. Nothing in this class derives amount,
     * balance, fee, surcharge, discount, fixed fee or cashback from one another, or checks them
     * against each other.
     */
    @SerializedName(value = "amount")
    public final BigDecimal amount;
    @SerializedName(value = "payerName")
    public final String payerName;
    /**
     * Dates are mutable java.util.Date objects stored by reference; their JSON text format comes
     * from the Gson date settings, not from this class.
     */
    @SerializedName(value = "localTerminalTime")
    public final Date localTerminalTime;
    @SerializedName(value = "requestedAt")
    public final Date requestedAt;
    @SerializedName(value = "payee")
    public final String payee;
    @SerializedName(value = "merchantReferenceNumber")
    public final String merchantReferenceNumber;
    @SerializedName(value = "balance")
    public final BigDecimal balance;
    @SerializedName(value = "fee")
    public final BigDecimal fee;
    @SerializedName(value = "surchargeAmount")
    public final BigDecimal surchargeAmount;
    @SerializedName(value = "discount")
    public final BigDecimal discount;
    @SerializedName(value = "fixedFee")
    public final BigDecimal fixedFee;
    /**
     * Holds a CardEntryMode, whose constants run from N_A (0) through NO_CVM, ONLINE_PIN and
     * CONFIRMATION_CODE_VERIFIED to OBTAIN_SIGNATURE (4).
     */
    @SerializedName(value = "cardholderVerificationMethod")
    public final CardEntryMode cardholderVerificationMethod;
    @SerializedName(value = "notes")
    public final String notes;
    @SerializedName(value = "tags")
    public final List<String> tags;
    @SerializedName(value = "channel")
    public final String channel;
    @SerializedName(value = "cashback")
    public final BigDecimal cashback;
    @SerializedName(value = "createdAt")
    public final Date createdAt;
    /**
     * Coordinates are kept at whatever BigDecimal precision the caller supplies.
     */
    @SerializedName(value = "latitude")
    public final BigDecimal latitude;
    @SerializedName(value = "longitude")
    public final BigDecimal longitude;
    /**
     * The array is kept by reference, so writing into it later alters this request; Gson
     * serializes a byte array as a JSON array of numbers.
     */
    @SerializedName(value = "cardData")
    public final byte[] cardData;
    @SerializedName(value = "authorizer")
    public final String authorizer;
    @SerializedName(value = "approvalCode")
    public final String approvalCode;
    /**
     * Boolean wrapper fields such as voided, transactionManuallyCancelled and surcharged can be
     * null to mean not set, which a primitive boolean cannot.
     */
    @SerializedName(value = "voided")
    public final Boolean voided;
    @SerializedName(value = "authCode")
    public final String authCode;
    /**
     * Holds a CvmProcessingMode such as CONTACTLESS_EMV, MANUAL_ENTRY or THREE_D_SECURE.
     */
    @SerializedName(value = "cardProcessingMode")
    public final CvmProcessingMode cardProcessingMode;
    @SerializedName(value = "currency")
    public final String currency;
    @SerializedName(value = "terminalIdentifier")
    public final String terminalIdentifier;
    @SerializedName(value = "description")
    public final String description;
    @SerializedName(value = "reference")
    public final String reference;
    @SerializedName(value = "cardholderName")
    public final String cardholderName;
    @SerializedName(value = "merchantName")
    public final String merchantName;
    /**
     * retryCount and sequence are primitive ints and always carry a number, while batchNumber,
     * itemNumber and posSequenceNumber are Integer and may be null.
     */
    @SerializedName(value = "retryCount")
    public final int retryCount;
    @SerializedName(value = "sequence")
    public final int sequence;
    @SerializedName(value = "batchNumber")
    public final Integer batchNumber;
    @SerializedName(value = "itemNumber")
    public final Integer itemNumber;
    @SerializedName(value = "transactionManuallyCancelled")
    public final Boolean transactionManuallyCancelled;
    @SerializedName(value = "merchantCode")
    public final String merchantCode;
    @SerializedName(value = "note")
    public final String note;
    @SerializedName(value = "surcharged")
    public final Boolean surcharged;
    @SerializedName(value = "posSequenceNumber")
    public final Integer posSequenceNumber;
    /**
     * parentId, parentRef and parentTime are plain strings, so parentTime goes into the JSON as
     * text rather than through the Date handling used for localTerminalTime.
     */
    @SerializedName(value = "parentId")
    public final String parentId;
    @SerializedName(value = "parentRef")
    public final String parentRef;
    @SerializedName(value = "parentTime")
    public final String parentTime;
    /**
     * TerminalStatus defines only HvtCustomerDeclined and Hvt3DsAuthenticationDeclined.
     */
    @SerializedName(value = "terminalStatus")
    public final TerminalStatus terminalStatus;

    /**
     * Takes every field in declaration order. Many neighbouring parameters share a type (String,
     * BigDecimal, Integer, Boolean), so the compiler cannot catch two swapped arguments. Each
     * argument is stored without validation or copying.
     */
    public PaymentRequest(UUID clientSequenceId, String orderId, String customerId, MerchantId merchantId,
                          WelteRelId welteRelId, EntryMode entryMode, CardBrand cardBrand, TerminalId terminalId,
                          List<TransactionLineItem> lineItems, TransactionType transactionType,
                          CurrencyId currencyDefinitionId, CardType cardType, BigDecimal amount, String payerName,
                          Date localTerminalTime, Date requestedAt, String payee, String merchantReferenceNumber,
                          BigDecimal balance, BigDecimal fee, BigDecimal surchargeAmount, BigDecimal discount,
                          BigDecimal fixedFee, CardEntryMode cardholderVerificationMethod, String notes,
                          List<String> tags, String channel, BigDecimal cashback, Date createdAt, BigDecimal latitude,
                          BigDecimal longitude, byte[] cardData, String authorizer, String approvalCode,
                          Boolean voided, String authCode, CvmProcessingMode cardProcessingMode, String currency,
                          String terminalIdentifier, String description, String reference, String cardholderName,
                          String merchantName, int retryCount, int sequence, Integer batchNumber, Integer itemNumber,
                          Boolean transactionManuallyCancelled, String merchantCode, String note, Boolean surcharged,
                          Integer posSequenceNumber, String parentId, String parentRef, String parentTime,
                          TerminalStatus terminalStatus) {
        this.clientSequenceId = clientSequenceId;
        this.orderId = orderId;
        this.customerId = customerId;
        this.merchantId = merchantId;
        this.welteRelId = welteRelId;
        this.entryMode = entryMode;
        this.cardBrand = cardBrand;
        this.terminalId = terminalId;
        this.lineItems = lineItems;
        this.transactionType = transactionType;
        this.currencyDefinitionId = currencyDefinitionId;
        this.cardType = cardType;
        this.amount = amount;
        this.payerName = payerName;
        this.localTerminalTime = localTerminalTime;
        this.requestedAt = requestedAt;
        this.payee = payee;
        this.merchantReferenceNumber = merchantReferenceNumber;
        this.balance = balance;
        this.fee = fee;
        this.surchargeAmount = surchargeAmount;
        this.discount = discount;
        this.fixedFee = fixedFee;
        this.cardholderVerificationMethod = cardholderVerificationMethod;
        this.notes = notes;
        this.tags = tags;
        this.channel = channel;
        this.cashback = cashback;
        this.createdAt = createdAt;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cardData = cardData;
        this.authorizer = authorizer;
        this.approvalCode = approvalCode;
        this.voided = voided;
        this.authCode = authCode;
        this.cardProcessingMode = cardProcessingMode;
        this.currency = currency;
        this.terminalIdentifier = terminalIdentifier;
        this.description = description;
        this.reference = reference;
        this.cardholderName = cardholderName;
        this.merchantName = merchantName;
        this.retryCount = retryCount;
        this.sequence = sequence;
        this.batchNumber = batchNumber;
        this.itemNumber = itemNumber;
        this.transactionManuallyCancelled = transactionManuallyCancelled;
        this.merchantCode = merchantCode;
        this.note = note;
        this.surcharged = surcharged;
        this.posSequenceNumber = posSequenceNumber;
        this.parentId = parentId;
        this.parentRef = parentRef;
        this.parentTime = parentTime;
        this.terminalStatus = terminalStatus;
    }

    public UUID getClientSequenceId() {
        return clientSequenceId;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this request too.
     */
    public Date getLocalTerminalTime() {
        return localTerminalTime;
    }

    public String getOrderId() {
        return orderId;
    }
}
