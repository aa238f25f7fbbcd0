/*
 * Builds a command APDU from a header of at least four bytes, optional data and one value byte; a
 * missing or shorter header gives null.
 */
package app.card.codec;

public final class ApduBuilder {
    public static final byte[] EMPTY = {};

    public static byte[] wrapApdu(byte[] command, byte[] data, byte value) {
        if (command == null || command.length < 4) {
            return null;
        }

        int dataLength = 0;
        if (data != null) {
            dataLength = 0 + data.length;
        }

        int apduLength = 5;
        if (dataLength > 0) {
            apduLength = 5 + dataLength + 1;
        }

        byte[] apdu = new byte[apduLength];
        System.arraycopy(command, 0, apdu, 0, command.length);
        apdu[4] = value;

        // With data, byte 4 holds the data length and value moves to the end, so three data bytes
        // give 4 + 1 + 3 + 1 = 9 bytes.
        if (dataLength > 0) {
            apdu[4] = (byte) dataLength;
            System.arraycopy(data, 0, apdu, 5, dataLength);
            apdu[apdu.length - 1] = value;
        }

        return apdu;
    }
}
