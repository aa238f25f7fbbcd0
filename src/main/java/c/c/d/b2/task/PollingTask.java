/*
 * Waits for the shared ServiceController to connect, then delivers the outcome as a Result to an
 * optional Listener and on the "Task" EventBus. Unless the controller is paused, poll sleeps in
 * 100 ms steps until it connects or 200 checks have passed. On timeout it stops, resets and pauses
 * the controller, so a later poll skips the wait while the controller is still paused. A failed
 * connection is also logged as a screen event.
 */
package c.c.d.b2.task;

import app.login.AnalyticsTracker;
import app.inject.ServiceController;
import app.inject.TransactionPresenter;
import com.lib.text.StringHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Waits for the service controller to connect and reports the outcome
 * to the listener and on the event bus.
 *
 */

public class PollingTask implements Callable<Void> {

  /**
   * Held weakly, so the task does not keep the listener alive. A cleared or null reference only
   * skips the callback; the bus post still happens.
   */
  public final WeakReference<Listener> listenerRef;
  @Inject
  public ServiceController retryHandler;
  @Inject
  @Named("Task")
  public EventBus eventBus;
  @Inject
  public AnalyticsTracker logger;

  public PollingTask() {
    // With no listener, the result goes only to the bus.
    this(null);
  }

  public PollingTask(Listener listener) {
    TransactionPresenter.getComponent().inject(this);
    this.listenerRef = new WeakReference<>(listener);
  }

  public void poll() throws InterruptedException {
    if (!retryHandler.isPaused()) {
      // wait up to 200 x 100 ms for the connection
      int count = 0;
      // That is at most about 20 seconds. An interrupt during sleep ends poll with an
      // InterruptedException and nothing reported.
      while (!retryHandler.isConnecting() && count < 200)  {
        Thread.sleep(100);
        count ++;
      }
      // Checked again because the loop also stops when count reaches 200.
      if (!retryHandler.isConnecting()){
        retryHandler.stop();
        retryHandler.resetFlags();
        retryHandler.setPaused(true);
      }
    }

    // Read after any reset, and this one value goes to both the listener and the bus.
    boolean connected = retryHandler.isConnecting();

    if (!connected){
      logger.logScreen(StringHelper.decode("mzvQbr+=9", 121, 35));
    }

    Result result = new Result(connected);
    Listener listener = listenerRef.get();
    if(listener != null){
      // The listener runs on the polling thread, before the bus post.
      listener.onResult(result);
    }
    eventBus.post(result);
  }

  @Override
  public Void call() throws Exception {
    poll();
    return null;
  }

  public interface Listener {
    void onResult(Result result);
  }

  public static class Result {
    public final boolean connected;

    public Result(boolean connected) {
      this.connected = connected;
    }

    public boolean isConnected() {
      return connected;
    }
  }
}
