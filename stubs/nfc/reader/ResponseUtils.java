package nfc.reader;

/**
 * Stand-in for the card reader SDK's ResponseUtils (the reader is a device, not served here).
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    public static byte getResponseByte(byte[] data, int index) {
        if (data == null || index < 0 || index >= data.length) {
            return 0;
        }
        return data[index];
    }
}
