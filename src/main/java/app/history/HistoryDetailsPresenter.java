/*
 * Presenter behind the transaction details screen, reading the current transaction and the cached
 * transaction list from its injected FlowState. start() posts the current transaction, requests
 * the signature image through ImageLoadTask while state.details is still null, then posts the
 * list. The loaded image comes back as an ImageLoadedEvent and is re-posted on uiBus as a
 * SignatureEvent for the fragment. Receipt submissions go to the executor, and the loaded email
 * address is kept in FlowState.
 */
package app.history;

import android.graphics.Bitmap;

import app.core.ui.ReceiptPresenter;
import app.history.task.ImageLoadTask;
import app.history.task.PaymentRequestTask;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class HistoryDetailsPresenter extends ReceiptPresenter
{
    @Inject public FlowState state;


    public HistoryDetailsPresenter() {
        // Injection runs in the constructor, so state is set before any other method can use it.
        TransactionScreen.getComponent().inject(this);
    }

    public static class SignatureEvent
    {
        public final Bitmap bitmap;

        public SignatureEvent(Bitmap bitmap)
        {
            this.bitmap=bitmap;
        }

        public Bitmap getBitmap() { return bitmap ; }
    }

    @Override
    public void onEmailLoaded(String email) {
        state.email = email;
    }

    @Override
    public void submitReceipt(String emailAddress, boolean force, boolean notSubmitted, UUID uuid, Date createdAt, String description, TransactionType type) {
        executor.submit(new PaymentRequestTask(emailAddress, force, notSubmitted, uuid, createdAt, description, type, taskBus, tracker, true));
    }

    @Override
    public CardInfo getCustomer() {
        return state.currentTransaction();
    }

    @Override
    public ArrayList<CardInfo> getCustomers() {
        return state.cachedItems;
    }

    @Override
    public void start()
    {
        super.start();
        postCustomer();
        fetchDetailsIfMissing();
        postCustomers();
    }

    public final void fetchDetailsIfMissing() {
        // Skips the load when details are already present, when there is no current transaction,
        // or when that transaction has no id. The task itself is given the transaction's
        // description, not its id.
        if (state.details != null) return;

        CardInfo info = currentTransaction();

        if (info == null || info.id == null) return;
        executor.submit(new ImageLoadTask(info.description));
    }

    /**
     * No thread mode is given, so this runs on the posting thread; the fragment's SignatureEvent
     * handler is the one that moves to the main thread.
     */
    @Subscribe
    public void OnGetSignature(ImageLoadTask.ImageLoadedEvent event) {
        uiBus.post(new SignatureEvent(event.getBitmap()));
    }



    public CardInfo currentTransaction() {
        return state.currentTransaction();
    }

    public ArrayList<CardInfo> currentTransactions() {
        return state.cachedItems;
    }

    /**
     * Only calls postEmail; no void task is submitted here.
     */
    public void submitVoid() {
        postEmail();
    }

}
