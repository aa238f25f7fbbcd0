/*
 * Runs the receipt screen on top of PaymentService. start posts the customer data, plus the card
 * brand and the signature when present. The primary button sends the receipt by e-mail, the
 * secondary one skips it, and a successful send also ends the flow. finish closes the session and
 * routes either to the history or to the next screen.
 */
package app.inject;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.di.NavigationState;
import app.history.task.PaymentRequestTask;
import app.model.enums.CardBrand;
import app.model.enums.TransactionMode;
import app.payment.model.CardInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Receipt screen of the payment flow. The receipt can be e-mailed or skipped; either way the flow
 * ends, back to the history when a refund was started from there.
 */
public class UploadService extends PaymentService {
    @Inject
    public CatalogDao session;
    @Inject
    public NavigationState handler;

    public UploadService() {
        TransactionPresenter.getComponent().inject(this);
    }

    @Override
    public void onEmailLoaded(String email) {
        // A null and an empty address both count as having no address.
        this.hasEmail = !TextUtils.isEmpty(email);
    }

    @Override
    public void start() {
        super.start();
        postCustomer();
        postCustomers();

        CardInfo customer = getCustomer();
        // The brand and signature events are posted only when there is a value, so otherwise
        // nothing is sent for them.
        if (customer != null && customer.brand != null) {
            uiBus.post(new CardBrandEvent(customer.brand));
        }
        if (store.signature != null) {
            uiBus.post(new SignatureEvent(store.signature));
        }
    }

    public void onPrimaryClick() {
        postEmail();
    }

    public void onSecondaryClick() {
        finish();
    }

    public void onVoidClick() {
        uiBus.post(new VoidOrRefundEvent());
    }

    /**
     * Sends the receipt again to the address it was last sent to.
     */
    public void onRetryClick() {
        // The address and the false flag are passed unchanged to the inherited validateAndSend.
        validateAndSend(email, false);
    }

    @Override
    @Subscribe
    public void OnReceiptSent(PaymentRequestTask.PaymentResultEvent event) {
        super.OnReceiptSent(event);
        // A failed send keeps the screen open, and onRetryClick can then send again.
        if (event.isSuccess()) {
            finish();
        }
    }

    public final void finish() {
        // Read before session.finish(), so the routing rests on the session state from before
        // finishing. Only a refund with a known origin goes back to the history.
        boolean fromHistory = session.getStatus() == TransactionMode.REFUND && session.getRefundOrigin() != null;
        session.finish();
        if (fromHistory) {
            uiBus.post(new HistoryEvent());
        } else {
            uiBus.post(new NextFragmentEvent());
        }
    }

    public static class CardBrandEvent {
        public final CardBrand cardBrand;

        public CardBrandEvent(CardBrand cardBrand) {
            this.cardBrand = cardBrand;
        }

        public CardBrand getCardBrand() {
            return cardBrand;
        }
    }

    public static class SignatureEvent {
        public final Bitmap bitmap;

        public SignatureEvent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public static class HistoryEvent {
    }

    public static class NextFragmentEvent {
    }

    public static class SettlementLockEvent {
    }

    public static class VoidOrRefundEvent {
    }
}
