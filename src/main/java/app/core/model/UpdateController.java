/*
 * Handles the EULA update request. requestUpdate submits a BooleanResultTask for the current EULA
 * version with taskBus, and OnUpdated turns the task's result into a success, network-error or
 * generic-error event on the UI bus. register must be called before the result arrives, otherwise
 * the event finds no listener; unregister ends delivery.
 */
package app.core.model;

import app.api.ErrorCode;
import app.di.NavigationState;
import app.service.terms.EulaRequest;
import app.task.BooleanResultTask;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateController {
    @Inject @Named("Task") public EventBus taskBus;
    @Inject @Named("UI") public EventBus uiBus;
    @Inject public ExecutorService executor;

    @Inject public NavigationState navigationState;

    public UpdateController() {
        ComponentProvider.getComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdated(BooleanResultTask.BooleanResultEvent event) {
        // Network-down and server-timeout results are reported separately from other failures, so
        // the UI can show a network-specific message.
        if (event.result.isSuccess()) {
            uiBus.post(new UpdateSuccessEvent());
        } else if (event.result.getStatus() == ErrorCode.NETWORK_DOWN
                || event.result.getStatus() == ErrorCode.SERVER_TIMEOUT) {
            uiBus.post(new UpdateNetworkErrorEvent());
        } else {
            uiBus.post(new UpdateErrorEvent());
        }
    }

    public void requestUpdate() {
        // Reads EulaVersion from the navigation settings at call time, so the request uses
        // whatever version the settings hold at that moment.
        executor.submit(new BooleanResultTask(
                new EulaRequest(navigationState.getSettings().EulaVersion),
                taskBus));
    }

    /**
     * Not done in the constructor; the owner decides when this controller should receive task
     * results.
     */
    public void register() {
        taskBus.register(this);
    }

    public void unregister() {
        taskBus.unregister(this);
    }

    public static class UpdateSuccessEvent {

    }

    public static class UpdateErrorEvent {

    }

    public static class UpdateNetworkErrorEvent {

    }
}
