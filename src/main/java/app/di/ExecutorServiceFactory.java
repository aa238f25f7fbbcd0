/*
 * Stateless Dagger factory for an ExecutorService, shared through INSTANCE. get() returns
 * AppModule.provideCachedExecutorService's result after a Preconditions.checkNotNull check.
 */
package app.di;

import butterknife.internal.DebouncingOnClickListener$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  public static final ExecutorServiceFactory INSTANCE = new ExecutorServiceFactory();

  public static ExecutorServiceFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService();
  }

  /**
   * Because it is static, callers can obtain the service without going through INSTANCE.
   */
  public static ExecutorService provideExecutorService() {
    ExecutorService proxyResult = Preconditions.checkNotNull(AppModule.provideCachedExecutorService(), DebouncingOnClickListener$1.endsWith(3135, 1, ""));
    return (ExecutorService) proxyResult;
  }
}
