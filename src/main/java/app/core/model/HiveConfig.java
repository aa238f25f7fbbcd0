/*
 * SdkConfig whose values sit in public fields with defaults and are read through the interface
 * getters; only the server URL and environment also have setters. The client token and API key are
 * not stored here but read from ApiConstants on every call.
 */
package app.core.model;

import android.content.res.Resources;

import app.security.checks.ApiConstants;
import app.settings.ConfigStore;

public class HiveConfig implements SdkConfig {

    /**
     * Default for both the connection timeout and the read timeout.
     */
    public static final int DEFAULT_TIMEOUT = 30;
    public static final int DEFAULT_REVERSAL_FREQUENCY = 300;

    public final Resources resources;

    /**
     * Starts on ConfigStore's default server type and mock environment.
     */
    public String serverType = ConfigStore.SERVER_TYPE_DEFAULT;
    public String environment = ConfigStore.ENVIRONMENT_MOCK;
    /**
     * Read once, when the object is built; later changes go through setServerUrl.
     */
    public String serverUrl = ApiConstants.getServerUrl();
    /**
     * Stays empty until a caller assigns the public field directly, because no setter exists for
     * this value, the app secret or the sender id.
     */
    public String sdkKey = "";
    public String appSecret = "";
    public String senderId = "";
    public int connectionTimeout = DEFAULT_TIMEOUT;
    public int readTimeout = DEFAULT_TIMEOUT;
    public int reversalFrequency = DEFAULT_REVERSAL_FREQUENCY;

    public HiveConfig(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getServerType() {
        return serverType;
    }

    @Override
    public String getClientToken() {
        return ApiConstants.getApiToken();
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public String getSdkKey() {
        return sdkKey;
    }

    @Override
    public String getApiKey() {
        return ApiConstants.getApiKey();
    }

    @Override
    public String getAppSecret() {
        return appSecret;
    }

    @Override
    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public int getReversalFrequency() {
        return reversalFrequency;
    }
}
