package nfc.reader;

/**
 * Stand-in for the card reader SDK's ThreadUtils (the reader is a device, not served here).
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
