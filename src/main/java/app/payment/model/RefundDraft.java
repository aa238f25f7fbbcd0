/*
 * Holds the parent transaction id, request date and comment of a refund, and turns them into a
 * TransactionReversal when asked. createPayment reads the merchant, terminal and related settings
 * from the SDK preference store at call time, so the reversal carries the values stored then, not
 * when the draft was made.
 */
package app.payment.model;

import android.content.OperationApplicationException;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;

import app.api.SdkManager;
import app.model.MerchantId;
import app.model.WelteRelId;
import app.model.TerminalId;
import app.model.TransactionReversal;
import app.util.PreferenceStore;
import app.util.TimeUtils;

import com.text.codec.StringHelper;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.Date;
import java.util.UUID;

/**
 * Model for building refund requests
 */

public class RefundDraft {

    /**
     * Holds the parentTransactionId constructor argument, which createPayment passes on as the
     * reversal's reference to the transaction being reversed.
     */
    public final UUID requestId;
    public final Date createdAt;
    public final String description;

    /**
     * @param parentTransactionId  id of the parent transaction
     * @param requestDate created date of the refund request
     * @param comment comment text
     */
    public RefundDraft(UUID parentTransactionId,
                       Date requestDate,
                       String comment) {
        this.requestId = parentTransactionId;
        this.createdAt = requestDate;
        this.description = comment;
    }

    /**
     * Each call makes a new random UUID string for the reversal, so two calls give two distinct
     * reversals from one draft. Integer preferences that are missing fall back to 0, except the
     * last one, which falls back to 1. The string preference falls back to an empty string.
     */
    public TransactionReversal createPayment() throws OperationApplicationException {
        PreferenceStore prefs = SdkManager.getPrefs();

        return new TransactionReversal(
                new MerchantId(prefs.get(TextDrawable$2.split("", -3, 81), 0)),
                UUID.randomUUID().toString(),
                description,
                null,
                null,
                createdAt,
                new WelteRelId(prefs.get(Constants$1.valueOf(165, ""), 0)),
                null,
                requestId,
                new TerminalId(prefs.get(ViewCollections$1.substring("", 3339), 0)),
                prefs.getString(StringHelper.decode("", 8, 72), ""),
                null,
                null,
                TimeUtils.now(),
                null,
                null,
                null,
                null,
                prefs.get(StringHelper.decode("", 25, 99), 1)
        );
    }
}
