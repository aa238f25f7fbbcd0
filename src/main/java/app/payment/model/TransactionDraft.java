/*
 * Collects payment data field by field, where most values may still be null, and turns it into a
 * PaymentRequest once the caller is done. All the create methods end in buildTransaction. They
 * differ only in where the request id, order number, customer id, entry method and surcharge flag
 * come from: method arguments or this object's fields. buildTransaction adds merchant and terminal
 * settings from the SDK preference store. It may copy identifiers or a note from an attached
 * parent TransactionBuilder, then checks amount, terminal and card type before returning. The
 * object is mutable and is read at build time, so any field change before a build call shows up in
 * the request.
 */
package app.payment.model;

import android.content.OperationApplicationException;
import android.text.TextUtils;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.SdkManager;
import app.model.CurrencyId;
import app.model.MerchantId;
import app.model.WelteRelId;
import app.model.PaymentRequest;
import app.model.SettlementBatch;
import app.model.TerminalId;
import app.model.TransactionLineItem;
import app.model.enums.CardBrand;
import app.model.types.CardEntryMode;
import app.model.enums.CardType;
import app.model.types.CvmProcessingMode;
import app.model.enums.EntryMode;
import app.model.status.TerminalStatus;
import app.model.enums.TransactionType;
import api.auth.TransactionBuilder;
import app.util.PreferenceStore;
import app.util.TimeUtils;
import app.log.AppLog;

import com.text.codec.StringHelper;
import com.text.codec.extra.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * <p>
 *     A in-memory data model for holding payment data before the request is being
 *     created.
 * </p>
 * <p>
 *     The main difference between this and the {@link PaymentRequest} is that most of the
 *     fields in this class can be null and/or incomplete.
 * </p>
 */
public class TransactionDraft {
    public byte[] signatureData;
    public String payerName;
    public String payee;
    public BigDecimal amount;
    public BigDecimal balance;
    /**
     * Passed by reference into the request, so later changes to this list also show in any request
     * already built from it.
     */
    public List<TransactionLineItem> items;
    public TransactionType customer;
    public CurrencyId paymentType;
    public CardBrand cardType;
    public BigDecimal fee;
    public BigDecimal surchargeAmount;
    public BigDecimal discount;
    public BigDecimal fixedFee;
    public CvmProcessingMode defaultStatus;
    public String notes;
    public ArrayList<String> tags;
    public String channel;
    public String batchId;
    /**
     * Passed unchanged as the final argument of the PaymentRequest and printed last by toString.
     */
    public TerminalStatus cardInfo;
    public EntryMode terminal;
    public byte[] cardData;
    public String authorizer;
    public String approvalCode;
    public Boolean voided;
    public String authCode;
    public CvmProcessingMode status;
    public String currency;
    public String description;
    public String reference;
    public BigDecimal tipAmount;
    public String cardholderName;
    public int retryCount;
    public int sequence;
    public String merchantName;
    public String merchantCode;
    public CardEntryMode paymentMethod;
    public String note;
    public byte[] hashData;
    public BigDecimal cashback;
    public Date createdAt;
    public SettlementBatch outcome;
    public String orderNumber;
    public String customerId;
    public Boolean surcharged;
    public TransactionBuilder parentTransaction;
    /**
     * These three flags are unboxed in buildTransaction and isFlagged, so setting any of them to
     * null makes those calls throw NullPointerException. They start as false so a fresh draft
     * never copies builder data.
     */
    public Boolean fromBuilder = false;
    public Boolean hasBuilderNote = false;
    public Boolean archived = false;
    public BigDecimal minimumAmount = null;
    /**
     * Set through setTransactionId and printed by toString; the create methods take the request id
     * from their uuid argument or a random UUID, not from this field.
     */
    public UUID transactionId;

    public TransactionDraft() {
    }

    /**
     * Both buildTransaction and validateRequired read the amount through this getter, so the value
     * checked is the value sent.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Maps a card brand to a credit, debit or undefined category for the request. For example,
     * Visa or MasterCard gives Credit, Interac gives Debit, and null gives Undefined without
     * logging.
     */
    public final CardType toCardCategory(CardBrand cardType) {
        if (cardType == null) {
            return CardType.Undefined;
        }
        switch (cardType) {
            case Visa:
            case MasterCard:
                return CardType.Credit;
            case Interac:
                return CardType.Debit;
            default:
                // Any other brand is logged and then falls through the empty Undefined case to the
                // final return, so it also yields Undefined.
                AppLog.log(this, Constants$1.valueOf(4, "") + cardType);
            // Undefined itself reaches the same return without a log entry.
            case Undefined:
        }

        return CardType.Undefined;
    }

    /**
     * Uses a random request id and the draft's own orderNumber, customerId, paymentMethod and
     * surcharged fields, by way of createTransactionWithId and createTransactionForOrder.
     */
    public PaymentRequest createTransaction() throws OperationApplicationException {
        return createTransactionWithId(UUID.randomUUID());
    }

    /**
     * The given orderNumber and customerId override the fields for this call only; the draft's own
     * fields stay unchanged.
     */
    public PaymentRequest createTransactionWithRef(String orderNumber, String customerId) throws OperationApplicationException {
        return buildTransaction(UUID.randomUUID(),
                orderNumber,
                customerId,
                this.paymentMethod,
                this.surcharged);
    }

    public PaymentRequest createTransactionWithId(UUID uuid) throws OperationApplicationException {
        // Reads the orderNumber field at call time, so it must be set beforehand if the request
        // should carry one; null is passed through.
        return createTransactionForOrder(uuid, orderNumber);
    }

    /**
     * Only the order reference comes from the caller; the customer id, entry method and surcharge
     * flag come from the fields.
     */
    public PaymentRequest createTransactionForOrder(UUID uuid, String attachTo) throws OperationApplicationException {
        return buildTransaction(uuid, attachTo,
                this.customerId,
                this.paymentMethod,
                this.surcharged);
    }

    /**
     * Overrides only the entry method; the paymentMethod field is ignored for this call.
     */
    public PaymentRequest createTransactionWithMethod(UUID uuid,
                                                      String attachTo,
                                                      CardEntryMode method) throws OperationApplicationException {
        return buildTransaction(uuid, attachTo,
                this.customerId,
                method,
                this.surcharged);
    }

    /**
     * Builds the request from the arguments, this object's fields, stored preferences and optional
     * parent data, then validates. Validation runs after construction, so a failed check throws
     * OperationApplicationException and the built request is dropped.
     */
    public PaymentRequest buildTransaction(UUID uuid,
                                           String attachTo,
                                           String customerId,
                                           CardEntryMode method,
                                           Boolean surcharged) throws OperationApplicationException {
        PreferenceStore prefs = SdkManager.getPrefs();
        // This local starts from the currency field, not from the note field, and may be replaced
        // by the parent's note below. The field named note is passed separately further down.
        String note = this.currency;

        String builderId = null;
        String builderRef = null;
        String builderTime = null;


        // Parent data is used only when a parent is attached and at least one flag is set.
        // fromBuilder wins: if both flags are true, the id, ref and time are copied and the
        // parent's note is ignored.
        if (this.parentTransaction != null && isFlagged()) {

            if (this.fromBuilder) {
                builderId = this.parentTransaction.id;
                builderRef = this.parentTransaction.ref;
                builderTime = this.parentTransaction.time;
            } else if (this.hasBuilderNote && !TextUtils.isEmpty(this.parentTransaction.note)) {
                note = this.parentTransaction.note;
            }
        }

        // Integer preferences default to 0 when absent, except the one near the end, which
        // defaults to 1. The string preference defaults to an empty string. Any builder values not
        // copied above stay null.
        PaymentRequest result = new PaymentRequest(
                uuid,
                attachTo,
                customerId,
                new MerchantId(prefs.get(ColorGenerator$1.lastIndexOf("", 6, 107), 0)),
                new WelteRelId(prefs.get(ViewCollections$1.substring("", 3), 0)),
                this.terminal,
                this.cardType,
                new TerminalId(prefs.get(ColorGenerator$1.lastIndexOf("", 735, 4), 0)),
                this.items,
                this.customer,
                this.paymentType,
                toCardCategory(this.cardType),
                getAmount(),
                payerName,
                TimeUtils.nowLocal(),
                TimeUtils.now(),
                payee,
                null,
                this.balance,
                this.fee,
                this.surchargeAmount,
                this.discount,
                this.fixedFee,
                method,
                this.notes,
                this.tags,
                this.channel,
                this.cashback,
                this.createdAt,
                null,
                null,
                this.cardData,
                this.authorizer,
                this.approvalCode,
                this.voided,
                this.authCode,
                this.status,
                note,
                prefs.getString(ColorGenerator$1.lastIndexOf("", 87, 79), ""), description, reference,
                this.cardholderName,
                this.merchantName,
                this.retryCount,
                this.sequence,
                null,
                null,
                null,
                this.merchantCode,
                this.note,
                surcharged,
                prefs.get(TextDrawable$2.split("", 4, 34), 1),
                builderId,
                builderRef,
                builderTime,
                cardInfo
        );

        // Validate required fields
        validateRequired();

        // Reached only when validateRequired did not throw.
        return result;
    }

    /**
     * True when either parent-related flag is set. Throws if either Boolean has been set to null,
     * because both are unboxed.
     */
    public boolean isFlagged() {
        return this.fromBuilder || this.hasBuilderNote;
    }

    /**
     * Checks run in a fixed order, so the first missing item decides the exception message.
     */
    public final void validateRequired() throws OperationApplicationException {
        // compareTo ignores scale, so 0.00 counts as zero just like 0. Negative amounts are not
        // rejected here.
        if (this.getAmount() == null || BigDecimal.ZERO.compareTo(this.getAmount()) == 0) {
            throw new OperationApplicationException(Utils$1.indexOf(3, ""));
        }
        if (this.terminal == null) {
            throw new OperationApplicationException(BuildConfig$1.equals(34, 97, ""));
        }
        if (this.cardType == null) {
            throw new OperationApplicationException(StringHelper.decode("", 42, 1701));
        }
    }

    // Getters and setters

    public void setPaymentMethod(CardEntryMode paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setCustomer(TransactionType customer) {
        this.customer = customer;
    }

    public void setCardType(CardBrand cardType) {
        this.cardType = cardType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setTerminal(EntryMode terminal) {
        this.terminal = terminal;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public BigDecimal getBalance() {
        return this.balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setItems(List<TransactionLineItem> items) {
        this.items = items;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public TransactionType getCustomer() {
        return customer;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    /**
     * Stores only the field; it has no effect on the id used by the create methods.
     */
    public void setTransactionId(UUID transactionId) {
        this.transactionId = transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Prints most fields, including cardData through Arrays.toString. Card data, approval and auth
     * codes end up in the output, so this string should not go to places that must not hold them.
     */
    @Override
    public String toString() {
        return TransactionDraft.class.getSimpleName() + Utils$1.indexOf(38, "") + terminal +
                ColorGenerator$1.lastIndexOf("", 667, 55) + cardType +
                StringDecryptor.decode(7, 58, "") + items +
                ColorGenerator$1.lastIndexOf("", 54, 47) + customer +
                ButterKnife$1.concat("", 28) + paymentType +
                BuildConfig$1.equals(15, 87, "") + amount +
                Utils$1.indexOf(4, "") + payerName + "" +
                ViewCollections$1.substring("", -69) + payee + "" +
                Utils$1.indexOf(-92, "") + balance +
                ColorGenerator$1.lastIndexOf("", 5, 75) + fee +
                ButterKnife$1.concat("", 2385) + surchargeAmount +
                Constants$1.valueOf(29, "") + discount +
                StringHelper.decode("", 17, 42) + fixedFee +
                StringHelper.decode("", 25, 465) + notes + "" +
                StringHelper.decode("", 33, 4) + tags +
                StringHelper.decode("", 99, 777) + channel + "" +
                DebouncingOnClickListener$1.endsWith(253, 123, "") + batchId + "" +
                ViewCollections$1.substring("", 11) + cashback +
                Utils$1.indexOf(53, "") + retryCount +
                ButterKnife$1.concat("", 95) + sequence +
                ColorGenerator$1.lastIndexOf("", 765, 29) + createdAt +
                BuildConfig$1.equals(147, 89, "") + outcome +
                ColorGenerator$1.lastIndexOf("", 899, 56) + Arrays.toString(cardData) +
                ButterKnife$1.concat("", 5) + authorizer + "" +
                StringHelper.decode("", 124, 4) + approvalCode + "" +
                StringHelper.decode("", 14, 126) + voided +
                StringHelper.decode("", 17, 1215) + authCode + "" +
                TextDrawable$2.split("", 4, 28) + status +
                ButterKnife$1.concat("", -13) + currency + "" +
                Constants$1.valueOf(4, "") + description + "" +
                ColorGenerator$1.lastIndexOf("", 25, 81) + reference + "" +
                ViewCollections$1.substring("", 5) + cardholderName + "" +
                Constants$1.valueOf(-66, "") + merchantName + "" +
                DebouncingOnClickListener$1.endsWith(99, 28, "") + merchantCode + "" +
                ViewCollections$1.substring("", 13) + paymentMethod +
                ColorGenerator$1.lastIndexOf("", 6, 43) + note + "" +
                BuildConfig$1.equals(51, 32, "") + transactionId +
                StringHelper.decode("", 126, 101) + orderNumber + "" +
                StringDecryptor.decode(84, 6, "") + surcharged +
                ColorGenerator$1.lastIndexOf("", 137, 24) + cardInfo + "";
    }

}
