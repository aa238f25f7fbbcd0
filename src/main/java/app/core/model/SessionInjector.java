package app.core.model;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class SessionInjector implements MembersInjector<ConfigPresenter> {
  public static void setErrorReporter(ConfigPresenter instance, AnalyticsTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setState(ConfigPresenter instance, AppState state) {
    instance.state = state;
  }

  public static void setNavigationState(ConfigPresenter instance, NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void setExecutor(ConfigPresenter instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setUiBus(ConfigPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void setTaskBus(ConfigPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
