/*
 * Fills the preferences, paymentFlow and transactionManager fields of an HvtPaymentMethodFragment.
 * injectMembers reads each provider once and assigns the value through a static setter. The
 * assignments are the same as for HvtFragment: injectPrinter sets preferences, injectAppState sets
 * paymentFlow and injectSession sets transactionManager.
 */
package app.inject;

import app.util.PreferenceStore;

import com.mirelor.mpos2.transaction.HvtPaymentMethodFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HvtPaymentMethodFragmentMembersInjector
    implements MembersInjector<HvtPaymentMethodFragment> {
  private final Provider<PreferenceStore> preferencesProvider;
  private final Provider<FlowNavigator> paymentFlowProvider;
  private final Provider<CatalogDao> transactionManagerProvider;

  public HvtPaymentMethodFragmentMembersInjector(Provider<PreferenceStore> preferencesProvider,
      Provider<FlowNavigator> paymentFlowProvider, Provider<CatalogDao> transactionManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.paymentFlowProvider = paymentFlowProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  /**
   * The three values are read and assigned in a fixed order. Each call fetches new values from the
   * providers, so injecting the same fragment twice overwrites all three fields.
   */
  @Override
  public void injectMembers(HvtPaymentMethodFragment instance) {
    injectPrinter(instance, preferencesProvider.get());
    injectAppState(instance, paymentFlowProvider.get());
    injectSession(instance, transactionManagerProvider.get());
  }

  public static void injectPrinter(HvtPaymentMethodFragment instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppState(HvtPaymentMethodFragment instance, FlowNavigator paymentFlow) {
    instance.paymentFlow = paymentFlow;
  }

  public static void injectSession(HvtPaymentMethodFragment instance, CatalogDao transactionManager) {
    instance.transactionManager = transactionManager;
  }
}
