package app.inject;

import app.util.PreferenceStore;

import com.mirelor.mpos2.transaction.HvtFragment;

import dagger.MembersInjector;

public final class HvtFragmentMembersInjector implements MembersInjector<HvtFragment> {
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
