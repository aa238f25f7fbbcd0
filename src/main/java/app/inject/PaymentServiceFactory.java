/*
 * Builds a CartRepository from an AppExecutors instance and four DAOs: ProductDao, CategoryDao,
 * PageDao and ProductCategoryDao. get reads the five providers in declaration order and passes the
 * values by position to AppModule.provideCatalogRepository. The result is returned after
 * Preconditions.checkNotNull. The constructor and create take the providers in that same order,
 * and all five types differ, so an argument mix-up does not compile.
 */
package app.inject;

import app.cart.data.CartRepository;
import app.dao.CategoryDao;
import app.dao.PageDao;
import app.dao.ProductCategoryDao;
import app.dao.ProductDao;
import app.di.AppExecutors;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import support.text.StringHelper;

public final class PaymentServiceFactory implements Factory<CartRepository> {
  /**
   * sessionProvider yields AppExecutors, listenerProvider ProductDao, configProvider CategoryDao,
   * clientProvider PageDao and storeProvider ProductCategoryDao. Read the types, not the names,
   * when wiring.
   */
  public final Provider<AppExecutors> sessionProvider;

  public final Provider<ProductDao> listenerProvider;

  public final Provider<CategoryDao> configProvider;

  public final Provider<PageDao> clientProvider;

  public final Provider<ProductCategoryDao> storeProvider;

  public PaymentServiceFactory(
      Provider<AppExecutors> sessionProvider,
      Provider<ProductDao> listenerProvider,
      Provider<CategoryDao> configProvider,
      Provider<PageDao> clientProvider,
      Provider<ProductCategoryDao> storeProvider) {
    this.sessionProvider = sessionProvider;
    this.listenerProvider = listenerProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CartRepository get() {
    // Every call pulls fresh values from all five providers. A provider that creates new DAOs
    // therefore gives each repository its own set.
    return provideService(
        sessionProvider.get(),
        listenerProvider.get(),
        configProvider.get(),
        clientProvider.get(),
        storeProvider.get());
  }

  public static PaymentServiceFactory create(
      Provider<AppExecutors> sessionProvider,
      Provider<ProductDao> listenerProvider,
      Provider<CategoryDao> configProvider,
      Provider<PageDao> clientProvider,
      Provider<ProductCategoryDao> storeProvider) {
    return new PaymentServiceFactory(
        sessionProvider, listenerProvider, configProvider, clientProvider, storeProvider);
  }

  /**
   * Static entry point for code that already holds the five values. The parameter names follow the
   * provider fields, so session is the AppExecutors and store is the ProductCategoryDao.
   */
  public static CartRepository provideService(
      AppExecutors session,
      ProductDao listener,
      CategoryDao config,
      PageDao client,
      ProductCategoryDao store) {
    CartRepository repository =
        AppModule.provideCatalogRepository(session, listener, config, client, store);
    Preconditions.checkNotNull(repository, StringHelper.decode("", 36, 4));
    return repository;
  }
}
