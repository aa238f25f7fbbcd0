package app.inject;

import app.api.service.CatalogApi;
import app.cart.data.CatalogRemote;

import app.lazy.b_2;
import app.lazy.d_2;

import javax.inject.Provider;

import support.text.codec.StringDecryptor;

public final class RepositoryFactory implements b_2<CatalogRemote> {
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

  public static CatalogRemote provideRepository(CatalogApi api) {
    CatalogRemote remote = AppModule.provideProductSource(api);
    d_2.a(remote, StringDecryptor.decode(53, 4, ""));
    return remote;
  }
}
