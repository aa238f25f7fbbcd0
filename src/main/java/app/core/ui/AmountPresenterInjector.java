/*
 * Dagger members injector for AmountPresenter: it keeps one provider per injected field, and
 * injectMembers pulls a value from each and assigns it straight to the presenter's public fields.
 * The static inject methods each set one field for callers that already hold the value. Two
 * providers supply EventBus, so the constructor slot each one is passed in is the only thing that
 * decides which bus ends up in uiBus and which in taskBus.
 */
package app.core.ui;

import app.di.NavigationState;
import app.inject.CatalogDao;
import app.inject.FlowNavigator;

import com.mirelor.mpos2.MposApplication;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AmountPresenterInjector implements MembersInjector<AmountPresenter> {
  private final Provider<MposApplication> applicationProvider;

  private final Provider<NavigationState> appConfigProvider;

  private final Provider<FlowNavigator> deviceStateProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<EventBus> taskBusProvider;

  private final Provider<EventBus> uiBusProvider;

  private final Provider<CatalogDao> transactionProvider;

  /**
   * Argument order matters here: taskBusProvider and uiBusProvider have the same type, so swapping
   * them still compiles but crosses the two buses.
   */
  public AmountPresenterInjector(Provider<MposApplication> applicationProvider,
      Provider<NavigationState> appConfigProvider,
      Provider<FlowNavigator> deviceStateProvider,
      Provider<ExecutorService> executorProvider,
      Provider<EventBus> taskBusProvider,
      Provider<EventBus> uiBusProvider,
      Provider<CatalogDao> transactionProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.deviceStateProvider = deviceStateProvider;
    this.executorProvider = executorProvider;
    this.taskBusProvider = taskBusProvider;
    this.uiBusProvider = uiBusProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public void injectMembers(AmountPresenter instance) {
    instance.application = this.applicationProvider.get();
    instance.appConfig = this.appConfigProvider.get();
    instance.deviceState = this.deviceStateProvider.get();
    instance.executor = this.executorProvider.get();
    instance.taskBus = this.taskBusProvider.get();
    instance.uiBus = this.uiBusProvider.get();
    instance.transaction = this.transactionProvider.get();
  }

  /**
   * Each static setter bypasses the providers, writes one field and leaves the others as they are.
   */
  public static void injectDeviceState(AmountPresenter instance,
      FlowNavigator deviceState) {
    instance.deviceState = deviceState;
  }

  public static void injectTransaction(AmountPresenter instance,
      CatalogDao transaction) {
    instance.transaction = transaction;
  }

  public static void injectAppConfig(AmountPresenter instance,
      NavigationState appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectApplication(AmountPresenter instance,
      MposApplication application) {
    instance.application = application;
  }

  public static void injectExecutor(AmountPresenter instance,
      ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectUiBus(AmountPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(AmountPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
