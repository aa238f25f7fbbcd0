/*
 * Sets the sessionManager and uiBus fields of a TransactionPresenter2 from two providers.
 * injectMembers reads the CatalogDao provider first and the EventBus provider second, once per
 * call. The two static inject methods let either field be set directly without an injector
 * instance.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentGatewayMembersInjector implements MembersInjector<TransactionPresenter2> {
    private final Provider<CatalogDao> paymentStateProvider;
    private final Provider<EventBus> eventBusProvider;

    public PaymentGatewayMembersInjector(Provider<CatalogDao> paymentStateProvider,
        Provider<EventBus> eventBusProvider) {
        this.paymentStateProvider = paymentStateProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(TransactionPresenter2 instance) {
        injectPaymentState(instance, paymentStateProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectPaymentState(TransactionPresenter2 instance, CatalogDao paymentState) {
        // The CatalogDao is stored in the field named sessionManager, not in a field named after
        // the parameter.
        instance.sessionManager = paymentState;
    }

    public static void injectEventBus(TransactionPresenter2 instance, EventBus eventBus) {
        instance.uiBus = eventBus;
    }
}
