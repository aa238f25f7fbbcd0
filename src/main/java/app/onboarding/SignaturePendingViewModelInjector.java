/*
 * Dagger member injector for SignaturePendingViewModel. The constructor stores one Provider for
 * each of the six injected fields, and injectMembers resolves each one and passes the value to a
 * static setter that writes the matching public field. The setters can also be called alone to set
 * a single field.
 */
package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignaturePendingViewModelInjector implements MembersInjector<SignaturePendingViewModel> {
    /**
     * Held unresolved until injectMembers runs, so the scope of each binding decides whether a
     * shared or a fresh instance is handed over.
     */
    private final Provider<DateHelper> errorReporterProvider;
    private final Provider<AnalyticsTracker> loadingStateProvider;
    private final Provider<LocaleProvider> signatureRepositoryProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<AccountViewModel> signatureManagerProvider;
    private final Provider<ProfileViewModel> documentManagerProvider;

    /**
     * Every parameter has its own type, so providers passed out of order do not compile.
     */
    public SignaturePendingViewModelInjector(Provider<DateHelper> errorReporterProvider,
                                             Provider<AnalyticsTracker> loadingStateProvider,
                                             Provider<LocaleProvider> signatureRepositoryProvider,
                                             Provider<AppExecutors> appExecutorsProvider,
                                             Provider<AccountViewModel> signatureManagerProvider,
                                             Provider<ProfileViewModel> documentManagerProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.signatureRepositoryProvider = signatureRepositoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.signatureManagerProvider = signatureManagerProvider;
        this.documentManagerProvider = documentManagerProvider;
    }

    /**
     * No null check is made, so a null provider value is stored as it is.
     */
    public static void injectSignatureManager(SignaturePendingViewModel dc, AccountViewModel val) {
        dc.signatureManager = val; }

    public static void injectErrorReporter(SignaturePendingViewModel dc, DateHelper val) {
        dc.errorReporter = val; }

    public static void injectSignatureRepository(SignaturePendingViewModel dc, LocaleProvider val) {
        dc.signatureRepository = val; }

    @Override
    public void injectMembers(SignaturePendingViewModel instance) {
        injectErrorReporter(instance, errorReporterProvider.get());
        injectLoadingState(instance, loadingStateProvider.get());
        injectSignatureRepository(instance, signatureRepositoryProvider.get());
        injectAppExecutors(instance, appExecutorsProvider.get());
        injectSignatureManager(instance, signatureManagerProvider.get());
        injectDocumentManager(instance, documentManagerProvider.get());
    }

    public static void injectAppExecutors(SignaturePendingViewModel dc, AppExecutors val) {
        dc.appExecutors = val; }

    public static void injectLoadingState(SignaturePendingViewModel dc, AnalyticsTracker val) {
        dc.loadingState = val; }

    public static void injectDocumentManager(SignaturePendingViewModel dc, ProfileViewModel val) {
        dc.documentManager = val; }
}
