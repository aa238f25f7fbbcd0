/*
 * Factory for SettingsStore: get() takes AppExecutors from its provider and passes it to
 * AppModule.provideProcessor; DaggerAppComponent hands it appExecutorsProvider.
 */
package app.di;

import app.settings2.SettingsStore;

import butterknife.ViewCollections$1;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<SettingsStore> {
  public final Provider<AppExecutors> executorsProvider;

  public ProcessorFactory(Provider<AppExecutors> executorsProvider) {
    this.executorsProvider = executorsProvider;
  }

  @Override
  public SettingsStore get() {
    return provideProcessor(executorsProvider.get());
  }

  public static ProcessorFactory create(Provider<AppExecutors> executorsProvider) {
    return new ProcessorFactory(executorsProvider);
  }

  public static SettingsStore provideProcessor(AppExecutors executors) {
    SettingsStore processor = AppModule.provideProcessor(executors);
    // A null store from the module becomes a NullPointerException with a message from a helper
    // call.
    if (processor == null) {
      throw new NullPointerException(ViewCollections$1.substring("", 60));
    }
    return processor;
  }
}
