package app.inject;

import butterknife.ButterKnife$1;

import app.di.AppExecutors;
import app.data.local.ItemDao;
import app.items.repository.ItemRepository;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Factory<ItemRepository> {
  public final Provider<ItemDao> daoProvider;

  public final Provider<AppExecutors> sourceProvider;

  public CartRepositoryFactory(
      final Provider<ItemDao> daoProvider, final Provider<AppExecutors> sourceProvider) {
    this.daoProvider = daoProvider;
    this.sourceProvider = sourceProvider;
  }

  public static CartRepositoryFactory create(
      final Provider<ItemDao> daoProvider, final Provider<AppExecutors> sourceProvider) {
    return new CartRepositoryFactory(daoProvider, sourceProvider);
  }

  public static ItemRepository provideCartRepository(final ItemDao dao, final AppExecutors source) {
    return Preconditions.checkNotNull(AppModule.provideCartRepository(dao, source), ButterKnife$1.concat("", -45));
  }

  @Override
  public ItemRepository get() {
    return provideCartRepository(daoProvider.get(), sourceProvider.get());
  }
}
