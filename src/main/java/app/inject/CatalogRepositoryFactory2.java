/*
 * Produces a CategoryDao from a CatalogDatabase. get() reads the database provider and delegates
 * to the static provideRepository. provideRepository asks AppModule.provideCatalogItemDao for the
 * DAO and passes it through Preconditions.checkNotNull before returning it.
 */
package app.inject;

import app.dao.CategoryDao;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CatalogRepositoryFactory2 implements Factory<CategoryDao> {

    public final Provider<CatalogDatabase> databaseProvider;

    public CatalogRepositoryFactory2(Provider<CatalogDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static CatalogRepositoryFactory2 create(Provider<CatalogDatabase> databaseProvider) {
        return new CatalogRepositoryFactory2(databaseProvider);
    }

    public static CategoryDao provideRepository(CatalogDatabase database) {
        CategoryDao categoryDao = AppModule.provideCatalogItemDao(database);
        Preconditions.checkNotNull(categoryDao, ColorGenerator$1.lastIndexOf("", 6, 59));
        return categoryDao;
    }

    @Override
    public CategoryDao get() {
        // Each call reads the provider again and asks AppModule again; no DAO is kept.
        return provideRepository(databaseProvider.get());
    }
}
