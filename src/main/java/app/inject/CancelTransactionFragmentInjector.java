package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelTransactionFragmentInjector implements MembersInjector<CancelTransactionFragment> {
    private final Provider<FlowNavigator> viewModelFactoryProvider;

    public CancelTransactionFragmentInjector(Provider<FlowNavigator> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CancelTransactionFragment instance) {
        injectViewModel(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModel(final CancelTransactionFragment instance, final FlowNavigator viewModelFactory) {
        instance.viewModel = viewModelFactory;
    }
}
