package app.inject;

import dagger.MembersInjector;

public final class TransactionFieldInjector implements MembersInjector<UiEvents> {

    public static void injectSession(final UiEvents instance, final CatalogDao sync) {
        instance.transactions = sync;
    }
}
