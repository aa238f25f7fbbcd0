/*
 * Same shape as the task-bus factory, but for the UI bus. get calls ReportsModule.provideUiBus and
 * fails on a null result, and the shared INSTANCE is wrapped by the component.
 */
package app.reports.di;

import butterknife.internal.Utils$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class UiEventBusProvider implements Factory<EventBus> {
  public static final UiEventBusProvider INSTANCE = new UiEventBusProvider();

  @Override
  public EventBus get() {
    return provideUiBus();
  }

  public static UiEventBusProvider getInstance() {
    return INSTANCE;
  }

  public static EventBus provideUiBus() {
    return Preconditions.checkNotNull(ReportsModule.provideUiBus(), Utils$1.indexOf(73, ""));
  }
}
