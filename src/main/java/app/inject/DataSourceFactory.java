/*
 * Builds a CartController from a CatalogRemote and a CartRepository. Each get call reads both
 * providers in that order, passes the values to AppModule.provideProductRepository, and returns
 * the controller after Preconditions.checkNotNull. No instance is kept, so every get asks the
 * module again.
 */
package app.inject;

import app.cart.data.CartController;
import app.cart.data.CartRepository;
import app.cart.data.CatalogRemote;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<CartController> {
  /**
   * repositoryProvider yields the CatalogRemote, which is passed first, and serviceProvider yields
   * the CartRepository, which is passed second. The provider types differ, so the compiler rejects
   * a mix-up.
   */
  public final Provider<CatalogRemote> repositoryProvider;

  public final Provider<CartRepository> serviceProvider;

  public DataSourceFactory(
      Provider<CatalogRemote> repositoryProvider, Provider<CartRepository> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CartController get() {
    return provideModel(repositoryProvider.get(), serviceProvider.get());
  }

  public static DataSourceFactory create(
      Provider<CatalogRemote> repositoryProvider, Provider<CartRepository> serviceProvider) {
    return new DataSourceFactory(repositoryProvider, serviceProvider);
  }

  public static CartController provideModel(CatalogRemote repository, CartRepository service) {
    CartController controller = AppModule.provideProductRepository(repository, service);
    Preconditions.checkNotNull(controller, ColorGenerator$1.lastIndexOf("", 91, 30));
    return controller;
  }
}
