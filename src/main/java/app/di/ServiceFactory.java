/*
 * Stateless Dagger factory, shared through INSTANCE, whose get() returns
 * AppModule.provideNavigationState's NavigationState after a Preconditions.checkNotNull check.
 */
package app.di;

import butterknife.internal.DebouncingOnClickListener$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

public final class ServiceFactory implements Factory<NavigationState> {
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  public static ServiceFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public NavigationState get() {
    return provideService();
  }

  /**
   * Calling this creates no factory object, so it can be used directly wherever a NavigationState
   * is needed.
   */
  public static NavigationState provideService() {
    NavigationState proxyResult = Preconditions.checkNotNull(AppModule.provideNavigationState(), DebouncingOnClickListener$1.endsWith(5, 2, ""));
    return (NavigationState) proxyResult;
  }
}
