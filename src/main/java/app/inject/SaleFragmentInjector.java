package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleFragmentInjector implements MembersInjector<SaleFragment> {
    private final Provider<CatalogDao> syncProvider;

    public SaleFragmentInjector(Provider<CatalogDao> syncProvider) {
        this.syncProvider = syncProvider;
    }

    @Override
    public void injectMembers(SaleFragment instance) {
        injectTransactions(instance, syncProvider.get());
    }

    public static void injectTransactions(final SaleFragment instance, final CatalogDao sync) {
        instance.transactions = sync;
    }
}
