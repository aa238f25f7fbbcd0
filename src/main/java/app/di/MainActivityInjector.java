/*
 * Injects the executor service and navigation state into a MainActivity, taking each from its
 * provider at injection time; the dependency framework calls injectMembers after the activity
 * exists and before it uses these fields.
 */
package app.di;

import com.mirelor.mpos2.MainActivity;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  public final Provider<ExecutorService> executorServiceProvider;

  public final Provider<NavigationState> navigationStateProvider;

  public MainActivityInjector(Provider<ExecutorService> executorServiceProvider,
      Provider<NavigationState> navigationStateProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.navigationStateProvider = navigationStateProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ExecutorService> executorServiceProvider,
      Provider<NavigationState> navigationStateProvider) {
    return new MainActivityInjector(executorServiceProvider, navigationStateProvider);
  }

  /**
   * get() is called once per injection, so what each activity receives depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectExecutorService(instance, executorServiceProvider.get());
    injectNavigationState(instance, navigationStateProvider.get());
  }

  /**
   * The static setters let a caller assign one field directly, without providers.
   */
  public static void injectExecutorService(MainActivity instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectNavigationState(MainActivity instance, NavigationState session) {
    instance.session = session;
  }
}
