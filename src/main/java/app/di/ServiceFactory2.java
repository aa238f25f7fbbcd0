/*
 * Factory for AnalyticsTracker: get() reads the Application from its provider and passes it to
 * AppModule.provideNetworkMonitor, which builds a new tracker on each call; DaggerAppComponent
 * uses it for monitorProvider, which backs every AnalyticsTracker getter.
 */
package app.di;

import android.app.Application;

import app.login.AnalyticsTracker;

import butterknife.internal.DebouncingOnClickListener$1;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory2 implements Factory<AnalyticsTracker> {
  public final Provider<Application> applicationProvider;

  public ServiceFactory2(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideNetworkMonitor(applicationProvider.get());
  }

  public static ServiceFactory2 create(Provider<Application> applicationProvider) {
    return new ServiceFactory2(applicationProvider);
  }

  public static AnalyticsTracker provideNetworkMonitor(Application application) {
    AnalyticsTracker networkMonitor = AppModule.provideNetworkMonitor(application);
    // A null result becomes a NullPointerException with a message from a helper call, so get()
    // never returns null.
    if (networkMonitor == null) {
      throw new NullPointerException(DebouncingOnClickListener$1.endsWith(2331, 65, ""));
    }
    return networkMonitor;
  }
}
