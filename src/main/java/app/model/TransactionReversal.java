/*
 * Immutable request describing the reversal of an earlier transaction. It names the target order
 * and the original confirmation number, time and amount, and adds terminal, user, location, batch,
 * item and sequence data. Gson maps each field to the JSON key in its annotation, and every key
 * here equals its field name. Every field is final and set only by the nineteen-argument
 * constructor. The getters hand back the same references.
 */
package app.model;

import app.common.StringHelper;
import app.common.crypto.StringDecryptor;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class TransactionReversal {
    @SerializedName(value = "merchantId")
    public final MerchantId merchantId;
    /**
     * orderId and targetOrderId are both Strings and sit side by side in the constructor, so
     * swapped arguments still compile; targetOrderId is the one that selects the transaction to
     * reverse.
     */
    @SerializedName(value = "orderId")
    public final String orderId;
    @SerializedName(value = "targetOrderId")
    public final String targetOrderId;
    /**
     * BigDecimal keeps the amount free of binary floating-point rounding; 12.50 keeps its two
     * decimal places.
     */
    @SerializedName(value = "amount")
    public final BigDecimal amount;
    @SerializedName(value = "originalConfirmationNumber")
    public final String originalConfirmationNumber;
    /**
     * originalTransactionLocalTime is the time of the transaction being reversed;
     * localTerminalTime further down holds the time reported with this request. Both are Dates, so
     * mixing them up compiles.
     */
    @SerializedName(value = "originalTransactionLocalTime")
    public final Date originalTransactionLocalTime;
    @SerializedName(value = "welteRelId")
    public final WelteRelId welteRelId;
    @SerializedName(value = "merchantReferenceNumber")
    public final String merchantReferenceNumber;
    @SerializedName(value = "clientSequenceId")
    public final UUID clientSequenceId;
    /**
     * terminalId is the typed terminal key and terminalIdentifier is a separate String; the two
     * are stored independently, with no check that they agree.
     */
    @SerializedName(value = "terminalId")
    public final TerminalId terminalId;
    @SerializedName(value = "terminalIdentifier")
    public final String terminalIdentifier;
    /**
     * latitude and longitude share the BigDecimal type and are neighbouring parameters, so only
     * argument order keeps them apart.
     */
    @SerializedName(value = "latitude")
    public final BigDecimal latitude;
    @SerializedName(value = "longitude")
    public final BigDecimal longitude;
    /**
     * Date of the POS terminal
     */
    @SerializedName(value = "localTerminalTime")
    public final Date localTerminalTime;
    /**
     * Batch number to which this transaction belongs
     */
    @SerializedName(value = "batchNumber")
    public final Integer batchNumber;
    /**
     * Transaction number
     */
    @SerializedName(value = "itemNumber")
    public final Integer itemNumber;
    /**
     * transactionType is a raw Integer code rather than an enum, so any integer or null is stored
     * unchecked.
     */
    @SerializedName(value = "transactionType")
    public final Integer transactionType;
    /**
     * If true, the transaction was manually cancelled
     */
    @SerializedName(value = "transactionManuallyCancelled")
    public final Boolean transactionManuallyCancelled;

    @SerializedName(value = "posSequenceNumber")
    public final Integer posSequenceNumber; // client-specific transaction counter
    /**
     * @param amount The amount of the transaction being reversed
     * @param originalConfirmationNumber The confirmation number of the transaction being reversed
     * @param originalTransactionLocalTime The time at the MPOS when the original transaction occurred
     * @param welteRelId The MPOS user ID who initiated the transaction
     * @param targetOrderId MPOS's order ID for identifying the appropriate transaction for reversal
     * @param posSequenceNumber Client-specific transaction counter
     * @param merchantId The merchant performing the original transaction
     * @param terminalId The terminal used in the original transaction
     * @param localTerminalTime Transaction time reported by the terminal originating the request
     * @param transactionManuallyCancelled If true, the transaction was manually cancelled
     */
    public TransactionReversal(MerchantId merchantId, String orderId, String targetOrderId, BigDecimal amount,
                               String originalConfirmationNumber, Date originalTransactionLocalTime, WelteRelId welteRelId,
                               String merchantReferenceNumber, UUID clientSequenceId, TerminalId terminalId, String terminalIdentifier,
                               BigDecimal latitude, BigDecimal longitude, Date localTerminalTime,
                               Integer batchNumber, Integer itemNumber, Integer transactionType, Boolean transactionManuallyCancelled,
                               Integer posSequenceNumber) {
        // Each argument is stored unchanged, with no null or range checks. Several neighbours
        // share a type: two Strings, two BigDecimals, and a run of four Integers from batchNumber
        // to posSequenceNumber. Argument order is therefore the only thing keeping each value in
        // its intended field.
        this.merchantId = merchantId;
        this.orderId = orderId;
        this.targetOrderId = targetOrderId;
        this.amount = amount;
        this.originalConfirmationNumber = originalConfirmationNumber;
        this.originalTransactionLocalTime = originalTransactionLocalTime;
        this.welteRelId = welteRelId;
        this.merchantReferenceNumber = merchantReferenceNumber;
        this.clientSequenceId = clientSequenceId;
        this.terminalId = terminalId;
        this.terminalIdentifier = terminalIdentifier;
        this.latitude = latitude;
        this.longitude = longitude;
        this.localTerminalTime = localTerminalTime;
        this.batchNumber = batchNumber;
        this.itemNumber = itemNumber;
        this.transactionType = transactionType;
        this.transactionManuallyCancelled = transactionManuallyCancelled;
        this.posSequenceNumber = posSequenceNumber;
    }

    /**
     * All getters return exactly what the constructor stored, the same references the public final
     * fields expose.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public Integer getBatchNumber() {
        return batchNumber;
    }

    public UUID getClientSequenceId() {
        return clientSequenceId;
    }

    public Integer getItemNumber() {
        return itemNumber;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public Date getLocalTerminalTime() {
        return localTerminalTime;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getMerchantReferenceNumber() {
        return merchantReferenceNumber;
    }

    public WelteRelId getWelteRelId() {
        return welteRelId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalConfirmationNumber() {
        return originalConfirmationNumber;
    }

    public Date getOriginalTransactionLocalTime() {
        return originalTransactionLocalTime;
    }

    public Integer getPosSequenceNumber() {
        return posSequenceNumber;
    }

    public String getTargetOrderId() {
        return targetOrderId;
    }

    public TerminalId getTerminalId() {
        return terminalId;
    }

    public String getTerminalIdentifier() {
        return terminalIdentifier;
    }

    public Boolean getTransactionManuallyCancelled() {
        return transactionManuallyCancelled;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    @Override
    public String toString() {
        // Concatenates the simple class name with all nineteen fields in declaration order, each
        // preceded by a piece returned from a helper call. A null field appears as "null", and
        // Date fields print in their Date.toString form.
        return TransactionReversal.class.getSimpleName() + ColorGenerator$1.lastIndexOf("", -60, 84) + merchantId
                + Constants$1.valueOf(-7, "") + orderId + ""
                + ViewCollections$1.substring("", 42) + targetOrderId + ""
                + BuildConfig$1.equals(391, 84, "") + amount
                + ButterKnife$1.concat("", 69) + originalConfirmationNumber + ""
                + ButterKnife$1.concat("", 14) + originalTransactionLocalTime
                + TextDrawable$2.split("", 75, 81) + welteRelId
                + DebouncingOnClickListener$1.endsWith(149, 36, "")
                + merchantReferenceNumber + "" + StringDecryptor.decrypt(115, 611, "") + clientSequenceId
                + StringHelper.decode("", 111, 64) + terminalId
                + StringDecryptor.decrypt(114, 17, "") + terminalIdentifier + ""
                + TextDrawable$2.split("", 1681, 86) + latitude + StringHelper.decode("", 45, 75)
                + longitude + Utils$1.indexOf(126, "") + localTerminalTime
                + StringDecryptor.decrypt(71, 6, "") + batchNumber
                + ButterKnife$1.concat("", 3) + itemNumber
                + ColorGenerator$1.lastIndexOf("", 12, 19) + transactionType
                + ButterKnife$1.concat("", 285) + transactionManuallyCancelled
                + BuildConfig$1.equals(3, 15, "") + posSequenceNumber + "";
    }
}
