/*
 * Member injector for TransactionHistoryPresenter that fills five fields: analytics, state,
 * executor, UI bus and task bus. Each field comes from its own provider, read once per
 * injectMembers call.
 */
package app.history;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HistoryPresenterMembersInjector implements MembersInjector<TransactionHistoryPresenter>
{
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<TransactionState> stateProvider;
    private final Provider<ExecutorService> executorProvider;
    /**
     * Both buses have the type EventBus, so only the constructor's argument order tells them
     * apart: the fourth provider becomes the UI bus and the fifth becomes the task bus.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<EventBus> eventBus2Provider;

    public HistoryPresenterMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
        Provider<TransactionState> stateProvider, Provider<ExecutorService> executorProvider,
        Provider<EventBus> eventBusProvider, Provider<EventBus> eventBus2Provider)
    {
        this.analyticsProvider = analyticsProvider;
        this.stateProvider = stateProvider;
        this.executorProvider = executorProvider;
        this.eventBusProvider = eventBusProvider;
        this.eventBus2Provider = eventBus2Provider;
    }

    @Override
    public void injectMembers(TransactionHistoryPresenter instance)
    {
        // Fields are set in a fixed order, with one provider call each; the injector itself keeps
        // no values between calls.
        injectAnalytics(instance, analyticsProvider.get());
        injectState(instance, stateProvider.get());
        injectExecutor(instance, executorProvider.get());
        injectUiBus(instance, eventBusProvider.get());
        injectTaskBus(instance, eventBus2Provider.get());
    }

    /**
     * These static setters let a single field be set without going through the providers.
     */
    public static void injectAnalytics(TransactionHistoryPresenter instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }


    public static void injectState(TransactionHistoryPresenter instance,
                                   TransactionState state)
    {
        instance.state = state;
    }


    public static void injectExecutor(TransactionHistoryPresenter instance,
                                      ExecutorService executor)
    {
        instance.executor = executor;
    }


    public static void injectUiBus(TransactionHistoryPresenter instance,
                                   EventBus eventBus)
    {
        instance.uiBus = eventBus;
    }


    public static void injectTaskBus(TransactionHistoryPresenter instance,
                                     EventBus eventBus)
    {
        instance.taskBus = eventBus;
    }
}
