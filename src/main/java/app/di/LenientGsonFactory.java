/*
 * A second stateless Gson factory, shared through INSTANCE. It draws from AppModule.provideGson
 * rather than provideDefaultGson, so its Gson may differ from the one GsonFactory supplies.
 */
package app.di;

import c.a.a.a_2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import app.lazy.Preconditions;

public final class LenientGsonFactory implements Factory<Gson> {
  public static final LenientGsonFactory INSTANCE = new LenientGsonFactory();

  public static LenientGsonFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    Gson proxyResult = Preconditions.checkNotNull(AppModule.provideGson(), a_2.a("", 46, -14));
    return (Gson) proxyResult;
  }
}
