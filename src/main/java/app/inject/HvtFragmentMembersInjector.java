/*
 * Fills three public fields of an HvtFragment from providers. injectMembers reads each provider
 * once per call and assigns its value through a static setter. injectPrinter sets preferences,
 * injectAppState sets paymentFlow and injectSession sets transactionManager. Because the setters
 * are static, generated component code can set a single field without holding this injector.
 */
package app.inject;

import app.util.PreferenceStore;

import com.mirelor.mpos2.transaction.HvtFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HvtFragmentMembersInjector implements MembersInjector<HvtFragment> {
  private final Provider<PreferenceStore> preferencesProvider;
  private final Provider<FlowNavigator> paymentFlowProvider;
  private final Provider<CatalogDao> transactionManagerProvider;

  public HvtFragmentMembersInjector(Provider<PreferenceStore> preferencesProvider,
      Provider<FlowNavigator> paymentFlowProvider, Provider<CatalogDao> transactionManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.paymentFlowProvider = paymentFlowProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  /**
   * Each provider's get is called once per injection, in field order, so a provider that builds
   * new objects gives this fragment instances of its own.
   */
  @Override
  public void injectMembers(HvtFragment instance) {
    injectPrinter(instance, preferencesProvider.get());
    injectAppState(instance, paymentFlowProvider.get());
    injectSession(instance, transactionManagerProvider.get());
  }

  public static void injectPrinter(HvtFragment instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppState(HvtFragment instance, FlowNavigator paymentFlow) {
    instance.paymentFlow = paymentFlow;
  }

  public static void injectSession(HvtFragment instance, CatalogDao transactionManager) {
    instance.transactionManager = transactionManager;
  }
}
