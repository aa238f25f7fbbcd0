package app.mpos.core.inject;

import app.inject.CatalogDao;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Synchronisation of the transaction store: its buses and executor, filled by the component.
 */
public class SyncController {
    @Inject
    @Named("UI")
    public EventBus eventBus;
    @Inject
    @Named("Task")
    public EventBus asyncEventBus;
    @Inject
    public ExecutorService executor;
    @Inject
    public CatalogDao catalogDao;
}
