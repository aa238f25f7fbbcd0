package app.inject;

import android.app.Application;

import butterknife.internal.Utils$1;

import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;

import app.lazy.b_2;
import app.lazy.d_2;

import javax.inject.Provider;

public final class CatalogDatabaseFactory implements b_2<CatalogDatabase> {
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

  public static CatalogDatabase provideCatalogDatabase(Application application) {
    CatalogDatabase database = AppModule.provideCatalogDatabase(application);
    d_2.a(database, Utils$1.indexOf(123, ""));
    return database;
  }
}
