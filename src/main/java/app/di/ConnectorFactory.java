/*
 * Builds an AppComponent from an Application as a Dagger factory. get() takes the application from
 * its provider and hands it to ServiceModule.provideConnector, and the result passes through
 * Preconditions.checkNotNull.
 */
package app.di;

import android.app.Application;

import butterknife.ViewCollections$1;

import app.device.AppComponent;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class ConnectorFactory implements Factory<AppComponent> {
  public final Provider<Application> applicationProvider;

  public ConnectorFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppComponent get() {
    return provideConnector(applicationProvider.get());
  }

  public static ConnectorFactory create(Provider<Application> applicationProvider) {
    return new ConnectorFactory(applicationProvider);
  }

  public static AppComponent provideConnector(Application application) {
    AppComponent proxyResult = Preconditions.checkNotNull(ServiceModule.provideConnector(application), ViewCollections$1.substring("", 38));
    return (AppComponent) proxyResult;
  }
}
