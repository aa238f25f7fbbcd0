package app.mpos.core.inject;

import android.app.Application;

import app.di.NavigationState;
import app.inject.CatalogDao;
import app.login.AnalyticsTracker;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings flow of the payment screens: what the flow's screens share, filled by the component.
 */
public class SettingsActivity {
    @Inject
    @Named("UI")
    public EventBus eventBus;
    @Inject
    @Named("Task")
    public EventBus asyncEventBus;
    @Inject
    public ExecutorService executor;
    @Inject
    public NavigationState navigationState;
    @Inject
    public Application application;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public CatalogDao catalogDao;
}
