/*
 * Callback for an asynchronous step, which ends in either onSuccess or onError with the failure.
 */
package app.api;

public interface Listener {
    void onSuccess();
    void onError(SdkException ex);
}
