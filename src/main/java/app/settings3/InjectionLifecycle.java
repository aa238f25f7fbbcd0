/*
 * Owns the shared SettingsComponent, which is created lazily from the application's AppComponent
 * and dropped in finishFlow so the next flow builds a new one. As a FilterView, it injects its own
 * fields in showMainMenu and queues a SyncTask on the injected executor when the flow finishes.
 */
package app.settings3;

import app.core.ui.FilterView;
import app.tasks.SyncTask;

import com.mirelor.mpos2.MposApplication;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class InjectionLifecycle implements FilterView
{

    @Inject
    @Named("UI")
    public EventBus uiBus;

    @Inject
    public ExecutorService executor;

    /**
     * Shared by every class in this package that calls getComponent. It is null before first use
     * and again after finishFlow.
     */
    public static SettingsComponent component = null;

    public static SettingsComponent getComponent()
    {
        if (component == null)
        {
            component = DaggerSettingsComponent.builder()
                .setModule(MposApplication.getAppComponent())
                .build();
        }

        return component;
    }

    @Override
    public void showMainMenu()
    {
        // This is the only place where the executor is injected. finishFlow depends on it having
        // run first, and would otherwise throw NullPointerException.
        getComponent().injectLifecycle(this);
    }

    @Override
    public void showSettings()
    {

    }

    @Override
    public void finishFlow()
    {
        executor.submit(new SyncTask());
        // Objects already injected keep the buses of the old component. Only objects injected
        // later see the new component's providers.
        component = null;
    }

    @Override
    public void onBackPressed()
    {

    }
}
