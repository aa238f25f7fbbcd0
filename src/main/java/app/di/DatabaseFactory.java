/*
 * Yields a ClipboardHelper as a Dagger factory. get() reads the Application from its provider and
 * passes it to the static provideDatabase, which returns AppModule.provideClipboardHelper's result
 * after a Preconditions.checkNotNull check.
 */
package app.di;

import android.app.Application;

import butterknife.internal.Utils$1;

import app.history.clipboard.ClipboardHelper;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<ClipboardHelper> {
  public final Provider<Application> applicationProvider;

  public DatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardHelper get() {
    return provideDatabase(applicationProvider.get());
  }

  public static DatabaseFactory create(Provider<Application> applicationProvider) {
    return new DatabaseFactory(applicationProvider);
  }

  /**
   * The method is static, so it can be called without a factory instance. Despite its name, it
   * returns the ClipboardHelper built by AppModule.
   */
  public static ClipboardHelper provideDatabase(Application application) {
    ClipboardHelper proxyResult = Preconditions.checkNotNull(AppModule.provideClipboardHelper(application), Utils$1.indexOf(34, ""));
    return (ClipboardHelper) proxyResult;
  }
}
