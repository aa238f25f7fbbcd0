/*
 * Concrete component that holds one provider field per binding, wires them together once in
 * initialize, and answers every getter and inject call by calling get() on the matching field.
 * Each provider is a factory wrapped by DoubleCheck.provider. Factories that need other objects
 * receive those objects' provider fields, so the graph is resolved on demand when a getter runs.
 * Several interface getters are aliases that read the same field and so return whatever that one
 * provider yields.
 */
package app.di;

import android.app.Application;

import app.core.model.HiveConfig;
import app.date.DateHelper;
import app.device.DeviceConfig;
import app.history.clipboard.ClipboardHelper;
import app.login.AnalyticsTracker;
import app.login.LoginFlow;
import app.login.TokenFetcher;
import app.settings2.LocaleProvider;
import app.settings2.SettingsStore;
import app.util.PreferenceStore;

import com.google.gson.Gson;
import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.WelcomeActivity;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class DaggerAppComponent implements AppComponent {
  public Provider<MposApplication> mposApplicationProvider;

  public Provider<Application> applicationProvider;

  public Provider<ExecutorService> executorServiceProvider;

  public Provider<Executor> diskExecutorProvider;

  public Provider<Executor> networkExecutorProvider;

  public Provider<Executor> mainExecutorProvider;

  public Provider<AppExecutors> appExecutorsProvider;

  public Provider<PreferenceStore> storageProvider;

  public Provider<Gson> gsonProvider;

  public Provider<NavigationState> navigationStateProvider;

  public Provider<SettingsStore> processorProvider;

  public Provider<LocaleProvider> managerProvider;

  public Provider<HiveConfig> resourceHelperProvider;

  /**
   * Typed as app.device.AppComponent, which differs from the AppComponent this class implements;
   * it only feeds sessionManagerProvider.
   */
  public Provider<app.device.AppComponent> sessionProvider;

  public Provider<DeviceConfig> sessionManagerProvider;

  public Provider<Interceptor[]> debugInterceptorsProvider;

  public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Separate from gsonProvider: this one feeds the converter factory, while the other backs
   * getGson.
   */
  public Provider<Gson> defaultGsonProvider;

  public Provider<Converter.Factory> converterFactoryProvider;

  public Provider<ClipboardHelper> clipboardHelperProvider;

  public Provider<DateHelper> bridgeProvider;

  public Provider<AnalyticsTracker> monitorProvider;

  public Provider<TokenFetcher> networkClientProvider;

  public Provider<LoginFlow> networkHelperProvider;

  /**
   * Construction runs initialize, so every provider field is set before any getter can be called
   * on the new instance.
   */
  public DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MposApplication getApplication() {
    return mposApplicationProvider.get();
  }

  /**
   * Order matters: each create call captures the provider fields passed to it at that moment, so a
   * field used before its own assignment would be captured as null and fail with
   * NullPointerException on the first get().
   */
  public final void initialize(final AppModule appModuleParam) {
    this.mposApplicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory2.create(mposApplicationProvider));
    this.executorServiceProvider = DoubleCheck.provider(ExecutorServiceFactory.getInstance());
    this.diskExecutorProvider = DoubleCheck.provider(ExecutorFactory.getInstance());
    this.networkExecutorProvider = DoubleCheck.provider(UiExecutorFactory.getInstance());
    this.mainExecutorProvider = DoubleCheck.provider(WorkerExecutorFactory.getInstance());
    // Depends on the three executor fields set just above.
    this.appExecutorsProvider = DoubleCheck.provider(ExecutorsFactory.create(diskExecutorProvider, networkExecutorProvider, mainExecutorProvider));
    // Storage, manager, resource helper, session, interceptors, clipboard, monitor and network
    // client all read applicationProvider, so each must follow its assignment.
    this.storageProvider = DoubleCheck.provider(CacheFactory.create(applicationProvider));
    this.gsonProvider = DoubleCheck.provider(LenientGsonFactory.getInstance());
    this.navigationStateProvider = DoubleCheck.provider(ServiceFactory.getInstance());
    this.processorProvider = DoubleCheck.provider(ProcessorFactory.create(appExecutorsProvider));
    this.managerProvider = DoubleCheck.provider(ReaderFactory.create(applicationProvider));
    this.resourceHelperProvider = DoubleCheck.provider(SettingsFactory.create(applicationProvider));
    this.sessionProvider = DoubleCheck.provider(ConnectorFactory.create(applicationProvider));
    // Needs sessionProvider from the previous step.
    this.sessionManagerProvider = DoubleCheck.provider(GatewayFactory.create(sessionProvider));
    this.debugInterceptorsProvider = DoubleCheck.provider(InterceptorsFactory.create(applicationProvider));
    // HTTP chain: the interceptors feed the builder provider, which feeds the client provider.
    this.okHttpClientBuilderProvider = DoubleCheck.provider(HttpClientBuilderFactory.create(debugInterceptorsProvider));
    this.okHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(okHttpClientBuilderProvider));
    this.defaultGsonProvider = DoubleCheck.provider(GsonFactory.getInstance());
    this.converterFactoryProvider = DoubleCheck.provider(ConverterFactory.create(defaultGsonProvider));
    this.clipboardHelperProvider = DoubleCheck.provider(DatabaseFactory.create(applicationProvider));
    // HelperFactory.create() returns the shared INSTANCE, which calls AppModule.provideBridge on
    // each get().
    this.bridgeProvider = DoubleCheck.provider(HelperFactory.create());
    this.monitorProvider = DoubleCheck.provider(ServiceFactory2.create(applicationProvider));
    this.networkClientProvider = DoubleCheck.provider(StorageFactory.create(applicationProvider));
    // Comes last because it needs four providers set earlier: executors, storage, network client
    // and monitor.
    this.networkHelperProvider = DoubleCheck.provider(PresenterFactory.create(appExecutorsProvider, storageProvider, networkClientProvider, monitorProvider));
  }

  @Override
  public void inject(WelcomeActivity target) {
    injectWelcomeActivity(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public Application getApplicationContext() {
    return applicationProvider.get();
  }

  @Override
  public ExecutorService getExecutorService() {
    return executorServiceProvider.get();
  }

  @Override
  public AppExecutors getAppExecutors() {
    return appExecutorsProvider.get();
  }

  @Override
  public PreferenceStore getStorage() {
    return storageProvider.get();
  }

  @Override
  public LocaleProvider getManager() {
    return managerProvider.get();
  }

  @Override
  public SettingsStore getProcessor() {
    return processorProvider.get();
  }

  /**
   * Fills MainActivity's NavigationState and ExecutorService through MainActivityInjector and
   * returns the same activity object.
   */
  public final MainActivity injectMainActivity(MainActivity mainActivity){
    MainActivityInjector.injectNavigationState(mainActivity, navigationStateProvider.get());
    MainActivityInjector.injectExecutorService(mainActivity, executorServiceProvider.get());
    return mainActivity;
  }

  /**
   * Fills WelcomeActivity's AppExecutors and PreferenceStore; storageProvider is built from
   * CacheFactory, which runs PreferenceStore.init() through AppModule.provideStorage.
   */
  public final WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivity){
    WelcomeActivityInjector.injectAppExecutors(welcomeActivity, appExecutorsProvider.get());
    WelcomeActivityInjector.injectStorage(welcomeActivity, storageProvider.get());
    return welcomeActivity;
  }

  @Override
  public LoginFlow getNetworkHelper() {
    return networkHelperProvider.get();
  }

  @Override
  public HiveConfig getResourceHelper() {
    return resourceHelperProvider.get();
  }

  @Override
  public DateHelper getBridge() {
    return bridgeProvider.get();
  }

  @Override
  public ClipboardHelper getClipboardHelper() {
    return clipboardHelperProvider.get();
  }

  @Override
  public AnalyticsTracker getNetworkMonitor() {
    return monitorProvider.get();
  }

  @Override
  public DeviceConfig getSessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public NavigationState getNavigationState() {
    return navigationStateProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public Converter.Factory getConverterFactory() {
    return converterFactoryProvider.get();
  }

  @Override
  public Interceptor[] getDebugInterceptors() {
    return debugInterceptorsProvider.get();
  }

  /**
   * Alias of getApplication, since both read mposApplicationProvider.
   */
  @Override
  public MposApplication getMposApplication() {
    return mposApplicationProvider.get();
  }

  /**
   * getPreferenceStore, getConfigStore and getStorage all read storageProvider.
   */
  @Override
  public PreferenceStore getPreferenceStore() {
    return storageProvider.get();
  }

  @Override
  public PreferenceStore getConfigStore() {
    return storageProvider.get();
  }

  @Override
  public DeviceConfig getDeviceConfig() {
    return sessionManagerProvider.get();
  }

  /**
   * getAnalyticsTracker, getNetworkMonitor, getTracker and getEventLogger all read
   * monitorProvider.
   */
  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return monitorProvider.get();
  }

  @Override
  public HiveConfig getHiveConfig() {
    return resourceHelperProvider.get();
  }

  /**
   * getConfig, getHiveConfig and getResourceHelper all read resourceHelperProvider.
   */
  @Override
  public HiveConfig getConfig() {
    return resourceHelperProvider.get();
  }

  @Override
  public Interceptor[] getInterceptors() {
    return debugInterceptorsProvider.get();
  }

  @Override
  public LocaleProvider getLocaleProvider() {
    return managerProvider.get();
  }

  @Override
  public DateHelper getDateHelper() {
    return bridgeProvider.get();
  }

  @Override
  public AnalyticsTracker getTracker() {
    return monitorProvider.get();
  }

  @Override
  public AnalyticsTracker getEventLogger() {
    return monitorProvider.get();
  }

  /**
   * Same provider as getProcessor.
   */
  @Override
  public SettingsStore getSettingsStore() {
    return processorProvider.get();
  }

  /**
   * Collects the one required module, so appModule(...) must be called before build().
   */
  public static final class Builder {
    public AppModule appModule;

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }

    public Builder appModule(AppModule appModule) {
      // The module passes through Preconditions.checkNotNull before it is stored, and the builder
      // returns itself for chaining.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
