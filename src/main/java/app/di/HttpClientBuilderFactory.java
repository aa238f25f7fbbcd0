/*
 * Turns an Interceptor array into an OkHttpClient.Builder as a Dagger factory. Its input type
 * matches InterceptorsFactory's output, and its output feeds HttpClientFactory, which makes it the
 * middle step of the HTTP client chain.
 */
package app.di;

import butterknife.ButterKnife$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final Provider<Interceptor[]> interceptorsProvider;

  public HttpClientBuilderFactory(Provider<Interceptor[]> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideHttpClientBuilder(interceptorsProvider.get());
  }

  public static HttpClientBuilderFactory create(Provider<Interceptor[]> interceptorsProvider) {
    return new HttpClientBuilderFactory(interceptorsProvider);
  }

  /**
   * Only the returned builder goes through checkNotNull. The interceptor array is passed to
   * AppModule.provideOkHttpClientBuilder as received.
   */
  public static OkHttpClient.Builder provideHttpClientBuilder(Interceptor[] interceptors) {
    OkHttpClient.Builder proxyResult = Preconditions.checkNotNull(AppModule.provideOkHttpClientBuilder(interceptors), ButterKnife$1.concat("", 107));
    return (OkHttpClient.Builder) proxyResult;
  }
}
