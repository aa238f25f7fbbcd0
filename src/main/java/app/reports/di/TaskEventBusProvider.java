/*
 * Stateless factory for the task bus. get delegates to ReportsModule.provideTaskBus and rejects a
 * null result through checkNotNull. The single INSTANCE is what DaggerReportsComponent wraps.
 */
package app.reports.di;

import com.util.text.codec.StringDecryptor;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class TaskEventBusProvider implements Factory<EventBus> {
  public static final TaskEventBusProvider INSTANCE = new TaskEventBusProvider();

  @Override
  public EventBus get() {
    return provideTaskBus();
  }

  public static TaskEventBusProvider getInstance() {
    return INSTANCE;
  }

  public static EventBus provideTaskBus() {
    return Preconditions.checkNotNull(ReportsModule.provideTaskBus(), StringDecryptor.decode(4, 2773, ""));
  }
}
