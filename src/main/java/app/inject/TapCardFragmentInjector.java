package app.inject;

import com.mirelor.mpos2.transaction.TapCardFragment;

import app.di.NavigationState;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

public final class TapCardFragmentInjector implements MembersInjector<TapCardFragment> {
  public static void injectExecutor(TapCardFragment instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectNavigationState(TapCardFragment instance, NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void injectFlowNavigator(TapCardFragment instance, FlowNavigator flowNavigator) {
    instance.flowNavigator = flowNavigator;
  }
}
