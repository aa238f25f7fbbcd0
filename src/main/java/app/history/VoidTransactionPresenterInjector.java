package app.history;

import dagger.MembersInjector;

public final class VoidTransactionPresenterInjector implements MembersInjector<VoidTransactionPresenter>
{
    public static void injectState(VoidTransactionPresenter instance, TransactionState state)
    {
        instance.state = state;
    }
}
