/*
 * Fills three fields of a ProductViewModel: cartSource with a PaymentViewModel, executors with
 * AppExecutors and controller with a CartController. Each stored provider is read once per
 * injectMembers call and its value passed to a static setter.
 */
package app.mpos.core.store.product;

import app.cart.data.CartController;
import app.cart.model.ProductViewModel;
import app.di.AppExecutors;

import c.c.d.b2.payment.PaymentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductViewModelMembersInjector implements MembersInjector<ProductViewModel> {
  private final Provider<PaymentViewModel> cartSourceProvider;
  private final Provider<AppExecutors> executorsProvider;
  private final Provider<CartController> controllerProvider;

  public ProductViewModelMembersInjector(Provider<PaymentViewModel> cartSourceProvider,
      Provider<AppExecutors> executorsProvider, Provider<CartController> controllerProvider) {
    this.cartSourceProvider = cartSourceProvider;
    this.executorsProvider = executorsProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ProductViewModel instance) {
    injectPaymentViewModel(instance, cartSourceProvider.get());
    injectAppExecutors(instance, executorsProvider.get());
    injectCartController(instance, controllerProvider.get());
  }

  /**
   * Named after the type it takes, not the field: the PaymentViewModel is written to cartSource,
   * so searching for the field name finds only the assignment below.
   */
  public static void injectPaymentViewModel(ProductViewModel instance,
      PaymentViewModel cartSource) {
    instance.cartSource = cartSource;
  }

  public static void injectAppExecutors(ProductViewModel instance, AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectCartController(ProductViewModel instance, CartController controller) {
    instance.controller = controller;
  }
}
