/*
 * Builds the device chain for Dagger: provideConnector makes a SamsungSecureElementProvider serve
 * as the AppComponent, and provideGateway wraps that component in a DeviceConfig.
 */
package app.di;

import android.app.Application;

import app.device.DeviceConfig;
import app.device.AppComponent;
import app.secure.samsung.SamsungSecureElementProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ServiceModule {
  @Provides
  @Singleton
  public static DeviceConfig provideGateway(AppComponent connector) {
    return new DeviceConfig(connector);
  }

  @Provides
  @Singleton
  public static AppComponent provideConnector(Application application) {
    return new SamsungSecureElementProvider(application);
  }
}
