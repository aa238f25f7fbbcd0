/*
 * Flattens a Transaction into a record with public, mutable fields, several of which hold the same
 * source value under two or three names (id, uuid and clientSequenceId, for instance). Amounts
 * never start as null, and the converting constructor derives the base and extra amounts from
 * amount and tip.
 */
package app.payment.model;

import app.model.Transaction;
import app.model.enums.CardBrand;
import app.model.enums.CardType;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.model.types.CardEntryMode;
import app.model.types.CvmProcessingMode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * A transaction as the history, receipt and refund screens show it
 */
public class CardInfo {
    /**
     * id, uuid and clientSequenceId all receive the transaction's clientSequenceId in the
     * converting constructor.
     */
    public UUID id;
    public UUID uuid;
    public UUID clientSequenceId;
    public int transactionId;
    public Date date;
    public Date createdAt;
    public String description;
    public String reference;
    public String label;
    public String note;
    public TransactionType type;
    public TransactionType transactionType;
    public TransactionStatus status;
    public TransactionStatus transactionStatus;
    public CardBrand brand;
    /**
     * Holds the transaction's card type; getCardType returns brand, not this field.
     */
    public CardType extra;
    public CvmProcessingMode cardProcessingMode;
    public CardEntryMode cardholderVerificationMethod;
    public String cardNumber;
    /**
     * Amounts start at zero so the subtraction in the converting constructor never meets null when
     * the transaction omits a value.
     */
    public BigDecimal amount = BigDecimal.ZERO;
    public BigDecimal tip = BigDecimal.ZERO;
    public BigDecimal refundedAmount = BigDecimal.ZERO;
    public BigDecimal baseAmount = BigDecimal.ZERO;
    public BigDecimal extraAmount = BigDecimal.ZERO;
    public boolean voided;
    public boolean refundable;
    public Boolean flag = false;
    public boolean offline;

    public CardInfo() {
    }

    public CardInfo(Transaction transaction) {
        this.id = transaction.clientSequenceId;
        this.uuid = transaction.clientSequenceId;
        this.clientSequenceId = transaction.clientSequenceId;
        // transactionId keeps its default 0 when the transaction has no ID or the ID has no value.
        if (transaction.ID != null && transaction.ID.value != null) {
            this.transactionId = transaction.ID.value;
        }
        this.date = transaction.localTerminalTime;
        this.createdAt = transaction.localTerminalTime;
        this.description = transaction.orderId;
        this.reference = transaction.orderId;
        this.label = transaction.applicationLabel;
        this.type = transaction.transactionType;
        this.transactionType = transaction.transactionType;
        this.status = transaction.transactionStatus;
        this.transactionStatus = transaction.transactionStatus;
        this.brand = transaction.cardBrand;
        this.extra = transaction.cardType;
        this.cardProcessingMode = transaction.cardProcessingMode;
        this.cardholderVerificationMethod = transaction.cardholderVerificationMethod;
        this.cardNumber = transaction.maskedCardNumber;
        if (transaction.amount != null) {
            this.amount = transaction.amount;
        }
        if (transaction.tipAmount != null) {
            this.tip = transaction.tipAmount;
        }
        if (transaction.refundedAmount != null) {
            this.refundedAmount = transaction.refundedAmount;
        }
        // Base is amount minus tip: 12.50 with a 2.50 tip gives 10.00, a missing tip leaves base
        // equal to amount, and a missing amount with a 2.50 tip gives -2.50.
        this.baseAmount = this.amount.subtract(this.tip);
        this.extraAmount = this.tip;
        // A null voided or isSettled counts as false.
        this.voided = Boolean.TRUE.equals(transaction.voided);
        this.refundable = Boolean.TRUE.equals(transaction.isSettled);
        // flag mirrors refundable, which follows the settled state.
        this.flag = this.refundable;
    }

    public String getCardId() {
        // Null when no id is set, otherwise the UUID in its standard string form.
        return id != null ? id.toString() : null;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CardBrand getCardType() {
        return brand;
    }
}
