/*
 * Stateless Dagger factory for an Executor. get() returns AppModule.provideDiskExecutor's result
 * after a Preconditions.checkNotNull check.
 */
package app.di;

import c.a.a.a_2;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory<Executor> {
  /**
   * The factory holds no state, so this one shared instance serves every caller.
   */
  public static final ExecutorFactory INSTANCE = new ExecutorFactory();

  public static ExecutorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Executor get() {
    return provideExecutor();
  }

  public static Executor provideExecutor() {
    Executor proxyResult = Preconditions.checkNotNull(AppModule.provideDiskExecutor(), a_2.a("", 63, 329));
    return (Executor) proxyResult;
  }
}
