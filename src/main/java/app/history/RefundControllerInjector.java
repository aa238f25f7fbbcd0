package app.history;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class RefundControllerInjector implements MembersInjector<RefundController> {
  public static void injectStore(Object instance, AnalyticsTracker store) {
    ((RefundController) instance).store = store;
  }

  public static void injectState(Object instance, FlowState state) {
    ((RefundController) instance).state = state;
  }

  public static void injectExecutor(Object instance, ExecutorService executor) {
    ((RefundController) instance).executor = executor;
  }

  public static void injectUiBus(Object instance, EventBus uiBus) {
    ((RefundController) instance).uiBus = uiBus;
  }

  public static void injectTaskBus(Object instance, EventBus taskBus) {
    ((RefundController) instance).taskBus = taskBus;
  }
}
