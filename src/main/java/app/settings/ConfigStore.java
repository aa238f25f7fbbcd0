/*
 * Holds the configuration the SDK starts from: the application, the keys, a base server URL that
 * every per-service URL falls back to, the timeouts, the interceptors and a status client. The
 * constructor fixes the identity fields and derives mock mode from the environment. Everything
 * else is plain mutable state, changed through setters or public fields and read back by getters.
 * The limit timeout getters raise the stored timeouts to at least 60.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.api.SdkManager;
import app.startup.StartupContract;

import okhttp3.Interceptor;

/**
 * Configuration the SDK is initialised with: the application, the server addresses and
 * timeouts, the keys and the interceptors every service client is built with.
 */
public class ConfigStore {

    /**
     * Only this exact, case-sensitive value turns on mock mode in the constructor.
     */
    public static final String ENVIRONMENT_MOCK = "mock";
    public static final String SERVER_TYPE_DEFAULT = "default";
    public static final int DEFAULT_TIMEOUT = 30;
    public static final int LIMIT_TIMEOUT = 60;

    public final Application application;
    public final String serverType;
    public final String clientToken;
    public final String sdkKey;
    public final String apiKey;
    public final String appSecret;
    /**
     * mockMode is derived only in the constructor, so assigning environment later leaves it as it
     * was.
     */
    public String environment;

    /**
     * Fallback for every per-service URL below that is null or empty.
     */
    public String baseUrl;
    public String sessionUrl;
    public String serverStatusUrl;
    public String authUrl;
    public String reportUrl;
    public String transactionUrl;
    public String catalogUrl;
    public String interceptedUrl;
    public String hubBaseUrl;

    public boolean mockMode;
    public boolean configured;
    public boolean registered;
    public boolean sessionActive;
    public boolean transactionsEnabled = true;

    public String senderId;
    /**
     * Separate from the connection and read timeouts, and 0 until set.
     */
    public int timeout;
    public int connectionTimeout = DEFAULT_TIMEOUT;
    public int readTimeout = DEFAULT_TIMEOUT;
    public int reversalFrequency;
    /**
     * Starts empty, and setInterceptors swaps a null for an empty array, so getInterceptors
     * returns an array unless the public field is assigned null directly.
     */
    public Interceptor[] interceptors = new Interceptor[0];
    public StartupContract errorHandler;
    public ApiClient apiClient;

    public ConfigStore(Application application, String serverType, String clientToken, String serverUrl,
                       String sdkKey, String apiKey, String appSecret, String environment) {
        this.application = application;
        this.serverType = serverType;
        this.clientToken = clientToken;
        this.baseUrl = serverUrl;
        this.sdkKey = sdkKey;
        this.apiKey = apiKey;
        this.appSecret = appSecret;
        this.environment = environment;
        // Calling equals on the constant makes a null environment give false instead of throwing.
        this.mockMode = ENVIRONMENT_MOCK.equals(environment);
        // Default status client, reading flags from SdkManager's preferences; it can be replaced
        // through the public field.
        this.apiClient = new PreferenceApiClient();
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application == null ? null : application.getApplicationContext();
    }

    public String getMerchantId() {
        return clientToken;
    }

    public String getKey() {
        return sdkKey;
    }

    /**
     * True when there is no application or the base URL is null or empty; per-service URLs are not
     * checked.
     */
    public boolean isEmpty() {
        return application == null || TextUtils.isEmpty(baseUrl);
    }

    public boolean isMockMode() {
        return mockMode;
    }

    public void setMockMode(boolean mockMode) {
        this.mockMode = mockMode;
    }

    public boolean isConfigured() {
        return configured;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public boolean isTransactionsEnabled() {
        return transactionsEnabled;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getSessionUrl() {
        return orBase(sessionUrl);
    }

    public String getServerStatusUrl() {
        return orBase(serverStatusUrl);
    }

    public String getAuthUrl() {
        return orBase(authUrl);
    }

    public String getReportUrl() {
        return orBase(reportUrl);
    }

    public String getTransactionUrl() {
        return orBase(transactionUrl);
    }

    public String getCatalogUrl() {
        return orBase(catalogUrl);
    }

    public String getInterceptedUrl() {
        return orBase(interceptedUrl);
    }

    public String getHubBaseUrl() {
        return orBase(hubBaseUrl);
    }

    public final String orBase(String url) {
        // Null or empty falls back: sessionUrl "" with baseUrl set returns baseUrl, while any
        // non-empty value, even one of spaces only, is returned as is.
        return TextUtils.isEmpty(url) ? baseUrl : url;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public Integer getConnectTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public Integer getLimitConnectTimeout() {
        // Never below 60: a stored 30 gives 60, and a stored 90 gives 90.
        return Math.max(connectionTimeout, LIMIT_TIMEOUT);
    }

    public Integer getLimitReadTimeout() {
        return Math.max(readTimeout, LIMIT_TIMEOUT);
    }

    /**
     * Returns the value given to setReversalFrequency, 0 until set.
     */
    public int getRetryInterval() {
        return reversalFrequency;
    }

    public void setReversalFrequency(int reversalFrequency) {
        this.reversalFrequency = reversalFrequency;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public Interceptor[] getInterceptors() {
        return interceptors;
    }

    public void setInterceptors(Interceptor[] interceptors) {
        // The array is stored as given, so later changes the caller makes to it show through
        // getInterceptors.
        this.interceptors = interceptors == null ? new Interceptor[0] : interceptors;
    }

    public void setErrorHandler(StartupContract errorHandler) {
        this.errorHandler = errorHandler;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Answers through the callback instead of a return value.
     */
    public interface ApiClient {
        void fetch(String key, StatusCallback callback);
    }

    public interface StatusCallback {
        void onStatus(boolean value);
    }

    /**
     * Answers a status query with the flag stored under the key in the preference store.
     */
    public static class PreferenceApiClient implements ApiClient {
        @Override
        public void fetch(String key, StatusCallback callback) {
            // False when there are no preferences, the key is null or empty, or nothing is stored
            // under it; the callback runs on the caller's thread before fetch returns.
            boolean value = SdkManager.getPrefs() != null && !TextUtils.isEmpty(key)
                    && SdkManager.getPrefs().getBoolean(key, false);
            callback.onStatus(value);
        }
    }
}
