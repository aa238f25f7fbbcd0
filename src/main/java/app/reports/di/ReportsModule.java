/*
 * Supplies the two named buses. Each name maps to its own call to EventBusFactory.create, and the
 * generated factories call these static methods directly.
 */
package app.reports.di;

import app.history.model.EventBusFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ReportsModule {
  @Provides
  @Named("UI")
  public static EventBus provideUiBus() {
    return EventBusFactory.create();
  }

  @Provides
  @Named("Task")
  public static EventBus provideTaskBus() {
    return EventBusFactory.create();
  }
}
