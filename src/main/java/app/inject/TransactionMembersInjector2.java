/*
 * Sets the appState field of a SettleNowFragment from a FlowNavigator provider. injectMembers
 * reads the provider once per call and delegates to the static injector, which can also be called
 * directly.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMembersInjector2 implements MembersInjector<SettleNowFragment> {
    private final Provider<FlowNavigator> transactionSessionProvider;

    public TransactionMembersInjector2(Provider<FlowNavigator> transactionSessionProvider) {
        this.transactionSessionProvider = transactionSessionProvider;
    }

    @Override
    public void injectMembers(SettleNowFragment instance) {
        injectTransactionSession(instance, transactionSessionProvider.get());
    }

    public static void injectTransactionSession(SettleNowFragment instance, FlowNavigator transactionSession) {
        // The FlowNavigator is stored in the field named appState, not in a field named after the
        // parameter.
        instance.appState = transactionSession;
    }
}
