package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TransactionPresenterInjector implements MembersInjector<TransactionPresenter> {
    private final Provider<CatalogDao> objectDatabaseProvider;
    private final Provider<ServiceController> navigatorProvider;
    private final Provider<ExecutorService> objectExecutorProvider;
    private final Provider<EventBus> objectEventBusProvider;

    public TransactionPresenterInjector(Provider<CatalogDao> objectDatabaseProvider,
        Provider<ServiceController> navigatorProvider,
        Provider<ExecutorService> objectExecutorProvider, Provider<EventBus> objectEventBusProvider) {
        this.objectDatabaseProvider = objectDatabaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.objectExecutorProvider = objectExecutorProvider;
        this.objectEventBusProvider = objectEventBusProvider;
    }

    @Override
    public void injectMembers(TransactionPresenter instance) {
        injectTransactions(instance, objectDatabaseProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectExecutor(instance, objectExecutorProvider.get());
        injectEventBus(instance, objectEventBusProvider.get());
    }

    public static void injectTransactions(final TransactionPresenter instance, final CatalogDao objectDatabase) {
        instance.transactions = objectDatabase;
    }

    public static void injectNavigator(final TransactionPresenter instance, final ServiceController navigator) {
        instance.flow = navigator;
    }

    public static void injectExecutor(final TransactionPresenter instance, final ExecutorService objectExecutor) {
        instance.executor = objectExecutor;
    }

    public static void injectEventBus(final TransactionPresenter instance, final EventBus objectEventBus) {
        instance.eventBus = objectEventBus;
    }
}
