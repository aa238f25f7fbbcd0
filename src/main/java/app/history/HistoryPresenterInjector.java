package app.history;

import dagger.MembersInjector;

public final class HistoryPresenterInjector implements MembersInjector<HistoryPresenter>
{
    public static void injectState(HistoryPresenter instance, TransactionState state)
    {
        instance.state = state;
    }
}
