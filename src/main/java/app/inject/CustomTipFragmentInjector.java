package app.inject;

import com.mirelor.mpos2.transaction.CustomTipFragment;

import dagger.MembersInjector;

public final class CustomTipFragmentInjector implements MembersInjector<CustomTipFragment> {

    public static void injectFlow(final CustomTipFragment instance, final FlowNavigator viewModel) {
        instance.tipProvider = viewModel;
    }

    public static void injectTransactions(final CustomTipFragment instance, final CatalogDao transactionController) {
        instance.transaction = transactionController;
    }
}
