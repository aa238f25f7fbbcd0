/*
 * Dagger members injector that sets CartViewModel's repository field from a provider;
 * injectMembers asks the provider for one instance on each call and hands it to the static
 * injectRepository.
 */
package app.cart;

import c.c.d.b2.payment.PaymentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartViewModelMembersInjector implements MembersInjector<CartViewModel> {
  private final Provider<PaymentViewModel> repositoryProvider;

  public CartViewModelMembersInjector(Provider<PaymentViewModel> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CartViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CartViewModel instance, PaymentViewModel repository) {
    instance.repository = repository;
  }
}
