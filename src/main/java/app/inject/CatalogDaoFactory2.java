/*
 * Supplies a ProductDao. Each get call takes a CatalogDatabase from the held provider, passes it
 * to AppModule.provideCatalogDao, and hands the result to Preconditions.checkNotNull before
 * returning it.
 */
package app.inject;

import butterknife.internal.DebouncingOnClickListener$1;

import app.dao.ProductDao;

import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CatalogDaoFactory2 implements Factory<ProductDao> {
  public final Provider<CatalogDatabase> databaseProvider;

  public CatalogDaoFactory2(Provider<CatalogDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductDao get() {
    return provideDao(databaseProvider.get());
  }

  public static CatalogDaoFactory2 create(Provider<CatalogDatabase> databaseProvider) {
    return new CatalogDaoFactory2(databaseProvider);
  }

  /**
   * Static, so callers that already hold a database can get a DAO without a provider. Nothing is
   * cached, so each call asks the module again.
   */
  public static ProductDao provideDao(CatalogDatabase database) {
    ProductDao dao = AppModule.provideCatalogDao(database);
    Preconditions.checkNotNull(dao, DebouncingOnClickListener$1.endsWith(5, 96, ""));
    return dao;
  }
}
