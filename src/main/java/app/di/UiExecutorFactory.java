/*
 * Stateless Dagger factory, shared through INSTANCE, for an Executor. It returns
 * AppModule.provideNetworkExecutor's result after a Preconditions.checkNotNull check.
 */
package app.di;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import java.util.concurrent.Executor;

public final class UiExecutorFactory implements Factory<Executor> {
  public static final UiExecutorFactory INSTANCE = new UiExecutorFactory();

  public static UiExecutorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Executor get() {
    return provideExecutor();
  }

  /**
   * The AppModule method called here, not the class name, decides which executor this binding
   * supplies.
   */
  public static Executor provideExecutor() {
    Executor proxyResult = Preconditions.checkNotNull(AppModule.provideNetworkExecutor(), c.a.a.b.b_2.a(98, 735, ""));
    return (Executor) proxyResult;
  }
}
