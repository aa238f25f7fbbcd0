/*
 * Fills the seven @Inject fields of a BaseAmountPresenter, or of any subclass, because the
 * presenter is abstract and is taken here by its base type. injectMembers reads each provider once
 * and passes the value to a static setter that assigns one public field. refresh and both
 * setAmount methods read transaction, uiBus and executor. injectMembers therefore has to run
 * before any of them, or those calls throw NullPointerException.
 */
package app.mpos.di.core;

import app.di.NavigationState;
import app.inject.CatalogDao;
import app.inject.FlowNavigator;

import com.mirelor.mpos2.MposApplication;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseAmountPresenterInjector implements MembersInjector<BaseAmountPresenter> {
  private final Provider<EventBus> uiBusProvider;
  private final Provider<EventBus> taskBusProvider;
  private final Provider<CatalogDao> transactionProvider;
  private final Provider<MposApplication> applicationProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<NavigationState> appConfigProvider;
  private final Provider<FlowNavigator> deviceStateProvider;

  /**
   * Parameter names do not match the fields: applicationProvider fills context, appConfigProvider
   * fills navigationState, and deviceStateProvider fills deviceState with a FlowNavigator. The
   * first EventBus is the "UI" bus and the second the "Task" bus, and only their order tells them
   * apart.
   */
  public BaseAmountPresenterInjector(Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider, Provider<CatalogDao> transactionProvider,
      Provider<MposApplication> applicationProvider, Provider<ExecutorService> executorProvider,
      Provider<NavigationState> appConfigProvider, Provider<FlowNavigator> deviceStateProvider) {
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
    this.transactionProvider = transactionProvider;
    this.applicationProvider = applicationProvider;
    this.executorProvider = executorProvider;
    this.appConfigProvider = appConfigProvider;
    this.deviceStateProvider = deviceStateProvider;
  }

  @Override
  public void injectMembers(BaseAmountPresenter instance) {
    // No setter reads another field, so the order matters only for which fields are already set if
    // a provider throws.
    injectEventBus(instance, uiBusProvider.get());
    injectAsyncEventBus(instance, taskBusProvider.get());
    injectCatalogDao(instance, transactionProvider.get());
    injectMposApplication(instance, applicationProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectNavigationState(instance, appConfigProvider.get());
    injectFlowNavigator(instance, deviceStateProvider.get());
  }

  public static void injectEventBus(BaseAmountPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectAsyncEventBus(BaseAmountPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectCatalogDao(BaseAmountPresenter instance, CatalogDao transaction) {
    instance.transaction = transaction;
  }

  public static void injectMposApplication(BaseAmountPresenter instance,
      MposApplication application) {
    instance.context = application;
  }

  public static void injectExecutor(BaseAmountPresenter instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectNavigationState(BaseAmountPresenter instance,
      NavigationState appConfig) {
    instance.navigationState = appConfig;
  }

  public static void injectFlowNavigator(BaseAmountPresenter instance, FlowNavigator deviceState) {
    instance.deviceState = deviceState;
  }
}
