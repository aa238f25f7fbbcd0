/*
 * Reads the two-byte status trailer at the end of a card response to judge success or to strip the
 * trailer off.
 */
package app.card.codec;

import java.util.Arrays;

public final class StatusWords {
    public static boolean isSuccess(byte[] response) {
        boolean isSuccess = false;

        if (response == null) {
            return false;
        }

        if (response.length < 2) {
            return false;
        }

        short statusWord = readStatusWord(response);
        // -28672 is 0x9000 as a signed short; any other trailer, or fewer than two bytes, counts
        // as failure.
        if (statusWord == -28672) {
            isSuccess = true;
        }

        return isSuccess;
    }

    public static byte[] stripStatus(byte[] response) {
        if (response == null) {
            return null;
        }

        if (response.length < 2) {
            return null;
        }

        short statusWord = readStatusWord(response);
        // The body is also returned when the first trailer byte is 0x61 (97), whatever the second
        // byte is.
        if (statusWord == -28672 || 97 == response[response.length - 2]) {
            return Arrays.copyOf(response, response.length - 2);
        }

        return null;
    }

    public static final short getTrailer(byte[] response) {
        // Joins the last two bytes as (SW1 << 8) + SW2 using signed bytes; for 90 00 this gives
        // -28672.
        return (short) ((response[response.length - 2] << 8) + response[response.length - 1]);
    }

    public static final short readStatusWord(byte[] response) {
        // A null response maps to 0x6F00 instead of being read.
        if (response == null)
            return (short) 0x6F00;

        return getTrailer(response);
    }
}
