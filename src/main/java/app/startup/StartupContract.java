/*
 * Declares the SDK's startup surface: showing a dialog and startup screen, setting an error
 * handler, a ready signal, and attaching a transaction view with amount and currency. Nested
 * callback interfaces carry view events, retry or continue choices, start and stop notices, and
 * the result of a dialog check.
 */
package app.startup;

import android.content.Context;

import app.payment.model.TransactionDraft;

/**
 * StartupContract defines entry point for initializing and executing the SDK.
 */

public interface StartupContract {

    void showDialog(Context context, DialogCallback callback);
    void setErrorHandler(ErrorCallbacks callback);
    void showStartup(Context context, RetryCallbacks callbacks);
    void onReady();
    void attachView(final TransactionDraft draft, final int amount, final int currency,
                    final ViewCallbacks callbacks);

    /**
     * Events for a transaction attached through attachView; approval and decline hand back the
     * draft.
     */
    interface ViewCallbacks {
        void onApproved(final TransactionDraft draft);
        void onCardRead();
        void onDismiss();
        void onCardRemoved();
        void onPinRequested();
        void onResult(final int code, final int contactless);
        void onDeclined(final TransactionDraft draft);
        void onReset();
    }

    interface RetryCallbacks {
        void onRetry();
        void onContinue();
    }

    interface ErrorCallbacks {
        void onStarted();
        void onStopped();
    }

    interface DialogCallback {
        void onBeeChecked(final boolean installed);
    }

}
