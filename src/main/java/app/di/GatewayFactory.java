/*
 * Wraps an AppComponent in a DeviceConfig as a Dagger factory. get() takes the component from
 * connectorProvider and passes it to ServiceModule.provideGateway, checking the result with
 * Preconditions.checkNotNull.
 */
package app.di;

import c.a.a.a_2;

import app.device.AppComponent;
import app.device.DeviceConfig;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class GatewayFactory implements Factory<DeviceConfig> {
  public final Provider<AppComponent> connectorProvider;

  public GatewayFactory(Provider<AppComponent> connectorProvider) {
    this.connectorProvider = connectorProvider;
  }

  @Override
  public DeviceConfig get() {
    return provideGateway(connectorProvider.get());
  }

  public static GatewayFactory create(Provider<AppComponent> connectorProvider) {
    return new GatewayFactory(connectorProvider);
  }

  public static DeviceConfig provideGateway(AppComponent connector) {
    DeviceConfig proxyResult = Preconditions.checkNotNull(ServiceModule.provideGateway(connector), a_2.a("", 78, 250));
    return (DeviceConfig) proxyResult;
  }
}
