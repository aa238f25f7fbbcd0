/*
 * Bundles a disk, a network and a main-thread executor so callers can choose where work runs;
 * AppModule builds it from its three named executors, and the public fields and the getters expose
 * the same objects.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AppExecutors {
    public final Executor diskExecutor;
    public final Executor networkExecutor;
    public final Executor mainExecutor;

    public AppExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainExecutor) {
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }

    public Executor getDiskExecutor() {
        return diskExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    /**
     * Runs each task on the UI thread by posting it to a main-looper Handler, so execute returns
     * at once and tasks run later in posting order.
     */
    public static class MainThreadExecutor implements Executor {
        public Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
