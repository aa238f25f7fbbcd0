/*
 * Wraps one ExpiryChecker call for a worker thread: the constructor fills a RecurrenceMapper with
 * the given date and an interval of 24, and call() posts an ExpiryEvent whose flag matches the
 * check's isSuccess().
 */
package app.task2;

import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import app.model.mapping.ExpiryChecker;
import app.model.mapping.RecurrenceMapper;

/**
 * Background job that sends a check for the given date and posts whether it succeeded.
 */
public class ExpiryCheckTask implements Callable<Void> {

    /**
     * Marked for injection, but the constructor assigns it and this class never requests
     * injection, so the argument passed in is what gets used.
     */
    @Inject
    @Named("Task")
    public EventBus eventBus;
    public RecurrenceMapper request = new RecurrenceMapper();

    public ExpiryCheckTask(final Date date, final EventBus eventBus) {
        this.eventBus = eventBus;
        this.request.settlementDate = date;
        this.request.interval = 24;
    }

    @Override
    public Void call() {

        // execute our request and determine success
        if (!new ExpiryChecker().check(this.request).isSuccess()) {
            this.eventBus.post(new ExpiryEvent(false));
        } else {
            this.eventBus.post(new ExpiryEvent(true));
        }

        return null;
    }

    public class ExpiryEvent {

        public final boolean success;

        public ExpiryEvent(final boolean success) {
            this.success = success;
        }

    }

}
