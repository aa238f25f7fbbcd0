/*
 * Read-only SDK settings: server type and address, tokens and keys, environment, sender id,
 * timeouts and reversal frequency.
 */
package app.core.model;

public interface SdkConfig {
    String getServerType();
    String getClientToken();
    String getServerUrl();
    String getSdkKey();
    String getApiKey();
    String getAppSecret();
    String getEnvironment();
    String getSenderId();
    int getConnectionTimeout();
    int getReadTimeout();
    int getReversalFrequency();
}
