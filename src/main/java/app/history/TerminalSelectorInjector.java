package app.history;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class TerminalSelectorInjector implements MembersInjector<TerminalSelector> {
  public static void injectState(TerminalSelector instance, FlowState state) {
    instance.state = state;
  }

  public static void injectExecutor(TerminalSelector instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectUiBus(TerminalSelector instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(TerminalSelector instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
