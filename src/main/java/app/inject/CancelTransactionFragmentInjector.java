package app.inject;

import dagger.MembersInjector;

public final class CancelTransactionFragmentInjector implements MembersInjector<CancelTransactionFragment> {


    public static void injectViewModel(final CancelTransactionFragment instance, final FlowNavigator viewModelFactory) {
        instance.viewModel = viewModelFactory;
    }
}
