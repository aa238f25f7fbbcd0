/*
 * Supplies a ProductCategoryDao for injection. Each get() takes a CatalogDatabase from
 * databaseProvider and passes it to AppModule.provideCatalogTagDao, then null-checks the result.
 */
package app.inject;

import butterknife.ButterKnife$1;

import app.dao.ProductCategoryDao;

import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CatalogRepositoryFactory implements Factory<ProductCategoryDao> {
  public final Provider<CatalogDatabase> databaseProvider;

  public CatalogRepositoryFactory(Provider<CatalogDatabase> databaseProvider) {

    this.databaseProvider = databaseProvider;
  }

  public static CatalogRepositoryFactory create(Provider<CatalogDatabase> databaseProvider) {
    return new CatalogRepositoryFactory(databaseProvider);
  }

  public static ProductCategoryDao provideRepository(CatalogDatabase database) {
    ProductCategoryDao result = AppModule.provideCatalogTagDao(database);
    Preconditions.checkNotNull(result, ButterKnife$1.concat("", -73));
    return result;
  }

  @Override
  public ProductCategoryDao get() {
      // The factory keeps no DAO or database of its own, so every call asks the provider again.
      return provideRepository(databaseProvider.get());
  }
}
