/*
 * Wires the onboarding view models to their collaborators by implementing OnboardingComponent on
 * top of an AppComponent supplied through Builder. The constructor runs initialize once. It builds
 * a graph of Provider objects: thin adapters that fetch objects from AppComponent getters, and
 * factory-made providers wrapped in DoubleCheck.provider that take those adapters as inputs. Each
 * inject overload hands off to a matching injectMembers. That method pulls values straight from
 * AppComponent or from the shared wrapped providers and passes them to the view model's injector
 * class in a fixed order. Every provider is kept in a field, so all injections through one
 * component instance draw on the same wrapped providers.
 */
package app.injection;

import android.app.Application;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.service.OnboardingApi;
import api.account.AccountClient;
import app.settings.ConfigStore;
import app.util.PreferenceStore;
import app.date.DateHelper;
import app.di.AppComponent;
import app.di.AppExecutors;
import app.onboarding.AccountSetupViewModel;
import app.onboarding.AccountSetupViewModel2;
import app.onboarding.AccountSetupViewModel3;
import app.onboarding.AccountSetupViewModelInjector;
import app.onboarding.AccountSetupViewModelMembersInjector;
import app.onboarding.AccountSetupViewModel_MembersInjector;
import app.onboarding.BankSetupViewModel;
import app.onboarding.BankSetupViewModelMembersInjector;
import app.onboarding.DocumentSignViewModel;
import app.onboarding.DocumentSignViewModelInjector;
import app.onboarding.EmailVerificationViewModel;
import app.onboarding.EmailVerificationViewModelInjector;
import app.onboarding.OnboardingForm;
import app.onboarding.OnboardingViewModel;
import app.onboarding.OnboardingViewModelMembersInjector;
import app.onboarding.PersonalInfoViewModel;
import app.onboarding.PersonalInfoViewModelInjector;
import app.onboarding.PersonalSetupViewModel;
import app.onboarding.PersonalSetupViewModel2;
import app.onboarding.ProfileViewModelMembersInjector;
import app.onboarding.PersonalSetupViewModelMembersInjector;
import app.onboarding.QuizViewModel;
import app.onboarding.QuizViewModelMembersInjector;
import app.onboarding.SetupActivityMembersInjector;
import app.onboarding.SetupProgress;
import app.onboarding.SetupViewModel;
import app.onboarding.SetupViewModelInjector;
import app.onboarding.SignaturePendingViewModel;
import app.onboarding.SignaturePendingViewModelInjector;
import app.onboarding.StoreSetupViewModel;
import app.onboarding.StoreSetupViewModel2;
import app.onboarding.StoreSetupViewModelMembersInjector;
import app.onboarding.StoreSetupViewModelMembersInjector2;
import app.onboarding.WelcomeViewModel;
import app.onboarding.WelcomeViewModel2;
import app.onboarding.WelcomeViewModelMembersInjector;
import app.model2.Category;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.login.AnalyticsTracker;
import app.core.model.HiveConfig;
import app.places.viewmodel.AutocompleteViewModel;
import app.places.viewmodel.GeocodeViewModel;
import app.history.clipboard.ClipboardHelper;
import app.settings2.LocaleProvider;
import app.settings2.PersistentLiveData;
import app.settings2.SettingsStore;
import app.text.table.MessageText;
import app.text.table.extra.MessageTable;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.Gson;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * Holds one field per provider in the graph. Field names do not follow the type they supply
 * (prefsProvider supplies HiveConfig, configProvider supplies PreferenceStore), so read the type
 * parameter rather than the name when tracing a dependency.
 */
public final class DaggerAppComponent implements OnboardingComponent {
  /**
   * These fields are public, non-final and set only in initialize. Replacing one afterwards
   * changes what later injectMembers calls fetch through that field. It does not change what the
   * factories built from the old provider already hold, because they received the Provider object
   * itself.
   */
  public Provider<HiveConfig> prefsProvider;

  public Provider<PreferenceStore> configProvider;

  public Provider<PersistentLiveData<OnboardingForm>> onboardingFormStoreProvider;

  public Provider<AccountViewModel> syncProvider;

  public Provider<AutocompleteViewModel> authProvider;

  public Provider<AnalyticsTracker> storageProvider;

  public Provider<Application> applicationProvider;

  public Provider<GeocodeViewModel> cacheProvider;

  /**
   * The AppComponent given at construction. The injectMembers methods call its getters directly on
   * every injection, while each nested adapter keeps its own reference to the same object.
   */
  public final AppComponent dependencies;

  public Provider<Gson> gsonProvider;

  public Provider<Converter.Factory> converterProvider;

  public Provider<ConfigStore> clientFactoryProvider;

  public Provider<PersistentLiveData<Category>> categoryStoreProvider;

  public Provider<ProfileViewModel> dataStoreProvider;

  public Provider<PersistentLiveData<SetupProgress>> setupProgressStoreProvider;

  public Provider<AppExecutors> apiProvider;

  public Provider<Interceptor[]> interceptorsProvider;

  public Provider<SettingsStore> contextProvider;

  public Provider<AccountClient> businessProvider;

  public Provider<OkHttpClient> okHttpProvider;

  public Provider<OnboardingApi> serviceProvider;

  /**
   * Stores dependencies before initialize runs, so the field is set by the time any injectMembers
   * can be called. Initialize itself works from its parameter.
   */
  public DaggerAppComponent(AppComponent dependencies) {
    this.dependencies = dependencies;

    initialize(dependencies);
  }

  /**
   * Entry point for building a component; see Builder for the one required input.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppComponentHolder activity) {}

  /**
   * Each inject overload forwards to the injectMembers overload for the same type and drops its
   * return value. Callers only see the members being filled on target.
   */
  @Override
  public void inject(SetupViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(EmailVerificationViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(PersonalInfoViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(StoreSetupViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(OnboardingViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(WelcomeViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(BankSetupViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(PersonalSetupViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(AccountSetupViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(StoreSetupViewModel2 target) {
    injectMembers(target);
  }

  @Override
  public void inject(PersonalSetupViewModel2 target) {
    injectMembers(target);
  }

  @Override
  public void inject(QuizViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(WelcomeViewModel2 target) {
    injectMembers(target);
  }

  @Override
  public void inject(DocumentSignViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(SignaturePendingViewModel target) {
    injectMembers(target);
  }

  @Override
  public void inject(AccountSetupViewModel2 target) {
    injectMembers(target);
  }

  @Override
  public void inject(AccountSetupViewModel3 target) {
    injectMembers(target);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent dependencies) {
    // The AppExecutors, Gson and PreferenceStore adapters come first because the three store
    // factories below take them. Java passes the field's current value, so a provider still
    // unassigned at that point would be handed over as null.
    this.apiProvider = new ApiProvider(dependencies);
    this.gsonProvider = new GsonProvider(dependencies);
    this.configProvider = new ConfigProvider(dependencies);
    // The three PersistentLiveData stores share the same three inputs. They differ only in the
    // factory and the type they hold: SetupProgress, OnboardingForm and Category.
    this.setupProgressStoreProvider =
        DoubleCheck.provider(
            V5StoreFactory.create(apiProvider, gsonProvider, configProvider));
    this.onboardingFormStoreProvider =
        DoubleCheck.provider(
            X5StoreFactory.create(apiProvider, gsonProvider, configProvider));
    this.categoryStoreProvider =
        DoubleCheck.provider(
            P6StoreFactory.create(apiProvider, gsonProvider, configProvider));
    // dataStoreProvider (ProfileViewModel) takes all three stores plus executors, so it must be
    // built after them. It is the value that most injectMembers methods fetch.
    this.dataStoreProvider =
        DoubleCheck.provider(
            Q1RepositoryFactory.create(
                apiProvider, setupProgressStoreProvider, onboardingFormStoreProvider, categoryStoreProvider));
    // Adapters for SettingsStore, Application, HiveConfig and the Interceptor array, needed by the
    // assignments that follow.
    this.contextProvider = new ContextProvider(dependencies);
    this.applicationProvider = new ApplicationProvider(dependencies);
    this.prefsProvider = new PrefsProvider(dependencies);
    this.interceptorsProvider = new InterceptorsProvider(dependencies);
    // This chain runs from ConfigStore (built from application, config and interceptors) to
    // OnboardingApi, then to AccountClient. Each step is wrapped in DoubleCheck.provider and takes
    // the previous wrapped provider, so these three assignments must stay in this order.
    this.clientFactoryProvider =
        DoubleCheck.provider(
            NetworkConfigFactory.create(applicationProvider, prefsProvider, interceptorsProvider));
    this.serviceProvider = DoubleCheck.provider(CardServiceFactory.create(clientFactoryProvider));
    this.businessProvider = DoubleCheck.provider(NfcBridgeFactory.create(serviceProvider));
    // storageProvider supplies AnalyticsTracker whatever its name says. Together with executors,
    // SettingsStore and AccountClient it feeds syncProvider (AccountViewModel), the other shared
    // value most view models receive.
    this.storageProvider = new LocalStorageProvider(dependencies);
    this.syncProvider =
        DoubleCheck.provider(
            A2RepositoryFactory.create(apiProvider, contextProvider, businessProvider, storageProvider));
    // A second chain: the OkHttpClient and Converter.Factory adapters plus executors build
    // cacheProvider (GeocodeViewModel). That, together with Application, builds authProvider
    // (AutocompleteViewModel), which only the BankSetupViewModel and AccountSetupViewModel
    // injections use.
    this.okHttpProvider = new OkHttpClientProvider(dependencies);
    this.converterProvider = new ConverterFactoryProvider(dependencies);
    this.cacheProvider =
        DoubleCheck.provider(
            RetrofitClientFactory.create(apiProvider, okHttpProvider, converterProvider));
    this.authProvider =
        DoubleCheck.provider(
            E2ServiceFactory.create(applicationProvider, cacheProvider));
  }

  /**
   * Fills four members. The executors and analytics tracker are read fresh from AppComponent and
   * passed through checkNotNull; the profile repository and setup store come from the shared
   * dataStoreProvider and syncProvider. The calls run in source order, so if any step throws, the
   * members set before it stay set.
   */
  @SuppressWarnings("unchecked")
  public final SetupViewModel injectMembers(SetupViewModel instance) {
    // The second argument is the message handed to checkNotNull, produced by a helper call rather
    // than written inline. The same form recurs in every checked fetch below.
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), BuildConfig$1.equals(6, 35, ""));
    SetupViewModelInjector.injectExecutors(instance, executors);
    SetupViewModelInjector.injectProfileRepository(instance, dataStoreProvider.get());
    SetupViewModelInjector.injectSetupStore(instance, syncProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), Utils$1.indexOf(3, ""));
    SetupViewModelInjector.injectNavigator(instance, analytics);
    return instance;
  }

  /**
   * Follows the SetupViewModel pattern plus a LocaleProvider passed in as device info. Analytics
   * is injected before the setup store here, so the order of fetches differs between view models.
   */
  @SuppressWarnings("unchecked")
  public final EmailVerificationViewModel injectMembers(EmailVerificationViewModel instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), TextDrawable$2.split("", -4, 71));
    EmailVerificationViewModelInjector.injectExecutors(instance, executors);
    EmailVerificationViewModelInjector.injectProfileRepository(instance, dataStoreProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 559, 11));
    EmailVerificationViewModelInjector.injectNavigator(instance, analytics);
    EmailVerificationViewModelInjector.injectSetupStore(instance, syncProvider.get());
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(dependencies.getLocaleProvider(), MessageTable.get(81, 2655, ""));
    EmailVerificationViewModelInjector.injectDeviceInfo(instance, localeProvider);
    return instance;
  }

  /**
   * Receives six values, with DateHelper going into injectStringProvider. The injector's method
   * names describe the slot, not the type placed in it, so trace changes by argument type.
   */
  @SuppressWarnings("unchecked")
  public final PersonalInfoViewModel injectMembers(PersonalInfoViewModel instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), Constants$1.valueOf(3, ""));
    PersonalInfoViewModelInjector.injectExecutors(instance, executors);
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(
            dependencies.getLocaleProvider(), DebouncingOnClickListener$1.endsWith(5, 28, ""));
    PersonalInfoViewModelInjector.injectDeviceInfo(instance, localeProvider);
    PersonalInfoViewModelInjector.injectProfileRepository(instance, dataStoreProvider.get());
    PersonalInfoViewModelInjector.injectSetupStore(instance, syncProvider.get());
    DateHelper dateHelper =
        Preconditions.checkNotNull(dependencies.getDateHelper(), TextDrawable$2.split("", 245, 124));
    PersonalInfoViewModelInjector.injectStringProvider(instance, dateHelper);
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), MessageTable.get(75, 1073, ""));
    PersonalInfoViewModelInjector.injectNavigator(instance, analytics);
    return instance;
  }

  /**
   * Only the analytics tracker is injected, through a method named injectPreferenceStore. Neither
   * shared provider is touched, so injecting this type never calls get() on any wrapped provider.
   */
  @SuppressWarnings("unchecked")
  public final StoreSetupViewModel injectMembers(StoreSetupViewModel instance) {
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), BuildConfig$1.equals(139, 14, ""));
    StoreSetupViewModelMembersInjector.injectPreferenceStore(instance, analytics);
    return instance;
  }

  /**
   * Fills six slots. The user session, account repository, payment processor, credit repository
   * and business repository slots receive executors, AnalyticsTracker, DateHelper, LocaleProvider
   * and AccountViewModel in that order; the profile repository gets ProfileViewModel.
   */
  @SuppressWarnings("unchecked")
  public final OnboardingViewModel injectMembers(OnboardingViewModel instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), ButterKnife$1.concat("", 975));
    OnboardingViewModelMembersInjector.injectUserSession(instance, executors);
    OnboardingViewModelMembersInjector.injectProfileRepository(instance, dataStoreProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), Constants$1.valueOf(6, ""));
    OnboardingViewModelMembersInjector.injectAccountRepository(instance, analytics);
    DateHelper dateHelper =
        Preconditions.checkNotNull(dependencies.getDateHelper(), ButterKnife$1.concat("", 3));
    OnboardingViewModelMembersInjector.injectPaymentProcessor(instance, dateHelper);
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(dependencies.getLocaleProvider(), MessageText.get("", 118, 31));
    OnboardingViewModelMembersInjector.injectCreditRepository(instance, localeProvider);
    OnboardingViewModelMembersInjector.injectBusinessRepository(instance, syncProvider.get());
    return instance;
  }

  /**
   * Uses SetupActivityMembersInjector rather than a Welcome-named injector and sets only the
   * analytics tracker.
   */
  @SuppressWarnings("unchecked")
  public final WelcomeViewModel injectMembers(WelcomeViewModel instance) {
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 19, 44));
    SetupActivityMembersInjector.injectAnalytics(instance, analytics);
    return instance;
  }

  /**
   * Only this method and the AccountSetupViewModel one call authProvider.get(). authProvider was
   * built from the Application adapter and cacheProvider, and cacheProvider from the executors,
   * OkHttpClient and Converter.Factory adapters. Changing any of those AppComponent getters can
   * therefore change what this view model receives as its navigator.
   */
  @SuppressWarnings("unchecked")
  public final BankSetupViewModel injectMembers(BankSetupViewModel instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), Utils$1.indexOf(4, ""));
    BankSetupViewModelMembersInjector.injectAppExecutors(instance, executors);
    BankSetupViewModelMembersInjector.injectSetupManager(instance, dataStoreProvider.get());
    BankSetupViewModelMembersInjector.injectNavigator(instance, authProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(), ViewCollections$1.substring("", 72));
    BankSetupViewModelMembersInjector.injectAnalytics(instance, analytics);
    DateHelper dateHelper =
        Preconditions.checkNotNull(dependencies.getDateHelper(), MessageText.get("", 3, 152));
    BankSetupViewModelMembersInjector.injectConfig(instance, dateHelper);
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(dependencies.getLocaleProvider(), BuildConfig$1.equals(47, 45, ""));
    BankSetupViewModelMembersInjector.injectTaskProvider(instance, localeProvider);
    BankSetupViewModelMembersInjector.injectSetupStatus(instance, syncProvider.get());
    return instance;
  }

  /**
   * Sets only the analytics tracker, through ProfileViewModelMembersInjector.
   */
  @SuppressWarnings("unchecked")
  public final PersonalSetupViewModel injectMembers(PersonalSetupViewModel instance) {
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(), ViewCollections$1.substring("", 61));
    ProfileViewModelMembersInjector.injectAnalytics(instance, analytics);
    return instance;
  }

  /**
   * Matches the BankSetupViewModel wiring type for type and in the same order: executors,
   * ProfileViewModel, AutocompleteViewModel, AnalyticsTracker, DateHelper, LocaleProvider,
   * AccountViewModel. The slots carry this injector's own names.
   */
  @SuppressWarnings("unchecked")
  public final AccountSetupViewModel injectMembers(AccountSetupViewModel instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), ButterKnife$1.concat("", 4));
    AccountSetupViewModelMembersInjector.injectAppExecutors(instance, executors);
    AccountSetupViewModelMembersInjector.injectRepository(instance, dataStoreProvider.get());
    AccountSetupViewModelMembersInjector.injectNavigator(instance, authProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(), ViewCollections$1.substring("", 86));
    AccountSetupViewModelMembersInjector.injectErrorMessages(instance, analytics);
    DateHelper dateHelper =
        Preconditions.checkNotNull(dependencies.getDateHelper(), Utils$1.indexOf(2035, ""));
    AccountSetupViewModelMembersInjector.injectAnalytics(instance, dateHelper);
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(
            dependencies.getLocaleProvider(), ColorGenerator$1.lastIndexOf("", 86, 60));
    AccountSetupViewModelMembersInjector.injectDeviceInfo(instance, localeProvider);
    AccountSetupViewModelMembersInjector.injectSessionManager(instance, syncProvider.get());
    return instance;
  }

  /**
   * Sets only the analytics tracker, through StoreSetupViewModelMembersInjector2.
   */
  @SuppressWarnings("unchecked")
  public final StoreSetupViewModel2 injectMembers(StoreSetupViewModel2 instance) {
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), Constants$1.valueOf(5, ""));
    StoreSetupViewModelMembersInjector2.injectAnalytics(instance, analytics);
    return instance;
  }

  /**
   * Fetches the shared ProfileViewModel first, then the analytics tracker from AppComponent.
   */
  @SuppressWarnings("unchecked")
  public final PersonalSetupViewModel2 injectMembers(PersonalSetupViewModel2 instance) {
    PersonalSetupViewModelMembersInjector.injectRepository(instance, dataStoreProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 18, 99));
    PersonalSetupViewModelMembersInjector.injectAnalytics(instance, analytics);
    return instance;
  }

  /**
   * Same shape as the PersonalSetupViewModel2 injection, through QuizViewModelMembersInjector.
   */
  @SuppressWarnings("unchecked")
  public final QuizViewModel injectMembers(QuizViewModel instance) {
    QuizViewModelMembersInjector.injectRepository(instance, dataStoreProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), ButterKnife$1.concat("", 297));
    QuizViewModelMembersInjector.injectAnalytics(instance, analytics);
    return instance;
  }

  /**
   * Only here and in AccountSetupViewModel2 is PreferenceStore read straight from AppComponent;
   * elsewhere it reaches the store factories through configProvider. The instance injected is
   * whatever getPreferenceStore returns at injection time.
   */
  @SuppressWarnings("unchecked")
  public final WelcomeViewModel2 injectMembers(WelcomeViewModel2 instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), TextDrawable$2.split("", 87, 86));
    WelcomeViewModelMembersInjector.injectAppExecutors(instance, executors);
    WelcomeViewModelMembersInjector.injectProfileViewModel(instance, dataStoreProvider.get());
    PreferenceStore preferenceStore =
        Preconditions.checkNotNull(
            dependencies.getPreferenceStore(), BuildConfig$1.equals(113, 110, ""));
    WelcomeViewModelMembersInjector.injectPreferences(instance, preferenceStore);
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), TextDrawable$2.split("", 212, 6));
    WelcomeViewModelMembersInjector.injectAnalytics(instance, analytics);
    return instance;
  }

  /**
   * The only injection that reads ClipboardHelper; seven slots in total. LocaleProvider goes into
   * injectSignatureRepository and DateHelper into injectErrorReporter.
   */
  @SuppressWarnings("unchecked")
  public final DocumentSignViewModel injectMembers(DocumentSignViewModel instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), TextDrawable$2.split("", 173, 99));
    DocumentSignViewModelInjector.injectAppExecutors(instance, executors);
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(dependencies.getLocaleProvider(), Utils$1.indexOf(196, ""));
    DocumentSignViewModelInjector.injectSignatureRepository(instance, localeProvider);
    DocumentSignViewModelInjector.injectDocumentManager(instance, dataStoreProvider.get());
    DocumentSignViewModelInjector.injectSignatureManager(instance, syncProvider.get());
    ClipboardHelper clipboardHelper =
        Preconditions.checkNotNull(
            dependencies.getClipboardHelper(), DebouncingOnClickListener$1.endsWith(1785, 115, ""));
    DocumentSignViewModelInjector.injectSignatureWriter(instance, clipboardHelper);
    DateHelper dateHelper =
        Preconditions.checkNotNull(dependencies.getDateHelper(), ViewCollections$1.substring("", 162));
    DocumentSignViewModelInjector.injectErrorReporter(instance, dateHelper);
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), BuildConfig$1.equals(-14, 100, ""));
    DocumentSignViewModelInjector.injectLoadingState(instance, analytics);
    return instance;
  }

  /**
   * Same slots and order as the DocumentSignViewModel injection minus the clipboard helper,
   * through a separate injector class.
   */
  @SuppressWarnings("unchecked")
  public final SignaturePendingViewModel injectMembers(SignaturePendingViewModel instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), ButterKnife$1.concat("", 69));
    SignaturePendingViewModelInjector.injectAppExecutors(instance, executors);
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(dependencies.getLocaleProvider(), TextDrawable$2.split("", 1, 30));
    SignaturePendingViewModelInjector.injectSignatureRepository(instance, localeProvider);
    SignaturePendingViewModelInjector.injectDocumentManager(instance, dataStoreProvider.get());
    SignaturePendingViewModelInjector.injectSignatureManager(instance, syncProvider.get());
    DateHelper dateHelper =
        Preconditions.checkNotNull(dependencies.getDateHelper(), MessageTable.get(2, 146, ""));
    SignaturePendingViewModelInjector.injectErrorReporter(instance, dateHelper);
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(), ColorGenerator$1.lastIndexOf("", 325, 108));
    SignaturePendingViewModelInjector.injectLoadingState(instance, analytics);
    return instance;
  }

  /**
   * SettingsStore is read directly from AppComponent here rather than through contextProvider, as
   * it also is for AccountSetupViewModel3. This is the only method that fetches syncProvider
   * before dataStoreProvider.
   */
  @SuppressWarnings("unchecked")
  public final AccountSetupViewModel2 injectMembers(AccountSetupViewModel2 instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), BuildConfig$1.equals(62, 107, ""));
    AccountSetupViewModelInjector.injectAppExecutors(instance, executors);
    SettingsStore settingsStore =
        Preconditions.checkNotNull(
            dependencies.getSettingsStore(), ColorGenerator$1.lastIndexOf("", -29, 30));
    AccountSetupViewModelInjector.injectAccountRepository(instance, settingsStore);
    AccountSetupViewModelInjector.injectSetupManager(instance, syncProvider.get());
    AccountSetupViewModelInjector.injectDocumentManager(instance, dataStoreProvider.get());
    AnalyticsTracker analytics =
        Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), BuildConfig$1.equals(34, 78, ""));
    AccountSetupViewModelInjector.injectLoadingState(instance, analytics);
    LocaleProvider localeProvider =
        Preconditions.checkNotNull(dependencies.getLocaleProvider(), TextDrawable$2.split("", 115, 92));
    AccountSetupViewModelInjector.injectSignatureRepository(instance, localeProvider);
    PreferenceStore preferenceStore =
        Preconditions.checkNotNull(dependencies.getPreferenceStore(), ButterKnife$1.concat("", 5));
    AccountSetupViewModelInjector.injectPreferences(instance, preferenceStore);
    return instance;
  }

  /**
   * SettingsStore goes into injectPreferences and ProfileViewModel into injectNavigator. No
   * analytics tracker is injected for this type.
   */
  @SuppressWarnings("unchecked")
  public final AccountSetupViewModel3 injectMembers(AccountSetupViewModel3 instance) {
    AppExecutors executors =
        Preconditions.checkNotNull(dependencies.getAppExecutors(), TextDrawable$2.split("", 73, 79));
    AccountSetupViewModel_MembersInjector.injectExecutors(instance, executors);
    SettingsStore settingsStore =
        Preconditions.checkNotNull(dependencies.getSettingsStore(), ButterKnife$1.concat("", 12));
    AccountSetupViewModel_MembersInjector.injectPreferences(instance, settingsStore);
    AccountSetupViewModel_MembersInjector.injectNavigator(instance, dataStoreProvider.get());
    AccountSetupViewModel_MembersInjector.injectSetupService(instance, syncProvider.get());
    return instance;
  }

  /**
   * Collects the single required AppComponent. appModule must be called before build; otherwise
   * the dependencies field is still null when build checks it.
   */
  public static final class Builder {
    public AppComponent dependencies;

    public Builder() {}

    public Builder appModule(AppComponent dependencies) {
      // The argument goes through checkNotNull before being stored. Calling appModule again
      // replaces the earlier value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Returns the interface type. Each call constructs a new DaggerAppComponent, so every built
     * component runs initialize and owns its own set of wrapped providers.
     */
    public OnboardingComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new DaggerAppComponent(dependencies);
    }
  }

  /**
   * Adapters like this one hold the AppComponent and call its getter on every get(), with no
   * caching of their own. This one supplies the Converter.Factory input of RetrofitClientFactory.
   */
  public static class ConverterFactoryProvider implements Provider<Converter.Factory> {
    public final AppComponent dependencies;

    public ConverterFactoryProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Converter.Factory get() {
      return Preconditions.checkNotNull(
          dependencies.getConverterFactory(), ColorGenerator$1.lastIndexOf("", 167, 42));
    }
  }

  /**
   * Supplies OkHttpClient, used only as an input to the RetrofitClientFactory behind
   * cacheProvider.
   */
  public static class OkHttpClientProvider implements Provider<OkHttpClient> {
    public final AppComponent dependencies;

    public OkHttpClientProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(dependencies.getOkHttpClient(), MessageTable.get(55, 132, ""));
    }
  }

  /**
   * Supplies AnalyticsTracker and is used only as an input to syncProvider. The injectMembers
   * methods fetch the tracker from AppComponent themselves.
   */
  public static class LocalStorageProvider implements Provider<AnalyticsTracker> {
    public final AppComponent dependencies;

    public LocalStorageProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(dependencies.getAnalyticsTracker(), MessageTable.get(18, 50, ""));
    }
  }

  /**
   * Unlike the other adapters, it returns getInterceptors() as is, without checkNotNull. Whatever
   * array comes back, empty or null, is passed on unchanged to the NetworkConfigFactory input.
   */
  public static class InterceptorsProvider implements Provider<Interceptor[]> {
    public final AppComponent dependencies;

    public InterceptorsProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Interceptor[] get() {
      return dependencies.getInterceptors();
    }
  }

  /**
   * Supplies HiveConfig from getConfig and is used only as an input to NetworkConfigFactory.
   */
  public static class PrefsProvider implements Provider<HiveConfig> {
    public final AppComponent dependencies;

    public PrefsProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public HiveConfig get() {
      return Preconditions.checkNotNull(dependencies.getConfig(), BuildConfig$1.equals(95, 103, ""));
    }
  }

  /**
   * Supplies Application to both NetworkConfigFactory and E2ServiceFactory.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent dependencies;

    public ApplicationProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          dependencies.getApplication(), ViewCollections$1.substring("", 1247));
    }
  }

  /**
   * Supplies SettingsStore and is used only as an input to syncProvider.
   */
  public static class ContextProvider implements Provider<SettingsStore> {
    public final AppComponent dependencies;

    public ContextProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SettingsStore get() {
      return Preconditions.checkNotNull(
          dependencies.getSettingsStore(), DebouncingOnClickListener$1.endsWith(35, 32, ""));
    }
  }

  /**
   * Supplies PreferenceStore to the three store factories.
   */
  public static class ConfigProvider implements Provider<PreferenceStore> {
    public final AppComponent dependencies;

    public ConfigProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PreferenceStore get() {
      return Preconditions.checkNotNull(dependencies.getPreferenceStore(), Constants$1.valueOf(1323, ""));
    }
  }

  /**
   * Supplies Gson to the three store factories.
   */
  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent dependencies;

    public GsonProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(dependencies.getGson(), Utils$1.indexOf(-45, ""));
    }
  }

  /**
   * Supplies AppExecutors to the three store factories, both repository factories and
   * RetrofitClientFactory, which makes it the most widely shared adapter in initialize.
   */
  public static class ApiProvider implements Provider<AppExecutors> {
    public final AppComponent dependencies;

    public ApiProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppExecutors get() {
      return Preconditions.checkNotNull(dependencies.getAppExecutors(), TextDrawable$2.split("", 12, 74));
    }
  }
}
