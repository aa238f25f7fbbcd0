package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class TransactionPresenterInjector implements MembersInjector<TransactionPresenter> {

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
