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
import app.mpos.common.config.ConfigStore;
import app.di.AppExecutors;
import app.mpos.core.ApplicationComponent;
import app.di.NavigationState;
import app.di.NfcCallbackFactory;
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
import app.mpos.core.ui.AmountPresenter;
import app.core.ui.AmountPresenterInjector;
import app.mpos.core.ui.BaseActivityInjector;
import app.core.ui.BaseAmountFragmentInjector;
import app.mpos.core.ui.BasePresenterInjector;
import app.core.ui.BaseScreenFragmentInjector;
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

public final class AppComponent implements FlowComponent {
  public Provider<Application> application;
  public Provider<PreferenceStore> preferences;
  public Provider<NavigationState> terminalSettings;
  public Provider<ExecutorService> executorService;
  public Provider<TaskSubmitter> taskScheduler;
  public Provider<PaymentViewModel> transactionService;
  public Provider<ItemRepository> sessionRepository;
  public Provider<ServiceController> analyticsTracker;
  public Provider<EventBus> eventBus;
  public Provider<EventBus> asyncEventBus;
  public Provider<AppExecutors> settings;
  public Provider<CartItemDatabase> cartItemDatabase;
  public Provider<ItemDao> cartDataSource;
  public Provider<CatalogDao> catalogDao;
  public Provider<FlowNavigator> paymentProcessor;
  public Provider<CatalogApi> logger;
  public Provider<CatalogRemote> networkClient;
  public Provider<CatalogDatabase> catalogDatabase;
  public Provider<ProductDao> catalogApi;
  public Provider<CategoryDao> productApi;
  public Provider<PageDao> orderApi;
  public Provider<ProductCategoryDao> customerApi;
  public Provider<CartRepository> paymentApi;
  public Provider<CartController> receiptApi;
  public final ApplicationComponent appModule;

  public AppComponent(ApplicationComponent appModule) {
    this.appModule = appModule;
    initialize(appModule);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Scoped bindings are wrapped in DoubleCheck so each instance is created once.
  public final void initialize(final ApplicationComponent appModule) {
    this.eventBus = DoubleCheck.provider(EventBusFactory.create());
    this.asyncEventBus = DoubleCheck.provider(BusFactory.create());
    this.application = new ApplicationProvider(appModule);
    this.cartItemDatabase =
        DoubleCheck.provider(CartDatabaseFactory.create(application));
    this.cartDataSource =
        DoubleCheck.provider(CartDaoFactory.create(cartItemDatabase));
    this.settings = new UserSessionProvider(appModule);
    this.sessionRepository =
        DoubleCheck.provider(
            CartRepositoryFactory.create(cartDataSource, settings));
    this.preferences = new PreferencesProvider(appModule);
    this.catalogDao =
        DoubleCheck.provider(
            PaymentSessionMembersInjector.create(sessionRepository, preferences));
    this.terminalSettings = new TerminalSettingsProvider(appModule);
    this.paymentProcessor =
        DoubleCheck.provider(
            PaymentPresenterFactory2.create(
                catalogDao, terminalSettings, preferences));
    this.executorService = new ExecutorServiceProvider(appModule);
    this.taskScheduler =
        DoubleCheck.provider(TaskRunnerFactory.provideTaskSubmitter(executorService));
    this.transactionService =
        DoubleCheck.provider(
            PaymentPresenterFactory.create(
                catalogDao, paymentProcessor, taskScheduler, settings, preferences));
    this.logger = DoubleCheck.provider(PaymentServiceFactory.create());
    this.networkClient = DoubleCheck.provider(CatalogRemoteFactory.provideCatalogRemote(logger));
    this.catalogDatabase =
        DoubleCheck.provider(
            CatalogDatabaseFactory.create(application));
    this.catalogApi = DoubleCheck.provider(CatalogDaoFactory.create(catalogDatabase));
    this.productApi = DoubleCheck.provider(CatalogRepositoryFactory.create(catalogDatabase));
    this.orderApi = DoubleCheck.provider(CatalogDaoFactory2.create(catalogDatabase));
    this.customerApi =
        DoubleCheck.provider(CatalogRepositoryFactory2.create(catalogDatabase));
    this.paymentApi =
        DoubleCheck.provider(
            CartRepositoryFactory2.create(
                settings, catalogApi, productApi, orderApi, customerApi));
    this.receiptApi =
        DoubleCheck.provider(
            DataSourceFactory.create(networkClient, paymentApi));
    this.analyticsTracker =
        DoubleCheck.provider(ApplicationServiceFactory.create(application, eventBus));
  }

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

  @Override
  public void inject(AmountPresenter2 amountPresenter2) {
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

  @Override
  public ItemRepository getSessionRepository() {
    return sessionRepository.get();
  }

  public final CartFragment injectCartFragment(CartFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 120, 2065)));
    return instance;
  }

  public final AmountFragment injectAmountFragment(AmountFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ViewCollections$1.substring("", 1947)));
    BaseAmountFragmentInjector.injectConfig(instance, catalogDao.get());
    BaseAmountFragmentInjector.injectAmountModel(instance, paymentProcessor.get());
    return instance;
  }

  public final CustomTipFragment injectCustomTipFragment(CustomTipFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(61, 115, "")));
    CustomTipFragmentInjector.injectFlow(instance, catalogDao.get());
    CustomTipFragmentInjector.injectTransactions(instance, paymentProcessor.get());
    return instance;
  }

  public final HvtFragment injectHvtFragment(HvtFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(200, 108, "")));
    HvtFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    HvtFragmentInjector.injectConfigStore(instance, Preconditions.checkNotNull(appModule.getConfigStore(), Utils$1.indexOf(163, "")));
    HvtFragmentInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final HvtPaymentMethodFragment injectHvtPaymentMethodFragment(HvtPaymentMethodFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 25, 3)));
    HvtPaymentMethodFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    HvtPaymentMethodFragmentInjector.injectConfigStore(instance, Preconditions.checkNotNull(appModule.getConfigStore(), StringHelper.decode("", 85, 6)));
    HvtPaymentMethodFragmentInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final ManualEntryFragment injectManualEntryFragment(ManualEntryFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), Constants$1.valueOf(5, "")));
    ManualEntryInjector.injectFlow(instance, paymentProcessor.get());
    return instance;
  }

  public final TapCardFragment injectTapCardFragment(TapCardFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 4, -54)));
    TapCardFragmentInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), BuildConfig$1.equals(105, 60, "")));
    TapCardFragmentInjector.injectPaymentConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 120, 22)));
    TapCardFragmentInjector.injectSession(instance, paymentProcessor.get());
    return instance;
  }

  public final TipFragment injectTipFragment(TipFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 2, 119)));
    TipFragmentMembersInjector.injectPresenter(instance, paymentProcessor.get());
    return instance;
  }

  public final TransactionProgressFragment injectTransactionProgressFragment(TransactionProgressFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ColorGenerator$1.lastIndexOf("", 3, 70)));
    TransactionProgressFragmentMembersInjector.injectPresenter(instance, paymentProcessor.get());
    return instance;
  }

  public final SignatureFragment injectSignatureFragment(SignatureFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), DebouncingOnClickListener$1.endsWith(5, 95, "")));
    SignatureFragmentInjector.injectPresenter(instance, paymentProcessor.get());
    return instance;
  }

  public final PinEntryFragment injectPinEntryFragment(PinEntryFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ColorGenerator$1.lastIndexOf("", 4, 72)));
    PinEntryFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final TransactionController injectTransactionController(TransactionController instance) {
    TransactionControllerInjector.injectEventBus(instance, eventBus.get());
    TransactionControllerInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    TransactionControllerInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ColorGenerator$1.lastIndexOf("", 145, 47)));
    TransactionControllerInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final ConfigActivity injectConfigActivity(ConfigActivity instance) {
    BaseActivityInjector.injectEventBus(instance, eventBus.get());
    BaseActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BaseActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ViewCollections$1.substring("", 117)));
    BaseActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ColorGenerator$1.lastIndexOf("", 60, 12)));
    BaseActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), StringDecryptor.decode(52, 4, "")));
    BaseActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), StringDecryptor.decode(103, -15, "")));
    ConfigActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final SaleFragment injectSaleFragment(SaleFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), Constants$1.valueOf(3, "")));
    SaleFragmentInjector.injectCatalogDao(instance, catalogDao.get());
    SaleFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final UploadService injectUploadService(UploadService instance) {
    UploadServiceInjector.injectNfcCallback(instance, NfcCallbackFactory.create());
    UploadServiceInjector.injectEventBus(instance, eventBus.get());
    UploadServiceInjector.injectCatalogDao(instance, catalogDao.get());
    UploadServiceInjector.injectServiceController(instance, analyticsTracker.get());
    UploadServiceInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), Constants$1.valueOf(-77, "")));
    UploadServiceInjector.injectDeviceConfig(instance, Preconditions.checkNotNull(appModule.getDeviceConfig(), ColorGenerator$1.lastIndexOf("", 5, 101)));
    UploadServiceInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), DebouncingOnClickListener$1.endsWith(114, 65, "")));
    return instance;
  }

  public final VoidActivity injectVoidActivity(VoidActivity instance) {
    BaseActivityInjector.injectEventBus(instance, eventBus.get());
    BaseActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BaseActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ViewCollections$1.substring("", 43)));
    BaseActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 12, 111)));
    BaseActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), ButterKnife$1.concat("", 107)));
    BaseActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 6, 102)));
    VoidActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final RefundFragment injectRefundFragment(RefundFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 4, 82)));
    RefundFragmentInjector.injectCatalogDao(instance, catalogDao.get());
    RefundFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final RefundController injectRefundController(RefundController instance) {
    RefundControllerInjector.injectEventBus(instance, eventBus.get());
    RefundControllerInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    RefundControllerInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), DebouncingOnClickListener$1.endsWith(23, 64, "")));
    RefundControllerInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final TransactionPresenter injectTransactionPresenter(TransactionPresenter instance) {
    TransactionPresenterInjector.injectEventBus(instance, eventBus.get());
    TransactionPresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    TransactionPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ButterKnife$1.concat("", -57)));
    TransactionPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    TransactionPresenterInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), Constants$1.valueOf(1197, "")));
    TransactionPresenterInjector.injectServiceController(instance, analyticsTracker.get());
    TransactionPresenterInjector.injectFlowNavigator(instance, paymentProcessor.get());
    TransactionPresenterInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), TextDrawable$2.split("", 14, 94)));
    return instance;
  }

  public final AmountPresenter2 injectAmountPresenter2(AmountPresenter2 instance) {
    AmountPresenterInjector.injectEventBus(instance, eventBus.get());
    AmountPresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    AmountPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    AmountPresenterInjector.injectMposApplication(instance, Preconditions.checkNotNull(appModule.getMposApplication(), ButterKnife$1.concat("", 125)));
    AmountPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), TextDrawable$2.split("", 6, 41)));
    AmountPresenterInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(4, 4, "")));
    AmountPresenterInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivityInjector.injectEventBus(instance, eventBus.get());
    BaseActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BaseActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ColorGenerator$1.lastIndexOf("", 343, 95)));
    BaseActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), DebouncingOnClickListener$1.endsWith(115, 62, "")));
    BaseActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), DebouncingOnClickListener$1.endsWith(-12, 36, "")));
    BaseActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), Constants$1.valueOf(6, "")));
    SettingsActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final ReceiptService injectReceiptService(ReceiptService instance) {
    ReceiptServiceInjector.injectEventBus(instance, eventBus.get());
    ReceiptServiceInjector.injectCatalogDao(instance, catalogDao.get());
    ReceiptServiceInjector.injectServiceController(instance, analyticsTracker.get());
    ReceiptServiceInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Constants$1.valueOf(6, "")));
    return instance;
  }

  public final CancelTransactionFragment injectCancelTransactionFragment(CancelTransactionFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ButterKnife$1.concat("", 819)));
    CancelTransactionFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final SignatureProcessor injectSignatureProcessor(SignatureProcessor instance) {
    SignatureProcessorInjector.injectEventBus(instance, eventBus.get());
    SignatureProcessorInjector.injectCatalogDao(instance, catalogDao.get());
    SignatureProcessorInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), StringHelper.decode("", 26, -12)));
    return instance;
  }

  public final PollingTask injectPollingTask(PollingTask instance) {
    PollingTask_MembersInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    PollingTask_MembersInjector.injectServiceController(instance, analyticsTracker.get());
    PollingTask_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), ButterKnife$1.concat("", -76)));
    return instance;
  }

  public final ReceiptTask injectReceiptTask(ReceiptTask instance) {
    ReceiptTask_MembersInjector.injectCatalogDao(instance, catalogDao.get());
    ReceiptTask_MembersInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    ReceiptTask_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 59, 121)));
    return instance;
  }

  public final ImageUploadTask injectImageUploadTask(ImageUploadTask instance) {
    ImageUploadTask_MembersInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    return instance;
  }

  public final PaymentTask injectPaymentTask(PaymentTask instance) {
    PaymentTask_MembersInjector.injectCatalogDao(instance, catalogDao.get());
    PaymentTask_MembersInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    PaymentTask_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), StringDecryptor.decode(12, 4, "")));
    return instance;
  }

  public final SaleActivity injectSaleActivity(SaleActivity instance) {
    BaseActivityInjector.injectEventBus(instance, eventBus.get());
    BaseActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BaseActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Utils$1.indexOf(90, "")));
    BaseActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), DebouncingOnClickListener$1.endsWith(31, 89, "")));
    BaseActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), DebouncingOnClickListener$1.endsWith(35, 106, "")));
    BaseActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), Utils$1.indexOf(5, "")));
    SaleActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final VoidPresenter injectVoidPresenter(VoidPresenter instance) {
    VoidPresenterInjector.injectEventBus(instance, eventBus.get());
    VoidPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    VoidPresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    VoidPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Constants$1.valueOf(100, "")));
    return instance;
  }

  public final SaleFlowFragment injectSaleFlowFragment(SaleFlowFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), BuildConfig$1.equals(6, 30, "")));
    SaleFlowFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final TransactionFlowPresenter injectTransactionFlowPresenter(TransactionFlowPresenter instance) {
    BasePresenterInjector.injectEventBus(instance, eventBus.get());
    BasePresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BasePresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), StringDecryptor.decode(42, 80, "")));
    BasePresenterInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), TextDrawable$2.split("", -55, 124)));
    TransactionFlowPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    TransactionFlowPresenterInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ViewCollections$1.substring("", 1239)));
    return instance;
  }

  public final FilterView injectFilterView(FilterView instance) {
    FilterViewInjector.injectEventBus(instance, eventBus.get());
    FilterViewInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, eventBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appModule.getNavigationState(), ButterKnife$1.concat("", 4)));
    ReceiptFragmentInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final SyncController injectSyncController(SyncController instance) {
    SyncControllerInjector.injectEventBus(instance, eventBus.get());
    SyncControllerInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    SyncControllerInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ButterKnife$1.concat("", 6)));
    SyncControllerInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final RefundActivity injectRefundActivity(RefundActivity instance) {
    BaseActivityInjector.injectEventBus(instance, eventBus.get());
    BaseActivityInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    BaseActivityInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), ColorGenerator$1.lastIndexOf("", 663, 36)));
    BaseActivityInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), StringHelper.decode("", 32, 42)));
    BaseActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appModule.getApplication(), TextDrawable$2.split("", 1829, 125)));
    BaseActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), StringDecryptor.decode(95, 605, "")));
    RefundActivityInjector.injectCatalogDao(instance, catalogDao.get());
    return instance;
  }

  public final AmountPresenter injectAmountPresenter(AmountPresenter instance) {
    AmountPresenterInjector.injectEventBus(instance, eventBus.get());
    AmountPresenterInjector.injectAsyncEventBus(instance, asyncEventBus.get());
    AmountPresenterInjector.injectCatalogDao(instance, catalogDao.get());
    AmountPresenterInjector.injectMposApplication(instance, Preconditions.checkNotNull(appModule.getMposApplication(), TextDrawable$2.split("", -16, 16)));
    AmountPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appModule.getExecutorService(), Constants$1.valueOf(15, "")));
    AmountPresenterInjector.injectNavigationState(instance, Preconditions.checkNotNull(appModule.getNavigationState(), TextDrawable$2.split("", 57, 71)));
    AmountPresenterInjector.injectFlowNavigator(instance, paymentProcessor.get());
    return instance;
  }

  public final CartViewModel injectCartViewModel(CartViewModel instance) {
    CartViewModelMembersInjector.injectAppExecutors(instance, Preconditions.checkNotNull(appModule.getAppExecutors(), ButterKnife$1.concat("", 162)));
    CartViewModelMembersInjector.injectCartController(instance, receiptApi.get());
    CartViewModelMembersInjector.injectPaymentViewModel(instance, transactionService.get());
    return instance;
  }

  public final ProductViewModel injectProductViewModel(ProductViewModel instance) {
    ProductViewModelMembersInjector.injectPaymentViewModel(instance, transactionService.get());
    return instance;
  }

  public static final class AppComponentBuilder {
    public ApplicationComponent module;

    public FlowComponent build() {
      Preconditions.checkBuilderRequirement(module, ApplicationComponent.class);
      return new AppComponent(module);
    }

    public AppComponentBuilder setModule(ApplicationComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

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
