/*
 * Queries terminals that are not deleted and have status id 2, then posts the resulting list on
 * the event bus wrapped in an OrderStatusEvent.
 */
package app.tasks;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.TerminalFilter;
import app.model.TerminalRegistration;
import app.service.terminal.TerminalService;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class OrderStatusTask implements Callable<Void> {

    private final EventBus eventBus;

    public OrderStatusTask(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public Void call() throws Exception {
        TerminalService client = new TerminalService();
        TerminalFilter filter = new TerminalFilter();
        filter.AreDeleted = false;
        filter.StatusIds = new ArrayList<>();
        filter.StatusIds.add(2);
        eventBus.post(new OrderStatusEvent(client.queryTerminals(filter)));
        return null;
    }

    public class OrderStatusEvent {
        private final ArrayList<TerminalRegistration> items;

        public OrderStatusEvent(ApiResult<Envelope<ArrayList<TerminalRegistration>>> items) {

            // A missing envelope or payload becomes an empty list, so getItems never returns null.
            // As a result, subscribers cannot tell a failed query from one that found no
            // terminals.
            this.items = items.getData() != null && items.getData().getPayload() != null ?
                    items.getData().getPayload() : new ArrayList<>();
        }

        public ArrayList<TerminalRegistration> getItems() {
            return items;
        }
    }
}
