package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class ReaderFieldInjector implements MembersInjector<ConfigActivity> {

    public static void injectTransactions(final Object instance, final CatalogDao objectDatabase) {
        ((ConfigActivity) instance).transactions = objectDatabase;
    }

    public static void injectExecutor(final Object instance, final ExecutorService objectExecutor) {
        ((ConfigActivity) instance).executor = objectExecutor;
    }

    public static void injectEventBus(final Object instance, final EventBus objectEventBus) {
        ((ConfigActivity) instance).uiBus = objectEventBus;
    }

}
