package app.inject;

import com.mirelor.mpos2.transaction.CustomTipFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTipFragmentInjector implements MembersInjector<CustomTipFragment> {
    private final Provider<FlowNavigator> viewModelProvider;
    private final Provider<CatalogDao> transactionControllerProvider;

    public CustomTipFragmentInjector(Provider<FlowNavigator> viewModelProvider,
        Provider<CatalogDao> transactionControllerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.transactionControllerProvider = transactionControllerProvider;
    }

    @Override
    public void injectMembers(CustomTipFragment instance) {
        injectFlow(instance, viewModelProvider.get());
        injectTransactions(instance, transactionControllerProvider.get());
    }

    public static void injectFlow(final CustomTipFragment instance, final FlowNavigator viewModel) {
        instance.tipProvider = viewModel;
    }

    public static void injectTransactions(final CustomTipFragment instance, final CatalogDao transactionController) {
        instance.transaction = transactionController;
    }
}
