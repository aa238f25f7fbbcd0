package app.inject;

import app.util.PreferenceStore;

import com.mirelor.mpos2.transaction.HvtPaymentMethodFragment;

import dagger.MembersInjector;

public final class HvtPaymentMethodFragmentMembersInjector
    implements MembersInjector<HvtPaymentMethodFragment> {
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
