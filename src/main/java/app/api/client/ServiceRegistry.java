/*
 * Builds one client per remote service interface and caches it in a public static field, so every
 * caller shares the same instance. Each getter reads a base URL from the ConfigStore returned by
 * SdkManager.getConfig() and asks GsonHolder for a builder that carries the config's interceptors.
 * When the store reports mock mode, the getter wraps the builder's mock delegate in the matching
 * canned-response class instead of creating the real client. The first successful call fixes the
 * instance, so later changes to URLs, timeouts or mock mode have no effect until the field is set
 * back to null. SdkManager's config has to be in place before any getter runs.
 */
package app.api.client;

import app.api.SdkManager;
import app.api.client.mock.AuthenticationMock;
import app.api.client.mock.CustomerMock;
import app.api.client.mock.MerchantAuthMock;
import app.api.client.mock.MerchantConfigMock;
import app.api.client.mock.MerchantMock;
import app.api.client.mock.WelteRelMock;
import app.api.client.mock.PaymentMock;
import app.api.client.mock.PaymentProcessorMock;
import app.api.client.mock.ReportMock;
import app.api.client.mock.SettlementApiMock;
import app.api.client.mock.SettlementMock;
import app.api.client.mock.StatusServiceMock;
import app.api.client.mock.TerminalAttestationMock;
import app.api.client.mock.TerminalActivationMock;
import app.api.client.mock.TerminalMock;
import app.api.client.mock.TermsMock;
import app.api.client.mock.TipMock;
import app.api.client.mock.TransactionMock;
import app.api.service.AttestationApi;
import app.api.service.CatalogApi;
import app.api.service.CustomerApi;
import app.api.service.MerchantApi;
import app.api.service.MerchantAuthApi;
import app.api.service.MerchantConfigApi;
import app.api.service.WelteRelApi;
import app.api.service.OnboardingApi;
import app.api.service.PaymentApi;
import app.api.service.PaymentProcessorApi;
import app.api.service.ReportApi;
import app.api.service.ServerStatusApi;
import app.api.service.SettlementApi;
import app.api.service.SettlementConfigApi;
import app.api.service.TerminalActivationApi;
import app.api.service.TerminalApi;
import app.api.service.ThreeDsApi;
import app.api.service.TermsApi;
import app.api.service.TipConfigApi;
import app.api.service.TransactionApi;
import app.settings.ConfigStore;

import okhttp3.Interceptor;

/**
 * All members are static, so the cached clients are class-level state shared by every caller and
 * thread.
 */
public class ServiceRegistry {

    /**
     * Each field is null until its getter (or createInterceptedService) first fills it, and a
     * getter rebuilds whenever it finds null. The field's type, not its name, decides which getter
     * fills it: for example, customerService holds the ReportApi from getCustomerService and
     * statusService holds the CatalogApi from getCatalogApi. Being public and mutable, the fields
     * can also be replaced or cleared from outside.
     */
    public static OnboardingApi interceptedService;
    public static MerchantAuthApi sessionService;
    public static CustomerApi lookupService;
    public static ServerStatusApi serverStatusService;
    public static ThreeDsApi authenticationService;
    public static ReportApi customerService;
    public static TerminalActivationApi reportService;
    public static MerchantConfigApi currencyService;
    public static MerchantApi merchantService;
    public static SettlementApi merchantConfigService;
    public static SettlementConfigApi settlementService;
    public static TerminalApi paymentService;
    public static TermsApi termsService;
    public static TipConfigApi tipService;
    public static CatalogApi statusService;
    public static PaymentApi transactionService;
    public static TransactionApi pinService;
    public static AttestationApi terminalAttestationService;
    public static PaymentProcessorApi merchantProcessorService;
    public static WelteRelApi paymentProcessorCredentialService;

    /**
     * Returns the cached OnboardingApi and builds it only on the first call, so arguments passed
     * on later calls are ignored. Unlike the other getters, it uses the interceptors it is given
     * rather than those in the config. It has no mock branch, so mock mode still gets a real
     * client.
     */
    public static OnboardingApi createInterceptedService(final String baseUrl,
                                                         final Integer maxConnect,
                                                         final Integer maxTimeout,
                                                         final Interceptor[] interceptors) {
        if (interceptedService == null) {
            interceptedService =
                    GsonHolder.createInterceptedBuilder(OnboardingApi.class,
                            baseUrl, maxConnect, maxTimeout, interceptors).create();
        }
        return interceptedService;
    }

    /**
     * Passes null for both limits, leaving their handling to GsonHolder.createBuilder; most
     * getters below come through here.
     */
    public static <I> GsonHolder<I> createBuilder(final String baseUrl, final Class<I> serviceType) {
        return createBuilderWithLimits(baseUrl, serviceType, null, null);
    }

    /**
     * Always attaches the interceptors from the current config and passes the connect and timeout
     * limits through untouched. In this class, getAuthenticationService and getTransactionService
     * call it with the config's limit timeouts; every other getter reaches it with nulls through
     * createBuilder.
     */
    public static <I> GsonHolder<I> createBuilderWithLimits(final String baseUrl,
                                                            final Class<I> serviceType,
                                                            final Integer maxConnect,
                                                            final Integer maxTimeout) {
        return GsonHolder.createBuilder(serviceType, baseUrl, maxConnect,
                maxTimeout, SdkManager.getConfig().getInterceptors());
    }

    ///
    /// Service getters: in mock mode each service is backed by a canned-response mock
    ///

    public static OnboardingApi getInterceptedService() {
        // Reads the intercepted URL, connect timeout, read timeout and interceptors on every call,
        // but createInterceptedService only uses them for the first build.
        final ConfigStore config = SdkManager.getConfig();
        return createInterceptedService(config.getInterceptedUrl(), config.getConnectTimeout(), config.getReadTimeout(), config.getInterceptors());
    }

    /**
     * Shows the pattern shared by the mock-capable getters: make a GsonHolder for the service URL,
     * then either wrap builder.createMockDelegate(baseUrl) in the mock class or call
     * builder.create(). The builder is made before the mode check because the mock delegate comes
     * from it. This getter uses the config's session URL rather than the base URL.
     */
    public static MerchantAuthApi getSessionService() {
        if (sessionService == null) {
            final String baseUrl = SdkManager.getConfig().getSessionUrl();
            GsonHolder<MerchantAuthApi> builder = createBuilder(baseUrl, MerchantAuthApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                sessionService = new MerchantAuthMock(builder.createMockDelegate(baseUrl));
            } else {
                sessionService = builder.create();
            }
        }
        return sessionService;
    }

    /**
     * Common base URL, with CustomerMock in mock mode.
     */
    public static CustomerApi getLookupService() {
        if (lookupService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<CustomerApi> builder = createBuilder(baseUrl, CustomerApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                lookupService = new CustomerMock(builder.createMockDelegate(baseUrl));
            } else {
                lookupService = builder.create();
            }
        }
        return lookupService;
    }

    /**
     * Uses its own server-status URL; in mock mode StatusServiceMock answers with a DONE
     * maintenance state.
     */
    public static ServerStatusApi getServerStatusService() {
        if (serverStatusService == null) {
            final String baseUrl = SdkManager.getConfig().getServerStatusUrl();
            GsonHolder<ServerStatusApi> builder = createBuilder(baseUrl, ServerStatusApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                serverStatusService = new StatusServiceMock(builder.createMockDelegate(baseUrl));
            } else {
                serverStatusService = builder.create();
            }
        }
        return serverStatusService;
    }

    /**
     * Differs from the common pattern in using the auth URL and the config's limit connect and
     * read timeouts. In mock mode every method of the returned AuthenticationMock throws a
     * RuntimeException, because that mock does not keep its delegate.
     */
    public static ThreeDsApi getAuthenticationService() {
        if (authenticationService == null) {
            final String baseUrl = SdkManager.getConfig().getAuthUrl();
            GsonHolder<ThreeDsApi> builder = createBuilderWithLimits(baseUrl, ThreeDsApi.class,
                    SdkManager.getConfig().getLimitConnectTimeout(),
                    SdkManager.getConfig().getLimitReadTimeout());

            if (SdkManager.getConfig().isMockMode()) {
                authenticationService = new AuthenticationMock(builder.createMockDelegate(baseUrl));
            } else {
                authenticationService = builder.create();
            }
        }
        return authenticationService;
    }

    /**
     * Builds a ReportApi on the base URL, cached in customerService, with ReportMock in mock mode.
     */
    public static ReportApi getCustomerService() {
        if (customerService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<ReportApi> builder = createBuilder(baseUrl, ReportApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                customerService = new ReportMock(builder.createMockDelegate(baseUrl));
            } else {
                customerService = builder.create();
            }
        }
        return customerService;
    }

    /**
     * Builds a MerchantConfigApi cached in currencyService; MerchantConfigMock stands in when
     * mocking.
     */
    public static MerchantConfigApi getCurrencyService() {
        if (currencyService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<MerchantConfigApi> builder = createBuilder(baseUrl, MerchantConfigApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                currencyService = new MerchantConfigMock(builder.createMockDelegate(baseUrl));
            } else {
                currencyService = builder.create();
            }
        }
        return currencyService;
    }

    /**
     * Builds a MerchantApi; in mock mode MerchantMock returns a fixed profile, image and password
     * result.
     */
    public static MerchantApi getMerchantService() {
        if (merchantService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<MerchantApi> builder = createBuilder(baseUrl, MerchantApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                merchantService = new MerchantMock(builder.createMockDelegate(baseUrl));
            } else {
                merchantService = builder.create();
            }
        }
        return merchantService;
    }

    /**
     * Builds a WelteRelApi on the base URL, with WelteRelMock in mock mode.
     */
    public static WelteRelApi getPaymentProcessorCredentialService() {
        if (paymentProcessorCredentialService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<WelteRelApi> builder = createBuilder(baseUrl, WelteRelApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                paymentProcessorCredentialService = new WelteRelMock(builder.createMockDelegate(baseUrl));
            } else {
                paymentProcessorCredentialService = builder.create();
            }
        }
        return paymentProcessorCredentialService;
    }

    /**
     * Builds a PaymentProcessorApi cached in merchantProcessorService; the mock returns fixed
     * credentials and limits.
     */
    public static PaymentProcessorApi getMerchantProcessorService() {
        if (merchantProcessorService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<PaymentProcessorApi> builder = createBuilder(baseUrl, PaymentProcessorApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                merchantProcessorService = new PaymentProcessorMock(builder.createMockDelegate(baseUrl));
            } else {
                merchantProcessorService = builder.create();
            }
        }
        return merchantProcessorService;
    }

    /**
     * Builds a TerminalActivationApi on the report URL, cached in reportService, with
     * TerminalActivationMock in mock mode.
     */
    public static TerminalActivationApi getReportService() {
        if (reportService == null) {
            final String baseUrl = SdkManager.getConfig().getReportUrl();
            GsonHolder<TerminalActivationApi> builder = createBuilder(baseUrl, TerminalActivationApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                reportService = new TerminalActivationMock(builder.createMockDelegate(baseUrl));
            } else {
                reportService = builder.create();
            }
        }
        return reportService;
    }

    /**
     * Builds a SettlementApi cached in merchantConfigService, backed by SettlementApiMock. Note
     * the pairing: SettlementApiMock goes with SettlementApi, while SettlementMock goes with
     * SettlementConfigApi below.
     */
    public static SettlementApi getMerchantConfigService() {
        if (merchantConfigService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<SettlementApi> builder = createBuilder(baseUrl, SettlementApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                merchantConfigService = new SettlementApiMock(builder.createMockDelegate(baseUrl));
            } else {
                merchantConfigService = builder.create();
            }
        }
        return merchantConfigService;
    }

    /**
     * Builds a SettlementConfigApi cached in settlementService; SettlementMock returns a fixed
     * schedule.
     */
    public static SettlementConfigApi getSettlementService() {
        if (settlementService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<SettlementConfigApi> builder = createBuilder(baseUrl, SettlementConfigApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                settlementService = new SettlementMock(builder.createMockDelegate(baseUrl));
            } else {
                settlementService = builder.create();
            }
        }
        return settlementService;
    }

    /**
     * Builds a TerminalApi cached in paymentService, with TerminalMock in mock mode.
     */
    public static TerminalApi getPaymentService() {
        if (paymentService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<TerminalApi> builder = createBuilder(baseUrl, TerminalApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                paymentService = new TerminalMock(builder.createMockDelegate(baseUrl));
            } else {
                paymentService = builder.create();
            }
        }
        return paymentService;
    }

    /**
     * Builds a TermsApi; in mock mode TermsMock keeps the last acceptance sent.
     */
    public static TermsApi getTermsService() {
        if (termsService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<TermsApi> builder = createBuilder(baseUrl, TermsApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                termsService = new TermsMock(builder.createMockDelegate(baseUrl));
            } else {
                termsService = builder.create();
            }
        }
        return termsService;
    }

    /**
     * Builds a TipConfigApi, with TipMock in mock mode.
     */
    public static TipConfigApi getTipService() {
        if (tipService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<TipConfigApi> builder = createBuilder(baseUrl, TipConfigApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                tipService = new TipMock(builder.createMockDelegate(baseUrl));
            } else {
                tipService = builder.create();
            }
        }
        return tipService;
    }

    /**
     * Builds a PaymentApi on the transaction URL, cached in transactionService. Like the
     * authentication getter, it uses the config's limit connect and read timeouts; PaymentMock
     * answers in mock mode.
     */
    public static PaymentApi getTransactionService() {
        if (transactionService == null) {
            final String baseUrl = SdkManager.getConfig().getTransactionUrl();
            GsonHolder<PaymentApi> builder = createBuilderWithLimits(baseUrl, PaymentApi.class,
                    SdkManager.getConfig().getLimitConnectTimeout(),
                    SdkManager.getConfig().getLimitReadTimeout());

            if (SdkManager.getConfig().isMockMode()) {
                transactionService = new PaymentMock(builder.createMockDelegate(baseUrl));
            } else {
                transactionService = builder.create();
            }
        }
        return transactionService;
    }

    /**
     * Builds a TransactionApi on the base URL, cached in pinService, with TransactionMock in mock
     * mode.
     */
    public static TransactionApi getPinService() {
        if (pinService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<TransactionApi> builder = createBuilder(baseUrl, TransactionApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                pinService = new TransactionMock(builder.createMockDelegate(baseUrl));
            } else {
                pinService = builder.create();
            }
        }
        return pinService;
    }

    /**
     * This is the one getter in this class that locks. It checks the field, then checks it again
     * inside a block synchronized on CatalogApi.class, so threads that pass the first check
     * together still create only one client. It has no mock branch, so mock mode still calls the
     * catalog URL.
     */
    public static CatalogApi getCatalogApi() {
        if (statusService == null) {
            synchronized (CatalogApi.class) {
                // Another thread may have filled the field while this one waited for the lock.
                if (statusService == null) {
                    final String baseUrl = SdkManager.getConfig().getCatalogUrl();
                    GsonHolder<CatalogApi> builder = createBuilder(baseUrl, CatalogApi.class);
                    statusService = builder.create();
                }
            }
        }
        return statusService;
    }

    /**
     * Builds an AttestationApi on the base URL; in mock mode TerminalAttestationMock returns a
     * random nonce and a fixed validation answer.
     */
    public static AttestationApi getTerminalAttestationService() {
        if (terminalAttestationService == null) {
            final String baseUrl = SdkManager.getConfig().getBaseUrl();
            GsonHolder<AttestationApi> builder = createBuilder(baseUrl, AttestationApi.class);

            if (SdkManager.getConfig().isMockMode()) {
                terminalAttestationService = new TerminalAttestationMock(builder.createMockDelegate(baseUrl));
            } else {
                terminalAttestationService = builder.create();
            }
        }
        return terminalAttestationService;
    }

}
