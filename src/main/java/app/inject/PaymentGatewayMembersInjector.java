package app.inject;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class PaymentGatewayMembersInjector implements MembersInjector<TransactionPresenter2> {

    public static void injectPaymentState(TransactionPresenter2 instance, CatalogDao paymentState) {
        instance.sessionManager = paymentState;
    }

    public static void injectEventBus(TransactionPresenter2 instance, EventBus eventBus) {
        instance.uiBus = eventBus;
    }
}
