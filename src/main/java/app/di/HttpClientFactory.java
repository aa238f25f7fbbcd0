/*
 * Turns an OkHttpClient.Builder into an OkHttpClient as a Dagger factory, using
 * AppModule.provideOkHttpClient and checking the result with Preconditions.checkNotNull.
 */
package app.di;

import butterknife.internal.Constants$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<OkHttpClient.Builder> builderProvider;

  public HttpClientFactory(Provider<OkHttpClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // builderProvider is asked again on every get(), so the client is built from whatever builder,
    // and thus whatever interceptors, that provider currently supplies.
    return provideHttpClient(builderProvider.get());
  }

  public static HttpClientFactory create(Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpClientFactory(builderProvider);
  }

  public static OkHttpClient provideHttpClient(OkHttpClient.Builder builder) {
    OkHttpClient proxyResult = Preconditions.checkNotNull(AppModule.provideOkHttpClient(builder), Constants$1.valueOf(90, ""));
    return (OkHttpClient) proxyResult;
  }
}
