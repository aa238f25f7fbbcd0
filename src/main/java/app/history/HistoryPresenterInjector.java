/*
 * Member injector that sets the shared TransactionState on a HistoryPresenter from its provider
 * each time injectMembers runs. injectState sets the field directly.
 */
package app.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenterInjector implements MembersInjector<HistoryPresenter>
{
    private final Provider<TransactionState> stateProvider;

    public HistoryPresenterInjector(Provider<TransactionState> stateProvider)
    {
        this.stateProvider = stateProvider;
    }

    @Override
    public void injectMembers(HistoryPresenter instance)
    {
        injectState(instance, stateProvider.get());
    }

    public static void injectState(HistoryPresenter instance, TransactionState state)
    {
        instance.state = state;
    }
}
