/*
 * Stateless Dagger factory, shared through INSTANCE, for an Executor. It returns
 * AppModule.provideMainExecutor's result after a Preconditions.checkNotNull check.
 */
package app.di;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import java.util.concurrent.Executor;

public final class WorkerExecutorFactory implements Factory<Executor> {
  public static final WorkerExecutorFactory INSTANCE = new WorkerExecutorFactory();

  public static WorkerExecutorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Executor get() {
    return provideExecutor();
  }

  /**
   * Three factories here supply an Executor, each from a different AppModule method. Which one a
   * consumer gets depends on the factory wired to it.
   */
  public static Executor provideExecutor() {
    Executor proxyResult = Preconditions.checkNotNull(AppModule.provideMainExecutor(), ColorGenerator$1.lastIndexOf("", 56, 120));
    return (Executor) proxyResult;
  }
}
