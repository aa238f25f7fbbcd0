/*
 * Builds a CatalogDao for injection from an ItemRepository and a SettingsStore by delegating to
 * AppModule.provideTransactions. get() takes one value from each provider at call time and passes
 * both to the static provideCatalogDao, which hands the module's result to
 * Preconditions.checkNotNull before returning it.
 */
package app.inject;

import butterknife.internal.Utils$1;

import app.settings2.SettingsStore;
import app.items.repository.ItemRepository;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CatalogDaoFactory implements Factory<CatalogDao> {
  public final Provider<ItemRepository> itemRepositoryProvider;

  public final Provider<SettingsStore> settingsProvider;

  public CatalogDaoFactory(Provider<ItemRepository> itemRepositoryProvider,
      Provider<SettingsStore> settingsProvider) {
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CatalogDao get() {
    // Both providers are asked again on every call, so whether callers share one CatalogDao
    // depends on the providers passed in, not on this factory.
    return provideCatalogDao(itemRepositoryProvider.get(), settingsProvider.get());
  }

  public static CatalogDaoFactory create(Provider<ItemRepository> itemRepositoryProvider,
      Provider<SettingsStore> settingsProvider) {
    return new CatalogDaoFactory(itemRepositoryProvider, settingsProvider);
  }

  public static CatalogDao provideCatalogDao(ItemRepository itemRepository,
      SettingsStore settings) {
    CatalogDao catalogDao = AppModule.provideTransactions(itemRepository, settings);
    // The message argument is built at run time by Utils$1.indexOf and is only used by the null
    // check.
    Preconditions.checkNotNull(catalogDao, Utils$1.indexOf(-33, ""));
    return catalogDao;
  }
}
