/*
 * Seven fixed result codes: SUCCESS first, then six other outcomes.
 */
package app.api;

public enum ErrorCode {
    SUCCESS,
    EMPTY_RESULTS,
    AUTHENTICATION_ERROR,
    SERVER_ERROR,
    ERROR,
    NETWORK_DOWN,
    SERVER_TIMEOUT
}
