/*
 * Sets TapCardFragment's executor, navigationState and flowNavigator fields from three providers,
 * fetching each once per injectMembers call.
 */
package app.inject;

import com.mirelor.mpos2.transaction.TapCardFragment;

import app.di.NavigationState;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TapCardFragmentInjector implements MembersInjector<TapCardFragment> {
  private final Provider<ExecutorService> executorProvider;
  private final Provider<NavigationState> navigationStateProvider;
  private final Provider<FlowNavigator> flowNavigatorProvider;

  public TapCardFragmentInjector(Provider<ExecutorService> executorProvider,
      Provider<NavigationState> navigationStateProvider,
      Provider<FlowNavigator> flowNavigatorProvider) {
    this.executorProvider = executorProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.flowNavigatorProvider = flowNavigatorProvider;
  }

  /**
   * Fields are set in constructor-argument order. Each static inject method can also be called
   * alone to set one field.
   */
  @Override
  public void injectMembers(TapCardFragment instance) {
    injectExecutor(instance, executorProvider.get());
    injectNavigationState(instance, navigationStateProvider.get());
    injectFlowNavigator(instance, flowNavigatorProvider.get());
  }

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
