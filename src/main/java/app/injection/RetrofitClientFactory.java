/*
 * Provides GeocodeViewModel to Dagger from an AppExecutors, an OkHttpClient and a Retrofit
 * Converter.Factory. All three are resolved from their providers on each get and passed to
 * AppModule.provideRetrofitClient through proxyProvideRetrofitClient.
 */
package app.injection;

import butterknife.internal.Utils$1;

import app.di.AppExecutors;
import app.places.viewmodel.GeocodeViewModel;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class RetrofitClientFactory implements Factory<GeocodeViewModel> {
    public final Provider<AppExecutors> executorsProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * The module method expects these two under the names DefaultOkHttpClient and
     * DefaultJsonConverterFactory; the providers here carry no qualifier themselves.
     */
    public final Provider<Converter.Factory> converterFactoryProvider;

    public RetrofitClientFactory(Provider<AppExecutors> executorsProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
        this.executorsProvider = executorsProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public GeocodeViewModel get() {
        return proxyProvideRetrofitClient(this.executorsProvider.get(), this.okHttpClientProvider.get(), this.converterFactoryProvider.get());
    }

    public static RetrofitClientFactory create(Provider<AppExecutors> executorsProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
        return new RetrofitClientFactory(executorsProvider, okHttpClientProvider, converterFactoryProvider);
    }

    public static GeocodeViewModel proxyProvideRetrofitClient(AppExecutors executors, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        // Unlike the sibling factories, this keeps the result in a local, checks it and returns
        // the local itself. The value checkNotNull returns is discarded, so no cast is needed.
        GeocodeViewModel retrofitClient = AppModule.provideRetrofitClient(executors, okHttpClient, converterFactory);
        Preconditions.checkNotNull(retrofitClient, Utils$1.indexOf(6, ""));
        return retrofitClient;
    }
}
