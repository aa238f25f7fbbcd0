package app.history;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class HistoryPresenterMembersInjector implements MembersInjector<TransactionHistoryPresenter>
{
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
