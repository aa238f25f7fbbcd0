package app.inject;

import app.dao.CategoryDao;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.b_2;
import app.lazy.d_2;

import javax.inject.Provider;

public final class CatalogRepositoryFactory2 implements b_2<CategoryDao> {

    public final Provider<CatalogDatabase> databaseProvider;

    public CatalogRepositoryFactory2(Provider<CatalogDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static CatalogRepositoryFactory2 create(Provider<CatalogDatabase> databaseProvider) {
        return new CatalogRepositoryFactory2(databaseProvider);
    }

    public static CategoryDao provideRepository(CatalogDatabase database) {
        CategoryDao categoryDao = AppModule.provideCatalogItemDao(database);
        d_2.a(categoryDao, ColorGenerator$1.lastIndexOf("", 6, 59));
        return categoryDao;
    }

    @Override
    public CategoryDao get() {
        return provideRepository(databaseProvider.get());
    }
}
