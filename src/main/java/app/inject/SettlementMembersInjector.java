/*
 * Sets the transactionState field of a SettlementController from a CatalogDao provider, reading
 * the provider once per injectMembers call.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettlementMembersInjector implements MembersInjector<SettlementController> {
    private final Provider<CatalogDao> paymentStateProvider;

    public SettlementMembersInjector(Provider<CatalogDao> paymentStateProvider) {
        this.paymentStateProvider = paymentStateProvider;
    }

    @Override
    public void injectMembers(SettlementController instance) {
        injectTransactionState(instance, paymentStateProvider.get());
    }

    /**
     * The parameter is an Object and is cast, so passing anything other than a
     * SettlementController throws ClassCastException.
     */
    public static void injectTransactionState(
            Object instance, CatalogDao paymentState) {
        ((SettlementController) instance).transactionState = paymentState;
    }
}
