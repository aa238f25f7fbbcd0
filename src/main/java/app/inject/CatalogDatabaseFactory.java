/*
 * Supplies a CatalogDatabase. Each get call pulls the Application from its provider and hands it
 * to AppModule.provideCatalogDatabase, and the result goes through Preconditions.checkNotNull
 * before it is returned. No instance is kept in this class, so any reuse of the database is left
 * to the module or to the component that calls this factory.
 */
package app.inject;

import android.app.Application;

import butterknife.internal.Utils$1;

import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CatalogDatabaseFactory implements Factory<CatalogDatabase> {
  public final Provider<Application> applicationProvider;

  public CatalogDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CatalogDatabase get() {
    return provideCatalogDatabase(applicationProvider.get());
  }

  public static CatalogDatabaseFactory create(Provider<Application> applicationProvider) {
    return new CatalogDatabaseFactory(applicationProvider);
  }

  /**
   * Static, so component code can build the database directly from an Application it already
   * holds.
   */
  public static CatalogDatabase provideCatalogDatabase(Application application) {
    CatalogDatabase database = AppModule.provideCatalogDatabase(application);
    Preconditions.checkNotNull(database, Utils$1.indexOf(123, ""));
    return database;
  }
}
