package app.core.model;

import app.di.NavigationState;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class UpdateControllerInjector implements MembersInjector<UpdateController> {
  public static void setNavigationState(UpdateController instance, NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void setExecutor(UpdateController instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setUiBus(UpdateController instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void setTaskBus(UpdateController instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
