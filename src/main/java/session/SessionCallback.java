/*
 * Receives five session lifecycle notifications: start, end, expiry, refresh and error.
 */
package session;

public interface SessionCallback {
    void onSessionStart();

    void onSessionEnd();

    void onSessionExpired();

    void onSessionRefresh();

    void onSessionError();
}
