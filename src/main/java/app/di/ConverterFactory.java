/*
 * Produces Retrofit's Converter.Factory as a Dagger factory. get() obtains a Gson from its
 * provider and passes it to AppModule.provideJsonConverterFactory, checking the result with
 * Preconditions.checkNotNull.
 */
package app.di;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.Gson;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ConverterFactory implements Factory<Converter.Factory> {
  public final Provider<Gson> gsonProvider;

  public ConverterFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // The Gson is fetched on every get(), so the converter wraps whichever Gson instance the
    // provider yields at that moment.
    return provideConverterFactory(gsonProvider.get());
  }

  public static ConverterFactory create(Provider<Gson> gsonProvider) {
    return new ConverterFactory(gsonProvider);
  }

  public static Converter.Factory provideConverterFactory(Gson gson) {
    Converter.Factory proxyResult = Preconditions.checkNotNull(AppModule.provideJsonConverterFactory(gson), BuildConfig$1.equals(54, 24, ""));
    return (Converter.Factory) proxyResult;
  }
}
