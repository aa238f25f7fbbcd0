/*
 * Builds a PageDao on each get() by taking a database from the provider and passing it to the app
 * module's stock-DAO method. The static create and provideDao let callers make the factory or the
 * DAO without an instance.
 */
package app.inject;

import butterknife.ButterKnife$1;

import app.dao.PageDao;

import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class PageDaoFactory implements Factory<PageDao> {
  public final Provider<CatalogDatabase> databaseProvider;

  public PageDaoFactory(Provider<CatalogDatabase> databaseProvider) {

    this.databaseProvider = databaseProvider;
  }

  public static PageDaoFactory create(Provider<CatalogDatabase> databaseProvider) {
    return new PageDaoFactory(databaseProvider);
  }

  public static PageDao provideDao(CatalogDatabase database) {
    PageDao result = AppModule.provideCatalogStockDao(database);
    // The module's result goes through a null check with a message before it is returned.
    Preconditions.checkNotNull(result, ButterKnife$1.concat("", 97));
    return result;
  }

  @Override
  public PageDao get() {
      // The provider is asked again on every call, so nothing is cached here.
      return provideDao(databaseProvider.get());
  }
}
