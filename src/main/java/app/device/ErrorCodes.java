/*
 * Listener for a settings load. Failures carry a FailureStep and a message, progress arrives as
 * Counter values, and success comes as a message.
 */
package app.device;

public interface ErrorCodes {

    void onFailure(final FailureStep step, final String message);

    void onCounter(final Counter counter);

    void onSuccess(final String message);

    /**
     * The default onLog and onMessage forward to onCounter and onSuccess, so implementors need
     * only the three abstract methods.
     */
    default void onLog(final Counter counter) {
        onCounter(counter);
    }

    default void onMessage(final String message) {
        onSuccess(message);
    }

    enum FailureStep {
        NO_INTERNET,
        NO_NFC,
        CONNECTION_ERROR,
        RETRY,
        NO_SKMS,
        SKMS_NO_NFC,
        SKMS_DEVICE_NOT_AVAILABLE,
        SKMS_OUT_OF_DATE,
        SKMS_ERROR,
        CANNOT_CREATE_SSD,
        CANNOT_DELETE_SSD,
        CANNOT_INSTALL_APPLET,
        CANNOT_DELETE_APPLET
    }
}
