package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionFieldInjector implements MembersInjector<UiEvents> {
    private final Provider<CatalogDao> syncProvider;

    public TransactionFieldInjector(Provider<CatalogDao> syncProvider) {
        this.syncProvider = syncProvider;
    }

    @Override
    public void injectMembers(UiEvents instance) {
        injectSession(instance, syncProvider.get());
    }

    public static void injectSession(final UiEvents instance, final CatalogDao sync) {
        instance.transactions = sync;
    }
}
