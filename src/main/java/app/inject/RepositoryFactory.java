/*
 * Supplies a CatalogRemote built from a CatalogApi. get pulls the API from settingsProvider, hands
 * it to AppModule.provideProductSource, and returns the result after Preconditions.checkNotNull.
 * Nothing is cached, so each get asks the module again.
 */
package app.inject;

import app.api.service.CatalogApi;
import app.cart.data.CatalogRemote;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import support.text.codec.StringDecryptor;

public final class RepositoryFactory implements Factory<CatalogRemote> {
  public final Provider<CatalogApi> settingsProvider;

  public RepositoryFactory(Provider<CatalogApi> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CatalogRemote get() {
    return provideRepository(settingsProvider.get());
  }

  public static RepositoryFactory create(Provider<CatalogApi> settingsProvider) {
    return new RepositoryFactory(settingsProvider);
  }

  /**
   * Static, so component code holding a CatalogApi can skip the provider.
   */
  public static CatalogRemote provideRepository(CatalogApi api) {
    CatalogRemote remote = AppModule.provideProductSource(api);
    Preconditions.checkNotNull(remote, StringDecryptor.decode(53, 4, ""));
    return remote;
  }
}
