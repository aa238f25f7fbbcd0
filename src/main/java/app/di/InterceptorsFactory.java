/*
 * Dagger factory that turns an Application into the Interceptor array consumed by
 * HttpClientBuilderFactory.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorsFactory implements Factory<Interceptor[]> {
  public final Provider<Application> applicationProvider;

  public InterceptorsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Interceptor[] get() {
    return provideInterceptors(applicationProvider.get());
  }

  public static InterceptorsFactory create(Provider<Application> applicationProvider) {
    return new InterceptorsFactory(applicationProvider);
  }

  public static Interceptor[] provideInterceptors(Application application) {
    // Unlike its neighbouring factories, this method returns AppModule.provideDebugInterceptors's
    // result directly, with no checkNotNull step.
    return AppModule.provideDebugInterceptors(application);
  }
}
