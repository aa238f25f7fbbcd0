package app.inject;

import butterknife.ButterKnife$1;

import app.dao.PageDao;

import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CatalogDaoFactory implements Factory<PageDao> {
  public final Provider<CatalogDatabase> databaseProvider;

  public CatalogDaoFactory(Provider<CatalogDatabase> databaseProvider) {

    this.databaseProvider = databaseProvider;
  }

  public static CatalogDaoFactory create(Provider<CatalogDatabase> databaseProvider) {
    return new CatalogDaoFactory(databaseProvider);
  }

  public static PageDao provideDao(CatalogDatabase database) {
    PageDao result = AppModule.provideCatalogStockDao(database);
    Preconditions.checkNotNull(result, ButterKnife$1.concat("", 97));
    return result;
  }

  @Override
  public PageDao get() {
      return provideDao(databaseProvider.get());
  }
}
