/*
 * Factory for PreferenceStore: get() takes the Application from its provider and passes it to
 * AppModule.provideStorage, so each call runs getInstance and init again.
 */
package app.di;

import android.app.Application;

import app.util.PreferenceStore;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<PreferenceStore> {
  public final Provider<Application> applicationProvider;

  public CacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideCache(applicationProvider.get());
  }

  public static CacheFactory create(Provider<Application> applicationProvider) {
    return new CacheFactory(applicationProvider);
  }

  public static PreferenceStore provideCache(Application application) {
    PreferenceStore cache = AppModule.provideStorage(application);
    // A null store becomes a NullPointerException with a message from a helper call, so callers
    // never receive null from here.
    if (cache == null) {
      throw new NullPointerException(ColorGenerator$1.lastIndexOf("", 125, 10));
    }
    return cache;
  }
}
