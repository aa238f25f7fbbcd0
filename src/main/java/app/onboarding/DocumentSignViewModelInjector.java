/*
 * Dagger member injector for DocumentSignViewModel. It keeps a Provider for each of the seven
 * injected fields, and injectMembers resolves every provider and passes the value to a static
 * setter that writes the matching public field. The static setters can also be used one by one to
 * set a single field.
 */
package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.history.clipboard.ClipboardHelper;
import app.settings2.LocaleProvider;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentSignViewModelInjector implements MembersInjector<DocumentSignViewModel> {
    /**
     * Providers are held unresolved, so values are created or fetched only when injectMembers
     * runs. The scope of each binding decides whether the instance is shared or new.
     */
    private final Provider<DateHelper> errorReporterProvider;
    private final Provider<AnalyticsTracker> loadingStateProvider;
    private final Provider<ClipboardHelper> signatureWriterProvider;
    private final Provider<AccountViewModel> signatureManagerProvider;
    private final Provider<LocaleProvider> signatureRepositoryProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ProfileViewModel> documentManagerProvider;

    /**
     * Every parameter has its own type, so a call that passes providers out of order fails to
     * compile rather than mixing up fields.
     */
    public DocumentSignViewModelInjector(Provider<DateHelper> errorReporterProvider,
                                         Provider<AnalyticsTracker> loadingStateProvider,
                                         Provider<ClipboardHelper> signatureWriterProvider,
                                         Provider<AccountViewModel> signatureManagerProvider,
                                         Provider<LocaleProvider> signatureRepositoryProvider,
                                         Provider<AppExecutors> appExecutorsProvider,
                                         Provider<ProfileViewModel> documentManagerProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.signatureWriterProvider = signatureWriterProvider;
        this.signatureManagerProvider = signatureManagerProvider;
        this.signatureRepositoryProvider = signatureRepositoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.documentManagerProvider = documentManagerProvider;
    }

    /**
     * The setters assign without any check, so a null from a provider leaves the field null.
     */
    public static void injectErrorReporter(DocumentSignViewModel dc, DateHelper val) {
        dc.errorReporter = val; }

    public static void injectSignatureManager(DocumentSignViewModel dc, AccountViewModel val) {
        dc.signatureManager = val; }

    public static void injectAppExecutors(DocumentSignViewModel dc, AppExecutors val) {
        dc.appExecutors = val; }

    public static void injectLoadingState(DocumentSignViewModel dc, AnalyticsTracker val) {
        dc.loadingState = val; }

    public static void injectSignatureRepository(DocumentSignViewModel dc, LocaleProvider val) {
        dc.signatureRepository = val; }

    @Override
    public void injectMembers(DocumentSignViewModel instance) {
        injectErrorReporter(instance, errorReporterProvider.get());
        injectLoadingState(instance, loadingStateProvider.get());
        injectSignatureWriter(instance, signatureWriterProvider.get());
        injectSignatureManager(instance, signatureManagerProvider.get());
        injectSignatureRepository(instance, signatureRepositoryProvider.get());
        injectAppExecutors(instance, appExecutorsProvider.get());
        injectDocumentManager(instance, documentManagerProvider.get());
    }

    public static void injectSignatureWriter(DocumentSignViewModel dc, ClipboardHelper val) {
        dc.signatureWriter = val; }

    public static void injectDocumentManager(DocumentSignViewModel dc, ProfileViewModel val) {
        dc.documentManager = val; }
}
