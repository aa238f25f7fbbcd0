/*
 * Assembles a TransactionReversal request from a transaction id and an amount fixed at
 * construction. buildRequest reads four values from the SDK's PreferenceStore under keys produced
 * by helper calls: the merchant, WelteRelId and terminal values, plus one final value. It places
 * them with the id and amount into the reversal, and every other position is null.
 */
package app.payment.model;

import butterknife.internal.Constants$1;

import app.api.SdkManager;
import app.model.MerchantId;
import app.model.WelteRelId;
import app.model.TerminalId;
import app.model.TransactionReversal;
import app.model.types.CardEntryMode;
import app.util.PreferenceStore;

import common.text.StringHelper;
import common.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.math.BigDecimal;
import java.util.UUID;

public class TransactionRequestBuilder {

    public final UUID transactionId;
    public final BigDecimal amount;

    public TransactionRequestBuilder(UUID transactionId, BigDecimal amount) {
        this.transactionId = transactionId;
        this.amount = amount;
    }

    public TransactionReversal buildRequest(CardEntryMode cardEntryMode) {

        PreferenceStore encoder = SdkManager.getPrefs();
        // The constructor is positional: the amount goes fourth, the WelteRelId seventh,
        // transactionId ninth, the TerminalId tenth and the last preference value nineteenth, so
        // reordering shifts the meaning of every argument.
        return new TransactionReversal(
                new MerchantId(encoder.get(StringHelper.decode("", 100, 10), 0)),
                null,
                null,
                amount,
                null,
                null,
                new WelteRelId(encoder.get(Constants$1.valueOf(4, ""), 0)),
                null,
                transactionId,
                new TerminalId(encoder.get(TextDrawable$2.split("", 6, 23), 0)),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                encoder.get(StringDecryptor.decrypt(51, 4, ""), 1));
    }
}
