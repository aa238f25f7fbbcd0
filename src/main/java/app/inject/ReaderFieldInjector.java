package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReaderFieldInjector implements MembersInjector<ConfigActivity> {
    private final Provider<CatalogDao> objectDatabaseProvider;
    private final Provider<ExecutorService> objectExecutorProvider;
    private final Provider<EventBus> objectEventBusProvider;

    public ReaderFieldInjector(Provider<CatalogDao> objectDatabaseProvider,
        Provider<ExecutorService> objectExecutorProvider, Provider<EventBus> objectEventBusProvider) {
        this.objectDatabaseProvider = objectDatabaseProvider;
        this.objectExecutorProvider = objectExecutorProvider;
        this.objectEventBusProvider = objectEventBusProvider;
    }

    @Override
    public void injectMembers(ConfigActivity instance) {
        injectTransactions(instance, objectDatabaseProvider.get());
        injectExecutor(instance, objectExecutorProvider.get());
        injectEventBus(instance, objectEventBusProvider.get());
    }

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
