package app.core.model;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds what the screens after sign-in share: the login state, the signed-in user and the buses.
 */
public class DashboardPresenter {
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AppState session;
    @Inject
    public NavigationState userManager;
    @Inject
    public ExecutorService executor;
    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;

    public DashboardPresenter() {
        ComponentProvider.getComponent().injectDashboardPresenter(this);
    }
}
