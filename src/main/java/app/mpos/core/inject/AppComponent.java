/*
 * Builds the object graph for the payment app and fills in the dependencies of its screens,
 * presenters, controllers and background tasks. The constructor takes an ApplicationComponent, and
 * initialize then assigns a set of javax.inject Provider fields, most of them wrapped by
 * DoubleCheck, where later providers are built from earlier ones. Each public inject overload
 * forwards to a final injectX method. That method pushes values into the target through its
 * injector helper, taking each value either from a provider field or straight from an
 * ApplicationComponent getter. Callers start from AppComponentBuilder, supply the
 * ApplicationComponent and call build. The small nested Provider classes turn single
 * ApplicationComponent getters into providers.
 */
package app.mpos.core.inject;

import android.app.Application;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.lib.text.StringHelper;
import app.lib.text.codec.StringDecryptor;
import app.api.service.CatalogApi;
import app.settings.ConfigStore;
import app.inject.CatalogDao;
import app.inject.ApplicationServiceFactory;
import app.inject.BusFactory;
import app.inject.CancelTransactionFragment;
import app.inject.CancelTransactionFragmentInjector;
import app.inject.CartDaoFactory;
import app.inject.CartDatabaseFactory;
import app.inject.CartRepositoryFactory;
import app.inject.CatalogDaoFactory;
import app.inject.CatalogDaoFactory2;
import app.inject.CatalogDatabaseFactory;
import app.inject.CatalogRepositoryFactory;
import app.inject.CatalogRepositoryFactory2;
import app.inject.ConfigActivity;
import app.inject.CustomTipFragmentInjector;
import app.inject.DataSourceFactory;
import app.inject.EventBusFactory;
import app.inject.FlowComponent;
import app.inject.FlowNavigator;
import app.inject.HvtFragmentMembersInjector;
import app.inject.HvtPaymentMethodFragmentMembersInjector;
import app.inject.ManualEntryFragment2;
import app.inject.ManualEntryFragmentInjector;
import app.inject.ManualEntryInjector;
import app.inject.PageDaoFactory;
import app.inject.PaymentGatewayMembersInjector;
import app.inject.PaymentPresenterFactory;
import app.inject.PaymentPresenterFactory2;
import app.inject.PaymentServiceFactory;
import app.inject.PaymentSessionController;
import app.inject.PaymentSessionMembersInjector;
import app.inject.PinEntryFragment;
import app.inject.PresenterMembersInjector;
import app.inject.ProcessingPresenterInjector;
import app.inject.ReaderFieldInjector;
import app.inject.ReceiptFragment;
import app.inject.ReceiptFragmentMembersInjector;
import app.inject.ReceiptPresenterInjector;
import app.inject.ReceiptService;
import app.inject.RefundController;
import app.inject.RefundControllerMembersInjector;
import app.inject.RefundFragment;
import app.inject.RepositoryFactory;
import app.inject.SaleFlowFragment;
import app.inject.SaleFlowFragmentInjector;
import app.inject.SaleFragment;
import app.inject.SaleFragmentInjector;
import app.inject.ServiceController;
import app.inject.ServiceProviderFactory;
import app.inject.SettleNowFragment;
import app.inject.SettlementController;
import app.inject.SettlementMembersInjector;
import app.inject.SignatureFragmentInjector;
import app.inject.SignatureProcessor;
import app.inject.SignatureProcessorInjector;
import app.inject.TapCardFragmentInjector;
import app.inject.TaskRunnerFactory;
import app.inject.TaskSubmitter;
import app.inject.TipFragmentMembersInjector;
import app.inject.TransactionController;
import app.inject.TransactionControllerMembersInjector;
import app.inject.TransactionFlowInjector;
import app.inject.TransactionFlowPresenter;
import app.inject.TransactionMembersInjector2;
import app.inject.TransactionPresenter;
import app.inject.TransactionPresenter2;
import app.inject.TransactionPresenterInjector;
import app.inject.TransactionProgressFragmentMembersInjector;
import app.inject.UploadService;
import app.inject.VoidActivity;
import app.inject.VoidPresenter;
import app.di.AppExecutors;
import app.mpos.core.ApplicationComponent;
import app.di.NavigationState;
import app.di.NfcCallbackFactory;
import app.di.NfcModule;
import app.login.AnalyticsTracker;
import c.c.d.b2.payment.PaymentViewModel;
import c.c.d.b2.task.ImageUploadTask;
import c.c.d.b2.task.ImageUploadTask_MembersInjector;
import c.c.d.b2.task.PaymentTask;
import c.c.d.b2.task.PaymentTask_MembersInjector;
import c.c.d.b2.task.PollingTask;
import c.c.d.b2.task.PollingTask_MembersInjector;
import c.c.d.b2.task.ReceiptTask;
import c.c.d.b2.task.ReceiptTask_MembersInjector;
import app.dao.CategoryDao;
import app.dao.PageDao;
import app.dao.ProductCategoryDao;
import app.dao.ProductDao;
import app.cart.data.CartController;
import app.cart.data.CartRepository;
import app.cart.data.CatalogRemote;
import app.cart.CartViewModel;
import app.cart.CartViewModelMembersInjector;
import app.items.repository.ItemRepository;
import app.data.local.ItemDao;
import app.cart.model.ProductViewModel;
import app.mpos.core.store.product.ProductViewModelMembersInjector;
import app.inject.AmountPresenter;
import app.core.ui.AmountPresenterInjector;
import app.core.ui.FilterView;
import app.core.ui.BaseAmountFragmentInjector;
import app.core.ui.PinPresenterInjector;
import app.core.ui.BaseScreenFragmentInjector;
import app.mpos.di.core.BaseAmountPresenter;
import app.mpos.di.core.BaseAmountPresenterInjector;
import app.settings2.SettingsStore;
import app.util.PreferenceStore;
import app.device.DeviceConfig;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.cart.CartFragment;
import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;
import com.mirelor.mpos2.cart.db.CartItemDatabase;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.CustomTipFragment;
import com.mirelor.mpos2.transaction.HvtFragment;
import com.mirelor.mpos2.transaction.HvtPaymentMethodFragment;
import com.mirelor.mpos2.transaction.ManualEntryFragment;
import com.mirelor.mpos2.transaction.SignatureFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.mirelor.mpos2.transaction.TipFragment;
import com.mirelor.mpos2.transaction.TransactionProgressFragment;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers reach this class through the FlowComponent interface. The Provider fields are public and
 * are assigned once, in initialize, during construction. Field names and supplied types do not
 * line up in an obvious way; terminalSettings, for example, supplies NavigationState. When wiring
 * a new target, choose a field by its declared type parameter rather than its name.
 */
public final class AppComponent implements FlowComponent {
  /**
   * Backed by ApplicationProvider and not wrapped in DoubleCheck, so every get calls
   * appModule.getApplication() again. Both databases and analyticsTracker are built from it.
   */
  public Provider<Application> application;
  public Provider<PreferenceStore> preferences;
  public Provider<SettingsStore> settingsStore;
  /**
   * Supplies NavigationState through TerminalSettingsProvider without caching. It reads the same
   * module getter that many inject methods call directly, so both routes give whatever
   * appModule.getNavigationState() returns at that moment.
   */
  public Provider<NavigationState> terminalSettings;
  /**
   * Not cached. It feeds taskScheduler and is also handed directly to several targets.
   */
  public Provider<ExecutorService> executorService;
  public Provider<TaskSubmitter> taskScheduler;
  /**
   * Cached PaymentViewModel built from catalogDao, paymentProcessor, taskScheduler, settings and
   * settingsStore. In this class only CartViewModel and ProductViewModel receive it.
   */
  public Provider<PaymentViewModel> transactionService;
  /**
   * Cached ItemRepository. It is returned by itemRepository() and is also one of the two inputs of
   * catalogDao.
   */
  public Provider<ItemRepository> sessionRepository;
  /**
   * Cached ServiceController built from application and eventBus. It is injected as the terminal
   * manager, navigator, retry handler or card reader, depending on the target.
   */
  public Provider<ServiceController> analyticsTracker;
  /**
   * One of two independent EventBus bindings built by different factories. Targets that take both
   * buses get this one in their UI bus or event bus slot.
   */
  public Provider<EventBus> eventBus;
  /**
   * Goes into the task bus or async bus slot of targets that take two buses. PollingTask,
   * ReceiptTask, ImageUploadTask and PaymentTask receive it as their only bus.
   */
  public Provider<EventBus> asyncEventBus;
  /**
   * Supplies AppExecutors through UserSessionProvider without caching. sessionRepository,
   * transactionService and paymentApi are built from it.
   */
  public Provider<AppExecutors> settings;
  public Provider<CartItemDatabase> cartItemDatabase;
  public Provider<ItemDao> cartDataSource;
  /**
   * The most widely injected binding, built from sessionRepository and settingsStore. Because
   * DoubleCheck holds it, every target in one component shares the same CatalogDao.
   */
  public Provider<CatalogDao> catalogDao;
  /**
   * Cached FlowNavigator built from catalogDao, terminalSettings and settingsStore. Most fragments
   * and the flow presenters receive it.
   */
  public Provider<FlowNavigator> paymentProcessor;
  /**
   * Built from ServiceProviderFactory with no inputs. Its only consumer here is networkClient.
   */
  public Provider<CatalogApi> logger;
  public Provider<CatalogRemote> networkClient;
  /**
   * A second Room-style database, separate from cartItemDatabase and built from application as
   * well. The four DAO providers below it all share this one instance.
   */
  public Provider<CatalogDatabase> catalogDatabase;
  public Provider<ProductDao> catalogApi;
  public Provider<CategoryDao> productApi;
  public Provider<PageDao> orderApi;
  public Provider<ProductCategoryDao> customerApi;
  /**
   * Cached CartRepository combining settings with the four catalog DAOs.
   */
  public Provider<CartRepository> paymentApi;
  /**
   * Cached CartController built from networkClient and paymentApi. In this class only
   * ProductViewModel receives it.
   */
  public Provider<CartController> receiptApi;
  /**
   * The source of every unscoped value. The nested providers read it through their own copy, and
   * the inject methods read it directly.
   */
  public final ApplicationComponent appModule;

  /**
   * appModule is stored before initialize runs. As a result, the inject methods that read
   * appModule directly use the same module the providers were built from.
   */
  public AppComponent(ApplicationComponent appModule) {
    this.appModule = appModule;
    initialize(appModule);
  }

  /**
   * Each call returns a new, empty builder, and builders share no state.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Scoped bindings are wrapped in DoubleCheck so each instance is created once.
  public final void initialize(final ApplicationComponent appModule) {
    // Order matters here. Each factory call receives the current value of the fields passed to it,
    // and a field read before its assignment is still null. For that reason the buses come first,
    // application is set before either database, and each provider below appears only after all of
    // its inputs.
    this.eventBus = DoubleCheck.provider(EventBusFactory.getInstance());
    this.asyncEventBus = DoubleCheck.provider(BusFactory.getInstance());
    // Not wrapped in DoubleCheck, because it only forwards to a module getter. cartItemDatabase on
    // the next line needs it already assigned.
    this.application = new ApplicationProvider(appModule);
    // This starts the cart chain: application to cartItemDatabase to cartDataSource to
    // sessionRepository, with each step consuming the field set just before it.
    this.cartItemDatabase =
        DoubleCheck.provider(CartDatabaseFactory.create(application));
    this.cartDataSource =
        DoubleCheck.provider(CartDaoFactory.create(cartItemDatabase));
    // Must be assigned before sessionRepository, whose factory takes it alongside cartDataSource.
    this.settings = new UserSessionProvider(appModule);
    this.sessionRepository =
        DoubleCheck.provider(
            CartRepositoryFactory.create(cartDataSource, settings));
    // preferences is assigned here, but no factory in initialize takes it.
    this.preferences = new PreferencesProvider(appModule);
    this.settingsStore = new SettingsStoreProvider(appModule);
    // Needs both sessionRepository and settingsStore, so the two assignments above must stay ahead
    // of it.
    this.catalogDao =
        DoubleCheck.provider(
            CatalogDaoFactory.create(sessionRepository, settingsStore));
    // terminalSettings has to exist before paymentProcessor, the next factory that takes it.
    this.terminalSettings = new TerminalSettingsProvider(appModule);
    this.paymentProcessor =
        DoubleCheck.provider(
            PaymentPresenterFactory2.create(
                catalogDao, terminalSettings, settingsStore));
    // Assigned just before taskScheduler, which wraps it. The other consumers fetch it later
    // through get.
    this.executorService = new ExecutorServiceProvider(appModule);
    this.taskScheduler =
        DoubleCheck.provider(TaskRunnerFactory.create(executorService));
    // All five inputs are assigned above this point: catalogDao, paymentProcessor, taskScheduler,
    // settings and settingsStore. Moving this statement higher would hand the factory a null
    // provider.
    this.transactionService =
        DoubleCheck.provider(
            PaymentPresenterFactory.create(
                catalogDao, paymentProcessor, taskScheduler, settings, settingsStore));
    // Like the two buses, this binding needs no other provider, so its position depends only on
    // networkClient coming after it.
    this.logger = DoubleCheck.provider(ServiceProviderFactory.getInstance());
    this.networkClient = DoubleCheck.provider(RepositoryFactory.create(logger));
    // Built from the same application provider as cartItemDatabase. The two are still separate
    // bindings with separate DoubleCheck caches.
    this.catalogDatabase =
        DoubleCheck.provider(
            CatalogDatabaseFactory.create(application));
    // catalogApi, productApi, orderApi and customerApi each take only catalogDatabase. They can
    // appear in any order among themselves, as long as all four come before paymentApi.
    this.catalogApi = DoubleCheck.provider(CatalogDaoFactory2.create(catalogDatabase));
    this.productApi = DoubleCheck.provider(CatalogRepositoryFactory2.create(catalogDatabase));
    this.orderApi = DoubleCheck.provider(PageDaoFactory.create(catalogDatabase));
    this.customerApi =
        DoubleCheck.provider(CatalogRepositoryFactory.create(catalogDatabase));
    // Takes settings and all four catalog DAO providers.
    this.paymentApi =
        DoubleCheck.provider(
            PaymentServiceFactory.create(
                settings, catalogApi, productApi, orderApi, customerApi));
    // Assigned after both networkClient and paymentApi, which it combines.
    this.receiptApi =
        DoubleCheck.provider(
            DataSourceFactory.create(networkClient, paymentApi));
    // Depends only on application and eventBus. No other provider in initialize consumes it; the
    // inject methods read it directly.
    this.analyticsTracker =
        DoubleCheck.provider(ApplicationServiceFactory.create(application, eventBus));
  }

  /**
   * Each overload below is selected by Java from the static type of the argument. A subclass
   * passed through a supertype reference therefore reaches the supertype's overload and receives
   * only that type's members.
   */
  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(AmountFragment amountFragment) {
    injectAmountFragment(amountFragment);
  }

  @Override
  public void inject(CustomTipFragment customTipFragment) {
    injectCustomTipFragment(customTipFragment);
  }

  @Override
  public void inject(HvtFragment hvtFragment) {
    injectHvtFragment(hvtFragment);
  }

  @Override
  public void inject(HvtPaymentMethodFragment hvtPaymentMethodFragment) {
    injectHvtPaymentMethodFragment(hvtPaymentMethodFragment);
  }

  @Override
  public void inject(ManualEntryFragment manualEntryFragment) {
    injectManualEntryFragment(manualEntryFragment);
  }

  @Override
  public void inject(TapCardFragment tapCardFragment) {
    injectTapCardFragment(tapCardFragment);
  }

  @Override
  public void inject(TipFragment tipFragment) {
    injectTipFragment(tipFragment);
  }

  @Override
  public void inject(TransactionProgressFragment transactionProgressFragment) {
    injectTransactionProgressFragment(transactionProgressFragment);
  }

  @Override
  public void inject(SignatureFragment signatureFragment) {
    injectSignatureFragment(signatureFragment);
  }

  @Override
  public void inject(PinEntryFragment pinEntryFragment) {
    injectPinEntryFragment(pinEntryFragment);
  }

  @Override
  public void inject(TransactionController transactionController) {
    injectTransactionController(transactionController);
  }

  @Override
  public void inject(ConfigActivity configActivity) {
    injectConfigActivity(configActivity);
  }

  @Override
  public void inject(SaleFragment saleFragment) {
    injectSaleFragment(saleFragment);
  }

  @Override
  public void inject(UploadService uploadService) {
    injectUploadService(uploadService);
  }

  @Override
  public void inject(VoidActivity voidActivity) {
    injectVoidActivity(voidActivity);
  }

  @Override
  public void inject(RefundFragment refundFragment) {
    injectRefundFragment(refundFragment);
  }

  @Override
  public void inject(RefundController refundController) {
    injectRefundController(refundController);
  }

  @Override
  public void inject(TransactionPresenter transactionPresenter) {
    injectTransactionPresenter(transactionPresenter);
  }

  /**
   * Takes the app.core.ui AmountPresenter, a different type from the imported app.inject
   * AmountPresenter handled further down. The two go through different injectors with different
   * member sets.
   */
  @Override
  public void inject(app.core.ui.AmountPresenter amountPresenter2) {
    injectAmountPresenter2(amountPresenter2);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(ReceiptService receiptService) {
    injectReceiptService(receiptService);
  }

  @Override
  public void inject(CancelTransactionFragment cancelTransactionFragment) {
    injectCancelTransactionFragment(cancelTransactionFragment);
  }

  @Override
  public void inject(SignatureProcessor signatureProcessor) {
    injectSignatureProcessor(signatureProcessor);
  }

  @Override
  public void inject(PollingTask pollingTask) {
    injectPollingTask(pollingTask);
  }

  @Override
  public void inject(ReceiptTask receiptTask) {
    injectReceiptTask(receiptTask);
  }

  @Override
  public void inject(ImageUploadTask imageUploadTask) {
    injectImageUploadTask(imageUploadTask);
  }

  @Override
  public void inject(PaymentTask paymentTask) {
    injectPaymentTask(paymentTask);
  }

  @Override
  public void inject(SaleActivity saleActivity) {
    injectSaleActivity(saleActivity);
  }

  @Override
  public void inject(VoidPresenter voidPresenter) {
    injectVoidPresenter(voidPresenter);
  }

  @Override
  public void inject(SaleFlowFragment saleFlowFragment) {
    injectSaleFlowFragment(saleFlowFragment);
  }

  @Override
  public void inject(TransactionFlowPresenter transactionFlowPresenter) {
    injectTransactionFlowPresenter(transactionFlowPresenter);
  }

  @Override
  public void inject(FilterView filterView) {
    injectFilterView(filterView);
  }

  @Override
  public void inject(ReceiptFragment receiptFragment) {
    injectReceiptFragment(receiptFragment);
  }

  @Override
  public void inject(SyncController syncController) {
    injectSyncController(syncController);
  }

  @Override
  public void inject(RefundActivity refundActivity) {
    injectRefundActivity(refundActivity);
  }

  /**
   * Takes the imported app.inject AmountPresenter. It is filled through
   * BaseAmountPresenterInjector, not AmountPresenterInjector.
   */
  @Override
  public void inject(AmountPresenter amountPresenter) {
    injectAmountPresenter(amountPresenter);
  }

  @Override
  public void inject(CartViewModel cartViewModel) {
    injectCartViewModel(cartViewModel);
  }

  @Override
  public void inject(ProductViewModel productViewModel) {
    injectProductViewModel(productViewModel);
  }

  /**
   * Returns the DoubleCheck-held repository whose provider was also handed to CatalogDaoFactory.
   * Callers of this method and the catalog binding therefore draw from the same cached object.
   */
  @Override
  public ItemRepository itemRepository() {
    return sessionRepository.get();
  }

  /**
   * Sets only the two base screen members: the UI bus, and the NavigationState read from appModule
   * and passed through Preconditions.checkNotNull on every injection.
   */
  public final CartFragment injectCartFragment(CartFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 120, 2065)));
    return instance;
  }

  /**
   * The base screen members are set first, then the amount members. The config slot receives
   * paymentProcessor and the model slot receives catalogDao.
   */
  public final AmountFragment injectAmountFragment(AmountFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ViewCollections$1.substring("", 1947)));
    BaseAmountFragmentInjector.injectConfig(instance, paymentProcessor.get());
    BaseAmountFragmentInjector.injectAmountModel(instance, catalogDao.get());
    return instance;
  }

  /**
   * Same shape as AmountFragment, but through CustomTipFragmentInjector. The flow slot gets
   * paymentProcessor and the transactions slot gets catalogDao.
   */
  public final CustomTipFragment injectCustomTipFragment(CustomTipFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(61, 115, "")));
    CustomTipFragmentInjector.injectFlow(instance, paymentProcessor.get());
    CustomTipFragmentInjector.injectTransactions(instance, catalogDao.get());
    return instance;
  }

  /**
   * Besides the base members and the two shared bindings, the printer slot receives the
   * ConfigStore, read straight from appModule.getConfigStore().
   */
  public final HvtFragment injectHvtFragment(HvtFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(200, 108, "")));
    HvtFragmentMembersInjector.injectAppState(instance, paymentProcessor.get());
    HvtFragmentMembersInjector.injectPrinter(instance, Preconditions.checkNotNull(appModule.getConfigStore(), Utils$1.indexOf(163, "")));
    HvtFragmentMembersInjector.injectSession(instance, catalogDao.get());
    return instance;
  }

  /**
   * Receives the same members as HvtFragment, but through a separate injector helper.
   */
  public final HvtPaymentMethodFragment injectHvtPaymentMethodFragment(HvtPaymentMethodFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 25, 3)));
    HvtPaymentMethodFragmentMembersInjector.injectAppState(instance, paymentProcessor.get());
    HvtPaymentMethodFragmentMembersInjector.injectPrinter(instance, Preconditions.checkNotNull(appModule.getConfigStore(), StringHelper.decode("", 85, 6)));
    HvtPaymentMethodFragmentMembersInjector.injectSession(instance, catalogDao.get());
    return instance;
  }

  /**
   * Receives only the base members plus paymentProcessor in its flow slot.
   */
  public final ManualEntryFragment injectManualEntryFragment(ManualEntryFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), Constants$1.valueOf(5, "")));
    ManualEntryInjector.injectFlow(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * NavigationState is injected twice: once as the base app config and once through
   * TapCardFragmentInjector. Both values come from separate calls to
   * appModule.getNavigationState(). The executor is read from the module directly rather than
   * through the executorService field.
   */
  public final TapCardFragment injectTapCardFragment(TapCardFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 4, -54)));
    TapCardFragmentInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), BuildConfig$1.equals(105, 60, "")));
    TapCardFragmentInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 120, 22)));
    TapCardFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Base members plus paymentProcessor in the presenter slot.
   */
  public final TipFragment injectTipFragment(TipFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 2, 119)));
    TipFragmentMembersInjector.injectPresenter(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Base members plus paymentProcessor as presenter.
   */
  public final TransactionProgressFragment injectTransactionProgressFragment(TransactionProgressFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ColorGenerator$1.lastIndexOf("", 3, 70)));
    TransactionProgressFragmentMembersInjector.injectPresenter(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Base members plus paymentProcessor as presenter, set through SignatureFragmentInjector.
   */
  public final SignatureFragment injectSignatureFragment(SignatureFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), DebouncingOnClickListener$1.endsWith(5, 95, "")));
    SignatureFragmentInjector.injectPresenter(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Uses the app.inject ReceiptPresenterInjector, not the app.core.ui helper of the same simple
   * name used for UploadService.
   */
  public final PinEntryFragment injectPinEntryFragment(PinEntryFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ColorGenerator$1.lastIndexOf("", 4, 72)));
    ReceiptPresenterInjector.injectPresenter(instance, paymentProcessor.get());
    ReceiptPresenterInjector.injectTransactionState(instance, catalogDao.get());
    return instance;
  }

  /**
   * Seven members are set. The device config and analytics tracker come straight from appModule,
   * while the transaction manager comes from a static NfcModule call made on each injection rather
   * than from a provider field. The session slot receives NavigationState through
   * terminalSettings.
   */
  public final TransactionController injectTransactionController(TransactionController instance) {
    TransactionControllerMembersInjector.injectEventBus(instance, eventBus.get());
    TransactionControllerMembersInjector.injectSession(instance, terminalSettings.get());
    TransactionControllerMembersInjector.injectPaymentService(instance, Preconditions.checkNotNull(appModule.getDeviceConfig(), ColorGenerator$1.lastIndexOf("", 145, 47)));
    TransactionControllerMembersInjector.injectTransactionState(instance, catalogDao.get());
    TransactionControllerMembersInjector.injectTerminalManager(instance, analyticsTracker.get());
    TransactionControllerMembersInjector.injectReceiptManager(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker()));
    TransactionControllerMembersInjector.injectTransactionManager(instance, NfcModule.provideTransactionManager());
    return instance;
  }

  /**
   * Members are split across two helpers, ReaderFieldInjector and PinPresenterInjector.
   * Application is read through appModule.getApplication() rather than the application field; both
   * routes reach the same module getter.
   */
  public final ConfigActivity injectConfigActivity(ConfigActivity instance) {
    ReaderFieldInjector.injectEventBus(instance, eventBus.get());
    PinPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    ReaderFieldInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ViewCollections$1.substring("", 117)));
    PinPresenterInjector.injectSessionManager(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ColorGenerator$1.lastIndexOf("", 60, 12)));
    PinPresenterInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), StringDecryptor.decode(52, 4, "")));
    PinPresenterInjector.injectTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), StringDecryptor.decode(103, -15, "")));
    ReaderFieldInjector.injectTransactions(instance, catalogDao.get());
    return instance;
  }

  /**
   * Mixes provider reads (executorService, application) with direct module reads for
   * NavigationState and the tracker. In both cases the values come from the same module getters,
   * so which route is used changes nothing about the objects injected.
   */
  public final SaleFragment injectSaleFragment(SaleFragment instance) {
    PinPresenterInjector.injectUiBus(instance, eventBus.get());
    PinPresenterInjector.injectSessionManager(instance, Preconditions.checkNotNull(appModule.getNavigationState(), Constants$1.valueOf(3, "")));
    SaleFragmentInjector.injectTransactions(instance, catalogDao.get());
    PinPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    PinPresenterInjector.injectExecutor(instance, executorService.get());
    PinPresenterInjector.injectApplication(instance, application.get());
    PinPresenterInjector.injectTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker()));
    return instance;
  }

  /**
   * After the presenter and receipt helpers run, store and eventBus are also written as plain
   * fields. Because catalogDao and eventBus are cached, these fields hold the same instances the
   * helpers received.
   */
  public final UploadService injectUploadService(UploadService instance) {
    PresenterMembersInjector.injectSession(instance, catalogDao.get());
    PresenterMembersInjector.injectHandler(instance, Preconditions.checkNotNull(appModule.getNavigationState(), Constants$1.valueOf(-77, "")));
    app.core.ui.ReceiptPresenterInjector.injectUiBus(instance, eventBus.get());
    app.core.ui.ReceiptPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    app.core.ui.ReceiptPresenterInjector.injectExecutor(instance, executorService.get());
    app.core.ui.ReceiptPresenterInjector.injectTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker()));
    instance.store = catalogDao.get();
    instance.eventBus = eventBus.get();
    return instance;
  }

  /**
   * VoidActivity, SettingsActivity, SaleActivity and RefundActivity take the same seven members.
   * Those are both buses, the executor, NavigationState, Application and the tracker from
   * appModule, plus catalogDao.
   */
  public final VoidActivity injectVoidActivity(VoidActivity instance) {
    VoidActivityInjector.injectEventBus(instance, eventBus.get());
    VoidActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    VoidActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ViewCollections$1.substring("", 43)));
    VoidActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 12, 111)));
    VoidActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), ButterKnife$1.concat("", 107)));
    VoidActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 6, 102)));
    VoidActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  /**
   * Base members plus the shared catalogDao and paymentProcessor, set through
   * RefundFragmentInjector.
   */
  public final RefundFragment injectRefundFragment(RefundFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 4, 82)));
    RefundFragmentInjector.injectCatalogDao(instance, catalogDao.get());
    RefundFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * The session manager comes from terminalSettings and the application from the application
   * field. In injectConfigActivity, by contrast, the same slots are filled by direct module calls.
   */
  public final RefundController injectRefundController(RefundController instance) {
    PinPresenterInjector.injectUiBus(instance, eventBus.get());
    PinPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    PinPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), DebouncingOnClickListener$1.endsWith(23, 64, "")));
    RefundControllerMembersInjector.injectTransactionState(instance, catalogDao.get());
    PinPresenterInjector.injectSessionManager(instance, terminalSettings.get());
    PinPresenterInjector.injectApplication(instance, application.get());
    PinPresenterInjector.injectTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker()));
    return instance;
  }

  /**
   * The navigator slot receives the ServiceController held in analyticsTracker, not
   * paymentProcessor.
   */
  public final TransactionPresenter injectTransactionPresenter(TransactionPresenter instance) {
    TransactionPresenterInjector.injectEventBus(instance, eventBus.get());
    TransactionPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ButterKnife$1.concat("", -57)));
    TransactionPresenterInjector.injectTransactions(instance, catalogDao.get());
    TransactionPresenterInjector.injectNavigator(instance, analyticsTracker.get());
    return instance;
  }

  /**
   * The application slot takes MposApplication through getMposApplication(), a different getter
   * from the Application used elsewhere. The device state slot receives paymentProcessor.
   */
  public final app.core.ui.AmountPresenter injectAmountPresenter2(app.core.ui.AmountPresenter instance) {
    AmountPresenterInjector.injectUiBus(instance, eventBus.get());
    AmountPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    AmountPresenterInjector.injectTransaction(instance, catalogDao.get());
    AmountPresenterInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getMposApplication(), ButterKnife$1.concat("", 125)));
    AmountPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), TextDrawable$2.split("", 6, 41)));
    AmountPresenterInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(4, 4, "")));
    AmountPresenterInjector.injectDeviceState(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Identical member set to VoidActivity, injected through SettingsActivityInjector.
   */
  public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivityInjector.injectEventBus(instance, eventBus.get());
    SettingsActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    SettingsActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ColorGenerator$1.lastIndexOf("", 343, 95)));
    SettingsActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), DebouncingOnClickListener$1.endsWith(115, 62, "")));
    SettingsActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), DebouncingOnClickListener$1.endsWith(-12, 36, "")));
    SettingsActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), Constants$1.valueOf(6, "")));
    SettingsActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  /**
   * Takes both buses, catalogDao as transaction manager, and the executor read straight from the
   * module; it takes no NavigationState.
   */
  public final ReceiptService injectReceiptService(ReceiptService instance) {
    ProcessingPresenterInjector.injectUiBus(instance, eventBus.get());
    ProcessingPresenterInjector.injectTransactionManager(instance, catalogDao.get());
    ProcessingPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    ProcessingPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Constants$1.valueOf(6, "")));
    return instance;
  }

  /**
   * Base members plus paymentProcessor in the view model slot.
   */
  public final CancelTransactionFragment injectCancelTransactionFragment(CancelTransactionFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ButterKnife$1.concat("", 819)));
    CancelTransactionFragmentInjector.injectViewModel(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Takes the same four kinds of value as ReceiptService: both buses, catalogDao and the executor.
   */
  public final SignatureProcessor injectSignatureProcessor(SignatureProcessor instance) {
    SignatureProcessorInjector.injectUiBus(instance, eventBus.get());
    SignatureProcessorInjector.injectRepository(instance, catalogDao.get());
    SignatureProcessorInjector.injectTaskBus(instance, asyncEventBus.get());
    SignatureProcessorInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), StringHelper.decode("", 26, -12)));
    return instance;
  }

  /**
   * Receives only the async bus. The retry handler is the cached ServiceController, and the logger
   * is the tracker from appModule.
   */
  public final PollingTask injectPollingTask(PollingTask instance) {
    PollingTask_MembersInjector.injectEventBus(instance, asyncEventBus.get());
    PollingTask_MembersInjector.injectRetryHandler(instance, analyticsTracker.get());
    PollingTask_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), ButterKnife$1.concat("", -76)));
    return instance;
  }

  /**
   * The catalog slot receives catalogDao. The bus is the async one, as for the other task classes.
   */
  public final ReceiptTask injectReceiptTask(ReceiptTask instance) {
    ReceiptTask_MembersInjector.injectCatalog(instance, catalogDao.get());
    ReceiptTask_MembersInjector.injectEventBus(instance, asyncEventBus.get());
    ReceiptTask_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 59, 121)));
    return instance;
  }

  /**
   * The only member set is the async event bus.
   */
  public final ImageUploadTask injectImageUploadTask(ImageUploadTask instance) {
    ImageUploadTask_MembersInjector.injectEventBus(instance, asyncEventBus.get());
    return instance;
  }

  /**
   * Receives the same three members as ReceiptTask.
   */
  public final PaymentTask injectPaymentTask(PaymentTask instance) {
    PaymentTask_MembersInjector.injectCatalog(instance, catalogDao.get());
    PaymentTask_MembersInjector.injectEventBus(instance, asyncEventBus.get());
    PaymentTask_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), StringDecryptor.decode(12, 4, "")));
    return instance;
  }

  /**
   * Same seven members as VoidActivity, through SaleActivityInjector.
   */
  public final SaleActivity injectSaleActivity(SaleActivity instance) {
    SaleActivityInjector.injectEventBus(instance, eventBus.get());
    SaleActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    SaleActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Utils$1.indexOf(90, "")));
    SaleActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), DebouncingOnClickListener$1.endsWith(31, 89, "")));
    SaleActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), DebouncingOnClickListener$1.endsWith(35, 106, "")));
    SaleActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), Utils$1.indexOf(5, "")));
    SaleActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  /**
   * A reduced activity set: both buses, catalogDao and the executor, with no NavigationState,
   * Application or tracker.
   */
  public final VoidPresenter injectVoidPresenter(VoidPresenter instance) {
    VoidPresenterInjector.injectEventBus(instance, eventBus.get());
    VoidPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    VoidPresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    VoidPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Constants$1.valueOf(100, "")));
    return instance;
  }

  /**
   * Same shape as injectSaleFragment, except that catalogDao goes into the presenter slot of
   * SaleFlowFragmentInjector.
   */
  public final SaleFlowFragment injectSaleFlowFragment(SaleFlowFragment instance) {
    PinPresenterInjector.injectUiBus(instance, eventBus.get());
    PinPresenterInjector.injectSessionManager(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(6, 30, "")));
    SaleFlowFragmentInjector.injectPresenter(instance, catalogDao.get());
    PinPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    PinPresenterInjector.injectExecutor(instance, executorService.get());
    PinPresenterInjector.injectApplication(instance, application.get());
    PinPresenterInjector.injectTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker()));
    return instance;
  }

  /**
   * The widest presenter injection: both buses, the executor, the tracker as receipt handler,
   * catalogDao, NavigationState as settings, the ServiceController as card reader, and
   * paymentProcessor.
   */
  public final TransactionFlowPresenter injectTransactionFlowPresenter(TransactionFlowPresenter instance) {
    TransactionFlowInjector.injectUiBus(instance, eventBus.get());
    TransactionFlowInjector.injectTaskBus(instance, asyncEventBus.get());
    TransactionFlowInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), StringDecryptor.decode(42, 80, "")));
    TransactionFlowInjector.injectReceiptHandler(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), TextDrawable$2.split("", -55, 124)));
    TransactionFlowInjector.injectTransactionManager(instance, catalogDao.get());
    TransactionFlowInjector.injectSettings(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ViewCollections$1.substring("", 1239)));
    TransactionFlowInjector.injectCardReader(instance, analyticsTracker.get());
    TransactionFlowInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * This component writes no members into FilterView and returns the instance it was given.
   */
  public final FilterView injectFilterView(FilterView instance) {
    return instance;
  }

  /**
   * Base members plus paymentProcessor as app state.
   */
  public final ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ButterKnife$1.concat("", 4)));
    ReceiptFragmentMembersInjector.injectAppState(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Takes both buses, the executor from appModule and catalogDao.
   */
  public final SyncController injectSyncController(SyncController instance) {
    SyncControllerInjector.injectEventBus(instance, eventBus.get());
    SyncControllerInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    SyncControllerInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ButterKnife$1.concat("", 6)));
    SyncControllerInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  /**
   * Same seven members as the other activity injections, through RefundActivityInjector.
   */
  public final RefundActivity injectRefundActivity(RefundActivity instance) {
    RefundActivityInjector.injectEventBus(instance, eventBus.get());
    RefundActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    RefundActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ColorGenerator$1.lastIndexOf("", 663, 36)));
    RefundActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 32, 42)));
    RefundActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), TextDrawable$2.split("", 1829, 125)));
    RefundActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), StringDecryptor.decode(95, 605, "")));
    RefundActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  /**
   * Takes the same seven slots as injectBaseAmountPresenter. Here, though, the executor and
   * NavigationState are read directly from appModule and checked on each call, while the
   * BaseAmountPresenter path gets them through the executorService and terminalSettings providers.
   */
  public final AmountPresenter injectAmountPresenter(AmountPresenter instance) {
    BaseAmountPresenterInjector.injectEventBus(instance, eventBus.get());
    BaseAmountPresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BaseAmountPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    BaseAmountPresenterInjector.injectMposApplication(instance, Preconditions.checkNotNull(appModule.getMposApplication(), TextDrawable$2.split("", -16, 16)));
    BaseAmountPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Constants$1.valueOf(15, "")));
    BaseAmountPresenterInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 57, 71)));
    BaseAmountPresenterInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * The first get on transactionService here can trigger creation of its inputs, including
   * catalogDao and paymentProcessor, if no earlier injection created them.
   */
  public final CartViewModel injectCartViewModel(CartViewModel instance) {
    CartViewModelMembersInjector.injectRepository(instance, transactionService.get());
    return instance;
  }

  /**
   * Receives the cached PaymentViewModel and CartController. AppExecutors is read from appModule
   * directly; the settings provider, which reaches the same getter through UserSessionProvider, is
   * not used here.
   */
  public final ProductViewModel injectProductViewModel(ProductViewModel instance) {
    ProductViewModelMembersInjector.injectPaymentViewModel(instance, transactionService.get());
    ProductViewModelMembersInjector.injectAppExecutors(instance, Preconditions.checkNotNull(appModule.getAppExecutors(), ButterKnife$1.concat("", 162)));
    ProductViewModelMembersInjector.injectCartController(instance, receiptApi.get());
    return instance;
  }

  @Override
  public void inject(ManualEntryFragment2 manualEntryFragment2) {
    injectManualEntryFragment2(manualEntryFragment2);
  }

  @Override
  public void inject(MposApplication mPosApplication) {
  }

  @Override
  public void inject(TransactionPresenter2 transactionPresenter2) {
    injectTransactionPresenter2(transactionPresenter2);
  }

  @Override
  public void inject(SettleNowFragment settleNowFragment) {
    injectSettleNowFragment(settleNowFragment);
  }

  @Override
  public void inject(PaymentSessionController paymentSessionController) {
    injectPaymentSessionController(paymentSessionController);
  }

  @Override
  public void inject(SettlementController settlementController) {
    injectSettlementController(settlementController);
  }

  @Override
  public void inject(BaseAmountPresenter baseAmountPresenter) {
    injectBaseAmountPresenter(baseAmountPresenter);
  }

  /**
   * App config comes from terminalSettings.get() rather than a direct module call, unlike
   * injectManualEntryFragment. TerminalSettingsProvider reads the same getter, so the injected
   * NavigationState has the same source.
   */
  public final ManualEntryFragment2 injectManualEntryFragment2(ManualEntryFragment2 instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, terminalSettings.get());
    ManualEntryFragmentInjector.injectPresenter(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Only two members are set: catalogDao as payment state and the UI bus.
   */
  public final TransactionPresenter2 injectTransactionPresenter2(TransactionPresenter2 instance) {
    PaymentGatewayMembersInjector.injectPaymentState(instance, catalogDao.get());
    PaymentGatewayMembersInjector.injectEventBus(instance, eventBus.get());
    return instance;
  }

  /**
   * Base members, with the app config taken through terminalSettings, plus paymentProcessor as
   * transaction session.
   */
  public final SettleNowFragment injectSettleNowFragment(SettleNowFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, terminalSettings.get());
    TransactionMembersInjector2.injectTransactionSession(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Takes catalogDao, the executor through executorService, and both buses.
   */
  public final PaymentSessionController injectPaymentSessionController(PaymentSessionController instance) {
    PaymentSessionMembersInjector.injectPaymentState(instance, catalogDao.get());
    PaymentSessionMembersInjector.injectExecutor(instance, executorService.get());
    PaymentSessionMembersInjector.injectUiBus(instance, eventBus.get());
    PaymentSessionMembersInjector.injectTaskBus(instance, asyncEventBus.get());
    return instance;
  }

  /**
   * The PinPresenterInjector members are set first, then SettlementMembersInjector adds
   * catalogDao. All values except the tracker come from provider fields.
   */
  public final SettlementController injectSettlementController(SettlementController instance) {
    PinPresenterInjector.injectUiBus(instance, eventBus.get());
    PinPresenterInjector.injectTaskBus(instance, asyncEventBus.get());
    PinPresenterInjector.injectExecutor(instance, executorService.get());
    PinPresenterInjector.injectSessionManager(instance, terminalSettings.get());
    PinPresenterInjector.injectApplication(instance, application.get());
    PinPresenterInjector.injectTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker()));
    SettlementMembersInjector.injectTransactionState(instance, catalogDao.get());
    return instance;
  }

  /**
   * Provider-based counterpart of injectAmountPresenter. Only MposApplication is read directly
   * from appModule, here through a checkNotNull call with one argument.
   */
  public final BaseAmountPresenter injectBaseAmountPresenter(BaseAmountPresenter instance) {
    BaseAmountPresenterInjector.injectEventBus(instance, eventBus.get());
    BaseAmountPresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BaseAmountPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    BaseAmountPresenterInjector.injectMposApplication(instance, Preconditions.checkNotNull(appModule.getMposApplication()));
    BaseAmountPresenterInjector.injectExecutor(instance, executorService.get());
    BaseAmountPresenterInjector.injectNavigationState(instance, terminalSettings.get());
    BaseAmountPresenterInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  /**
   * Holds the single ApplicationComponent that the built component and all of its nested providers
   * read from.
   */
  public static final class AppComponentBuilder {
    public ApplicationComponent module;

    /**
     * Checks that a module was supplied, then constructs the component, which runs initialize
     * straight away. Each build creates a new AppComponent with its own DoubleCheck wrappers, so
     * cached instances are not carried between built components.
     */
    public FlowComponent build() {
      Preconditions.checkBuilderRequirement(module, ApplicationComponent.class);
      return new AppComponent(module);
    }

    /**
     * Returns this so calls can be chained before build. A second call replaces the module stored
     * by the first.
     */
    public AppComponentBuilder applicationComponent(ApplicationComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * The nested providers keep a reference to the module and call its getter on every get. None of
   * them caches a value. Any reuse of instances comes only from the DoubleCheck wrappers of the
   * bindings that consume them.
   */
  public static class ExecutorServiceProvider implements Provider<ExecutorService> {
    public final ApplicationComponent module;

    public ExecutorServiceProvider(ApplicationComponent module) {
      this.module = module;
    }

    @Override
    public ExecutorService get() {
      return Preconditions.checkNotNull(module.getExecutorService(), ButterKnife$1.concat("", 4));
    }
  }

  /**
   * Supplies AppExecutors from getAppExecutors(). initialize stores it in the settings field.
   */
  public static class UserSessionProvider implements Provider<AppExecutors> {
    public final ApplicationComponent module;

    public UserSessionProvider(ApplicationComponent module) {
      this.module = module;
    }

    @Override
    public AppExecutors get() {
      return Preconditions.checkNotNull(module.getAppExecutors(), Constants$1.valueOf(4, ""));
    }
  }

  /**
   * Supplies PreferenceStore from getPreferenceStore(). It is stored in the preferences field.
   */
  public static class PreferencesProvider implements Provider<PreferenceStore> {
    public final ApplicationComponent module;

    public PreferencesProvider(ApplicationComponent module) {
      this.module = module;
    }

    @Override
    public PreferenceStore get() {
      return Preconditions.checkNotNull(module.getPreferenceStore(), TextDrawable$2.split("", -25, 92));
    }
  }

  /**
   * Unlike its siblings, it passes only the value to Preconditions.checkNotNull, with no second
   * argument.
   */
  public static class SettingsStoreProvider implements Provider<SettingsStore> {
    public final ApplicationComponent module;

    public SettingsStoreProvider(ApplicationComponent module) {
      this.module = module;
    }

    @Override
    public SettingsStore get() {
      return Preconditions.checkNotNull(module.getSettingsStore());
    }
  }

  /**
   * Feeds the application field, from which both databases and the ServiceController binding are
   * built.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final ApplicationComponent module;

    public ApplicationProvider(ApplicationComponent module) {
      this.module = module;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(module.getApplication(), StringDecryptor.decode(121, 819, ""));
    }
  }

  /**
   * Feeds the terminalSettings field, which paymentProcessor and several inject methods consume.
   */
  public static class TerminalSettingsProvider implements Provider<NavigationState> {
    public final ApplicationComponent module;

    public TerminalSettingsProvider(ApplicationComponent module) {
      this.module = module;
    }

    @Override
    public NavigationState get() {
      return Preconditions.checkNotNull(module.getNavigationState(), Utils$1.indexOf(1457, ""));
    }
  }
}
