package app.inject;

import dagger.MembersInjector;

public final class SettlementMembersInjector implements MembersInjector<SettlementController> {

    public static void injectTransactionState(
            Object instance, CatalogDao paymentState) {
        ((SettlementController) instance).transactionState = paymentState;
    }
}
