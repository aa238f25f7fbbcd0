/*
 * Stateless Dagger factory, shared through INSTANCE, that returns AppModule.provideDefaultGson's
 * Gson after a Preconditions.checkNotNull check.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import app.lazy.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  public static final GsonFactory INSTANCE = new GsonFactory();

  public static GsonFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    Gson proxyResult = Preconditions.checkNotNull(AppModule.provideDefaultGson(), c.a.a.b.b_2.a(99, 31, ""));
    return (Gson) proxyResult;
  }
}
