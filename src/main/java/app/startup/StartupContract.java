package app.startup;

import android.content.Context;

import app.payment.model.TransactionDraft;

/**
 * StartupContract defines entry point for initializing and executing the SDK.
 */

public interface StartupContract {

    /**
     * Entry points the host calls to drive the SDK. Each nested interface receives the outcome of
     * one flow: the transaction view, retry prompt, error handling or a yes/no dialog.
     */
    void showDialog(Context context, DialogCallback callback);
    void setErrorHandler(ErrorCallbacks callback);
    void showStartup(Context context, RetryCallbacks callbacks);
    void onReady();
    void attachView(final TransactionDraft draft, final int amount, final int currency,
                    final ViewCallbacks callbacks);

    interface ViewCallbacks {
        void onTransactionUpdated(final TransactionDraft draft);
        void onComplete();
        void onDismiss();
        void onCancel();
        void onRetry();
        void onProgress(final int progress, final int size);
        void onTransactionLoaded(final TransactionDraft draft);
        void onStart();
    }

    interface RetryCallbacks {
        void onRetry();
        void onCancelRetry();
    }

    interface ErrorCallbacks {
        void onRecoverableError();
        void onFatalError();
    }

    interface DialogCallback {
        void onResult(final boolean result);
    }

}
