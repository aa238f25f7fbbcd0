package app.startup;

import app.api.Listener;
import app.startup.check.VersionCheckTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * StartupLauncher is responsible for executing the initial application startup flow.
 */
public class StartupLauncher {

    /**
     * Schedules the version check on a background executor.
     */
    public void launch(Listener listener) {
        // Each launch creates a new pool, and the listener is notified from that pool's thread.
        ExecutorService executor = Executors.newCachedThreadPool();

        executor.submit(new VersionCheckTask(listener));
    }
}
