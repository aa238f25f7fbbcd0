/*
 * Dagger member injector for AccountSetupViewModel2. The constructor keeps one Provider per
 * injected field, and injectMembers pulls a value from each provider and hands it to a static
 * setter that assigns the matching public field. Each static setter can also be called on its own
 * to set a single field.
 */
package app.onboarding;

import app.util.PreferenceStore;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.settings2.SettingsStore;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSetupViewModelInjector implements MembersInjector<AccountSetupViewModel2> {
    /**
     * Providers are stored unresolved, so get() runs only at injection time. Whether each call
     * yields a shared or a new instance depends on the scope of the binding behind it.
     */
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<AnalyticsTracker> loadingStateProvider;
    private final Provider<AccountViewModel> setupManagerProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<SettingsStore> accountRepositoryProvider;
    private final Provider<ProfileViewModel> documentManagerProvider;
    private final Provider<LocaleProvider> signatureRepositoryProvider;

    /**
     * Every parameter has a distinct type, so providers passed in the wrong order fail to compile
     * instead of filling the wrong field.
     */
    public AccountSetupViewModelInjector(Provider<PreferenceStore> preferencesProvider,
                                         Provider<AnalyticsTracker> loadingStateProvider,
                                         Provider<AccountViewModel> setupManagerProvider,
                                         Provider<AppExecutors> appExecutorsProvider,
                                         Provider<SettingsStore> accountRepositoryProvider,
                                         Provider<ProfileViewModel> documentManagerProvider,
                                         Provider<LocaleProvider> signatureRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.setupManagerProvider = setupManagerProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.documentManagerProvider = documentManagerProvider;
        this.signatureRepositoryProvider = signatureRepositoryProvider;
    }

    /**
     * The static setters assign without any check, so a null value from a provider is stored as it
     * is.
     */
    public static void injectAppExecutors(AccountSetupViewModel2 dc, AppExecutors val) {
        dc.appExecutors = val; }

    public static void injectAccountRepository(AccountSetupViewModel2 dc, SettingsStore val) {
        dc.accountRepository = val; }

    public static void injectSetupManager(AccountSetupViewModel2 dc, AccountViewModel val) {
        dc.setupManager = val; }

    public static void injectSignatureRepository(AccountSetupViewModel2 dc, LocaleProvider val) {
        dc.signatureRepository = val; }

    public static void injectPreferences(AccountSetupViewModel2 dc, PreferenceStore val) {
        dc.preferences = val; }

    @Override
    public void injectMembers(AccountSetupViewModel2 instance) {
        injectPreferences(instance, preferencesProvider.get());
        injectLoadingState(instance, loadingStateProvider.get());
        injectSetupManager(instance, setupManagerProvider.get());
        injectAppExecutors(instance, appExecutorsProvider.get());
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectDocumentManager(instance, documentManagerProvider.get());
        injectSignatureRepository(instance, signatureRepositoryProvider.get());
    }

    public static void injectDocumentManager(AccountSetupViewModel2 dc, ProfileViewModel val) {
        dc.documentManager = val; }

    public static void injectLoadingState(AccountSetupViewModel2 dc, AnalyticsTracker val) {
        dc.loadingState = val; }
}
