/*
 * Member injector that sets the shared TransactionState on a VoidTransactionPresenter, reading its
 * provider on each injectMembers call. injectState sets the field directly.
 */
package app.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoidTransactionPresenterInjector implements MembersInjector<VoidTransactionPresenter>
{
    private final Provider<TransactionState> stateProvider;

    public VoidTransactionPresenterInjector(Provider<TransactionState> stateProvider)
    {
        this.stateProvider = stateProvider;
    }

    @Override
    public void injectMembers(VoidTransactionPresenter instance)
    {
        injectState(instance, stateProvider.get());
    }

    public static void injectState(VoidTransactionPresenter instance, TransactionState state)
    {
        instance.state = state;
    }
}
