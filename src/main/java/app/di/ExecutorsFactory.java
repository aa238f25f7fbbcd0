/*
 * Factory that builds AppExecutors from three executor providers: get() pulls disk, network and
 * main in that order and hands them to AppModule.provideAppExecutors; DaggerAppComponent supplies
 * its disk, network and main executor fields.
 */
package app.di;

import butterknife.internal.Utils$1;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorsFactory implements Factory<AppExecutors> {
  public final Provider<Executor> diskProvider;

  public final Provider<Executor> networkProvider;

  public final Provider<Executor> mainProvider;

  public ExecutorsFactory(Provider<Executor> diskProvider, Provider<Executor> networkProvider,
      Provider<Executor> mainProvider) {
    this.diskProvider = diskProvider;
    this.networkProvider = networkProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public AppExecutors get() {
    // Each get() calls all three providers and creates a new AppExecutors through the module.
    return provideAppExecutors(diskProvider.get(), networkProvider.get(), mainProvider.get());
  }

  public static ExecutorsFactory create(Provider<Executor> diskProvider,
      Provider<Executor> networkProvider, Provider<Executor> mainProvider) {
    return new ExecutorsFactory(diskProvider, networkProvider, mainProvider);
  }

  public static AppExecutors provideAppExecutors(Executor disk, Executor network, Executor main) {
    AppExecutors appExecutors = AppModule.provideAppExecutors(disk, network, main);
    if (appExecutors == null) {
      // A null result from the module becomes a NullPointerException with a message from a helper
      // call.
      throw new NullPointerException(Utils$1.indexOf(3, ""));
    }
    return appExecutors;
  }
}
