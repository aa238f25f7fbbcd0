/*
 * Supplies the receipt presenter with card data from the injected transaction store: one customer
 * card chosen from several sources, and the store's full card list.
 */
package app.inject;

import app.core.ui.ReceiptPresenter;
import app.payment.model.CardInfo;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Receipt of the transaction just made: the customer is the card result of the payment held by
 * the store.
 */
public abstract class PaymentService extends ReceiptPresenter {
    @Inject
    public CatalogDao store;
    @Inject
    @Named("UI")
    public EventBus eventBus;

    @Override
    public CardInfo getCustomer() {
        // Preference order: the card in the server result's payload, then an envelope payload that
        // is a CardInfo, then the store's own card info.
        if (store.result != null && store.result.getData() != null && store.result.getData().getPayload() != null) {
            return store.result.getData().getPayload();
        }
        if (store.getEnvelope() != null && store.getEnvelope().getPayload() instanceof CardInfo) {
            return (CardInfo) store.getEnvelope().getPayload();
        }
        return store.getCardInfo();
    }

    @Override
    public ArrayList<CardInfo> getCustomers() {
        return store.getCards();
    }
}
