/*
 * Fetches the terminal name from TerminalService on a worker thread and reports the outcome on the
 * injected EventBus. A successful response posts an IdEvent carrying the payload; any other
 * response posts an EmptyEvent that holds a value read from shared preferences. The constructor
 * fills the event bus from the injection component, so that component must exist before a task is
 * created.
 */
package app.task2;

import butterknife.internal.Utils$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.SdkManager;
import app.service.terminal.TerminalService;
import app.settings3.InjectionLifecycle;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class IdentityTask implements Callable<Void> {

    @Inject
    @Named("Task")
    public EventBus eventBus;

    public IdentityTask() {
        InjectionLifecycle.getComponent().inject(this);
    }

    @Override
    public Void call() throws Exception {

        final TerminalService service = new TerminalService();
        final ApiResult<Envelope<String>> response = service.fetchTerminalName();

        if (response.isSuccess()) {
            this.eventBus.post(new IdEvent(response));
        } else {
            this.eventBus.post(new EmptyEvent());
        }

        return null;
    }

    /**
     * Posted when the request fails; carries the locally stored value.
     */
    public class EmptyEvent {
        /**
         * Read when the event object is built, and it falls back to an empty string when the key
         * is absent.
         */
        public String label = SdkManager.getPrefs().getString(
            Utils$1.indexOf(50, "zzbpId|rEoyosv. .\u001c*$+\""),
            ""
        );
    }

    /**
     * Posted when the request succeeds; carries the payload of the response.
     */
    public class IdEvent {
        public String sessionId;

        public IdEvent(final ApiResult<Envelope<String>> res) {
            // A successful response with no data gives a null sessionId rather than an exception.
            this.sessionId = res.getData() == null
                    ? null
                    : res.getData().getPayload();
        }
    }

}
