/*
 * Implements StartupContract on top of a DeviceConfig service. Each contract call becomes a
 * service call with a listener that forwards results to the caller's callbacks. Connection, the
 * Bee check and lifecycle events pass through almost unchanged. attachView starts a payment, and
 * on approval or decline it copies the reader's TransactionRules onto the caller's
 * TransactionDraft before handing that draft back. The helper methods translate reader enums,
 * error reasons and the integer transaction type into the app's own types.
 */
package c.c.d.nfc;

import android.content.Context;
import android.util.Base64;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;

import nfc.reader.CardResponse;
import app.log.AppLog;
import app.device.DeviceConfig;
import app.device.ErrorListener;
import app.device.Lifecycle;
import app.device.Profile2;
import app.pay.reader.ReaderCallback;
import app.pay.reader.ReaderError;
import app.device.ResultListener;
import app.payment.device.client.TransactionRules;
import app.api.SdkManager;
import app.startup.StartupContract;
import app.payment.model.TransactionDraft;
import app.model.enums.TransactionType;
import app.model.enums.CardBrand;
import app.model.types.CardEntryMode;
import app.model.types.CvmProcessingMode;
import app.util.DeviceUtils;
import app.text.codec.strings.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the card reader service to the startup contract.
 */
public class NfcPaymentBridge implements StartupContract {

    /**
     * The only state held here; each contract method delegates to it, so the timing of every
     * callback is decided by the service.
     */
    public final DeviceConfig service;

    public NfcPaymentBridge(DeviceConfig service) {
        this.service = service;
    }

    @Override
    public void onReady() {
        service.init();
    }

    @Override
    public void showStartup(final android.content.Context context, final StartupContract.RetryCallbacks callbacks) {
        // A successful connection lets startup continue and a cancel asks for a retry; the
        // Profile2 passed on success is ignored.
        service.connect(context, new ResultListener() {
            @Override
            public void onSuccess(Profile2 device) {
                callbacks.onContinue();
            }

            @Override
            public void onCancel() {
                callbacks.onRetry();
            }
        });
    }

    @Override
    public void showDialog(android.content.Context context, final StartupContract.DialogCallback callback) {
        service.checkBeeInstalled(new ErrorListener() {

            @Override
            public void onSuccess(Profile2 device) {
                // Only BEE_INSTALLED counts as installed; any other state, and any failure during
                // the check, reports false.
                boolean installed = device.beeState == Profile2.BeeState.BEE_INSTALLED;
                callback.onBeeChecked(installed);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onBeeChecked(false);
            }
        });
    }

    @Override
    public void attachView(final TransactionDraft draft, final int txnType, int only5k,
                           final StartupContract.ViewCallbacks callbacks) {
        AppLog.log(this, ViewCollections$1.substring("", 6) + draft.getAmount());
        // The payment starts with the absolute amount, so a negative draft amount still starts a
        // positive payment. toTransactionType gives null for any txnType other than 0 or 1, and
        // that null is passed on as is.
        service.startPayment(draft.getAmount().abs(), toTransactionType(txnType), only5k, new ReaderCallback() {
            @Override
            public void onStarted() {
                callbacks.onReset();
            }

            @Override
            public void onCardRead() {
                callbacks.onCardRead();
            }

            @Override
            public void onPinRequested() {
                callbacks.onPinRequested();
            }

            @Override
            public void onApproved(TransactionRules rules) {
                // The draft is filled in before the callback so the caller receives it populated;
                // the same draft object is handed back on both approval and decline.
                fillTransaction(draft, rules);
                callbacks.onApproved(draft);
            }

            @Override
            public void onDeclined(TransactionRules rules) {
                fillTransaction(draft, rules);
                callbacks.onDeclined(draft);
            }

            @Override
            public void onError(ReaderError reason, TransactionRules rules) {
                // Errors leave the draft untouched; the caller gets only the code from
                // statusCodeFor, and 1 if CardResponse.isContactless reports the card data as
                // contactless, else 0.
                boolean isContactless = CardResponse.isContactless(rules.cardData);
                int code = statusCodeFor(reason);
                callbacks.onResult(code, isContactless ? 1 : 0);
            }

            @Override
            public void onCardRemoved() {
                callbacks.onCardRemoved();
            }

            @Override
            public void onCancelled() {
                callbacks.onDismiss();
            }

            // Cancellation and timeout reach the caller identically, as onDismiss.
            @Override
            public void onTimeout() {
                callbacks.onDismiss();
            }
        });
    }

    /**
     * Maps each listed ReaderError to a code from 0 to 4, for example TRY_AGAIN to 3 and NFC_OFF
     * to 1; any other value throws a RuntimeException out of onError.
     */
    public final int statusCodeFor(ReaderError reason) {
        switch (reason) {
            case CARD_NOT_SUPPORTED:
                return 2;
            case TRY_ANOTHER_INTERFACE:
                return 4;
            case TRY_AGAIN:
                return 3;
            case NFC_OFF:
                return 1;
            case NOT_INITIALIZED:
                return 0;
            default:
                throw new RuntimeException(DebouncingOnClickListener$1.endsWith(64, 14, ""));
        }
    }

    @Override
    public void setErrorHandler(final StartupContract.ErrorCallbacks callbacks) {
        // Forwards the service's start and stop events to onStarted and onStopped; this class
        // never removes the listener it adds.
        service.addLifecycle(new Lifecycle() {
            @Override
            public void start() {
                callbacks.onStarted();
            }

            @Override
            public void stop() {
                callbacks.onStopped();
            }
        });
    }

    /**
     * maps the SDK's internal card brand enum to the app layer's equivalent.
     */
    public final CardBrand toCardBrand(TransactionRules.CardBrand brand) {
        // The default branch sits before UNDEFINED and INTERAC, but a switch matches by label, not
        // position, so those two still reach their own cases; only unlisted brands are logged and
        // become Undefined.
        switch (brand) {
            case VISA:
                return CardBrand.Visa;
            case MASTERCARD:
                return CardBrand.MasterCard;
            default:
                AppLog.log(this, StringDecryptor.decrypt(96, 6, "") + brand);
                return CardBrand.Undefined;
            case UNDEFINED:
                return CardBrand.Undefined;
            case INTERAC:
                return CardBrand.Interac;
        }
    }

    /**
     * maps the reader's cvm result to the app layer's entry mode.
     */
    public final CardEntryMode toCardEntryMode(TransactionRules.CvmResult cvm) {
        switch (cvm) {
            case NO_CVM_REQUIRED:
                return CardEntryMode.NO_CVM;
            case ONLINE_PIN_REQUIRED:
                return CardEntryMode.ONLINE_PIN;
            case DOUBLE_TAP:
                return CardEntryMode.CONFIRMATION_CODE_VERIFIED;
            case SIGNATURE_REQUIRED:
                return CardEntryMode.OBTAIN_SIGNATURE;
            // Any other CVM result maps to N_A without logging, unlike toCardBrand.
            default:
                return CardEntryMode.N_A;
        }

    }

    /**
     * maps 0 to a purchase and 1 to a refund; any other value gives null.
     */
    public final TransactionType toTransactionType(int txnType) {
        TransactionType dTxnType = null;
        switch (txnType) {
            case 0:
                dTxnType = TransactionType.Purchase;
                break;
            case 1:
                dTxnType = TransactionType.Refund;
                break;
        }
        return dTxnType;
    }

    /**
     * copies the list and, if it is empty, adds the stored value or a fallback.
     */
    public final ArrayList<String> toNonEmptyList(List<String> list) {
        // The copy leaves the caller's list unchanged when a value is added; a null list makes the
        // ArrayList constructor throw.
        ArrayList<String> finalList = new ArrayList(list);
        if (finalList.size() == 0) {
            // Reads SdkManager's preferences under a key computed by a helper call, falling back
            // to a second computed string, so the result always has at least one element.
            String stored = SdkManager.getPrefs().getString(ButterKnife$1.concat("", 403), null);
            if (stored == null) {
                stored = BuildConfig$1.equals(29, 2, "");
            }
            finalList.add(stored);
        }
        return finalList;
    }

    /**
     * copies the reader's result onto the transaction draft.
     * full data longer than 9 bytes is stored as the auth code; otherwise the partial
     * and authorizer data are stored and the draft is marked voided.
     */
    public final void fillTransaction(TransactionDraft draft, TransactionRules rules) {
        // Byte fields are hex-encoded via DeviceUtils.toHex; merchantName is copied as is, and
        // merchantCode goes through parseFingerprint with every space removed.
        draft.reference = DeviceUtils.toHex(rules.reference);
        draft.cardholderName = DeviceUtils.toHex(rules.cardholderName);
        draft.channel = DeviceUtils.toHex(rules.channel);
        draft.cardType = toCardBrand(rules.cardBrand);
        draft.merchantName = rules.merchantName;
        draft.merchantCode = DeviceUtils.parseFingerprint(rules.merchantCode).replace(" ", "");
        draft.paymentMethod = toCardEntryMode(rules.cvmResult);
        draft.note = DeviceUtils.toHex(rules.note);
        // Any entry mode other than EMV is recorded as CONTACTLESS_MAG_STRIPE.
        draft.status = rules.entryMode == TransactionRules.EntryMode.EMV ? CvmProcessingMode.CONTACTLESS_EMV : CvmProcessingMode.CONTACTLESS_MAG_STRIPE;

        // For example, 10 bytes of fullData clears voided and stores those bytes as authCode. With
        // 9 bytes or null, voided is set, and authCode and authorizer are filled only from
        // whichever of partialData and authorizerData is non-null. Otherwise they keep what the
        // draft already held.
        if ((rules.fullData != null) && (rules.fullData.length > 9)) {
            draft.voided = false;
            // Base64.DEFAULT wraps long output and ends with a newline, so these strings carry
            // newline characters.
            draft.authCode = Base64.encodeToString(rules.fullData, Base64.DEFAULT);
        } else {
            draft.voided = true;
            if (rules.partialData != null) {
                draft.authCode = Base64.encodeToString(rules.partialData, Base64.DEFAULT);
            }
            if (rules.authorizerData != null) {
                draft.authorizer = Base64.encodeToString(rules.authorizerData, Base64.DEFAULT);
            }
        }

        // A null or empty approvalData leaves approvalCode as it was.
        if (rules.approvalData != null && rules.approvalData.length > 0) {
            draft.approvalCode = Base64.encodeToString(rules.approvalData, Base64.DEFAULT);
        }

        draft.tags = toNonEmptyList(rules.tags);
        draft.signatureData = rules.signatureData;
        draft.hashData = rules.hashData;
    }
}
