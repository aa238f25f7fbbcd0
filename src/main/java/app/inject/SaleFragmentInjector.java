package app.inject;

import dagger.MembersInjector;

public final class SaleFragmentInjector implements MembersInjector<SaleFragment> {

    public static void injectTransactions(final SaleFragment instance, final CatalogDao sync) {
        instance.transactions = sync;
    }
}
