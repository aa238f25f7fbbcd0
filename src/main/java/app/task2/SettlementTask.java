/*
 * Runs as a Callable that hands a callback to ExpiryChecker; the callback turns the settlement
 * response into one of two events on the task bus. The task injects its own bus when it is
 * constructed, so the InjectionLifecycle component must be ready before it is created.
 */
package app.task2;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.ScheduledSettings;
import app.model.mapping.ExpiryChecker;
import app.model.mapping.RecurrenceReader;
import app.settings3.InjectionLifecycle;

import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Fetches the merchant's settlement configuration and posts exactly one event: SettlementResultEvent
 * with the next settlement date when the response carries one, SettlementErrorEvent otherwise.
 */
public class SettlementTask implements Callable<Void> {

    /**
     * Filled by the injection in the constructor; the name selects the task bus rather than
     * another EventBus binding.
     */
    @Inject
    @Named("Task")
    public EventBus taskBus;

    public SettlementTask() {
        InjectionLifecycle.getComponent().injectSettlementTasks(this);
    }

    @Override
    public Void call() {
        // call returns null whatever the outcome; results reach listeners only through the posted
        // events.
        new ExpiryChecker().checkExpiry(apiResult -> {
            final ApiResult<Envelope<ScheduledSettings>> result = apiResult;
            // All three checks guard the payload access: a success with no data or no payload
            // still posts the error event, carrying the result's message.
            if (result.isSuccess() && result.getData() != null && result.getData().getPayload() != null) {
                taskBus.post(new SettlementResultEvent(
                        new RecurrenceReader(result.getData().getPayload()).settlementDate));
            } else {
                taskBus.post(new SettlementErrorEvent(result.getMessage()));
            }
        });
        return null;
    }

    public static class SettlementResultEvent {
        public final Date date;

        public SettlementResultEvent(Date date) {
            this.date = date;
        }

        public Date getDate() {
            return date;
        }
    }

    public static class SettlementErrorEvent {
        public final String message;

        public SettlementErrorEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
