/*
 * Loads order-status items through OrderStatusTask and tells the UI whether there is more than
 * one. registerAndLoad subscribes to the task bus and then submits the task. Its OrderStatusEvent
 * becomes a TerminalsEvent on the UI bus, and stop unsubscribes.
 */
package app.history;

import app.tasks.OrderStatusTask;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TerminalSelector {
    @Inject @Named("UI") public EventBus uiBus;
    @Inject @Named("Task") public EventBus taskBus;
    @Inject public ExecutorService executor;
    @Inject public FlowState state;


    public TerminalSelector() {
        TransactionScreen.getComponent().inject(this);
    }

    public void stop() {
        taskBus.unregister(this);
    }

    public void registerAndLoad() {
        // Registering before submitting means the task's event cannot be posted before this
        // subscriber is attached.
        taskBus.register(this);
        executor.submit(new OrderStatusTask(taskBus));
    }

    public static class TerminalsEvent {
        public final boolean multiple;

        public TerminalsEvent(boolean multiple) {
            this.multiple = multiple;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalsReceived(OrderStatusTask.OrderStatusEvent ev) {
        // multiple is true only for two or more items: 0 or 1 items give false, 2 give true.
        // getItems() must not return null.
        uiBus.post(new TerminalsEvent(ev.getItems().size() > 1));
    }


}
