package app.inject;

import dagger.MembersInjector;

public final class TransactionMembersInjector2 implements MembersInjector<SettleNowFragment> {

    public static void injectTransactionSession(SettleNowFragment instance, FlowNavigator transactionSession) {
        instance.appState = transactionSession;
    }
}
