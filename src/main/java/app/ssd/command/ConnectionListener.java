/*
 * Receives the outcome of a connection attempt: connected, or an exception.
 */
package app.ssd.command;

public interface ConnectionListener {
    void onConnected();
    void onConnectionError(Exception ex);
}
