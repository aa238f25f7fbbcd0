/*
 * Default methods adapt NfcSession: a Runnable becomes the tag listener, and prepare starts
 * reading.
 */
package app.inject;

public interface TransactionManager extends NfcSession {

    default void register(Runnable detectionListener) {
        enableReaderMode(tag -> detectionListener.run());
    }

    default void prepare() {
        beginReading();
    }
}
