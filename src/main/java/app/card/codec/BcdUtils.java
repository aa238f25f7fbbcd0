/*
 * Converts numbers to packed BCD, two decimal digits per byte with the higher digit in the high
 * nibble, and renders bytes as text. amountToBcd joins two intToBcd results into a six-byte
 * amount.
 */
package app.card.codec;

import butterknife.internal.Constants$1;

import java.math.BigDecimal;

public final class BcdUtils {
    /**
     * Appends one formatted piece per byte, using a format pattern from Constants$1; an empty
     * array yields an empty string.
     */
    public static String toHex(byte[] source) {
        StringBuilder builder = new StringBuilder();
        for (byte b : source) {
            builder.append(String.format(Constants$1.valueOf(513, "$3'47^"), Byte.valueOf(b)));
        }
        return builder.toString();
    }

    /**
     * Always returns five bytes holding ten digits, most significant first. power counts down from
     * 9, each pair of powers shares byte (9 - power) / 2, and odd powers go to the high nibble, so
     * 1234 gives 00 00 00 12 34.
     */
    public static byte[] intToBcd(int value) {
        byte[] bcd = new byte[5];
        int remainder = value;
        int divisor = 1000000000;

        for (int power = 9; power >= 0; power--) {
            byte digit = (byte) (remainder / divisor);
            int targetWord = (9 - power) >> 1;

            bcd[targetWord] = (byte) (bcd[targetWord] | (byte) (digit << ((power % 2) << 2)));

            remainder %= divisor;
            divisor /= 10;
        }

        return bcd;
    }

    /**
     * Sizes the array to half the digit count rounded up, so zero gives an empty array. Digits are
     * taken least significant first, even indexes into the low nibble and odd ones into the high
     * nibble, then the bytes are reversed: 12345 builds 45 23 01 and returns 01 23 45.
     */
    public static byte[] longToBcd(long value) {
        int digitCount = 0;
        long workingValue = value;

        while (workingValue != 0L) {
            ++digitCount;
            workingValue /= 10L;
        }

        int bufferSize = (digitCount % 2 == 0) ? (digitCount / 2) : ((digitCount + 1) / 2);
        boolean oddDigits = digitCount % 2 != 0;
        byte[] bcdBytes = new byte[bufferSize];

        workingValue = value;
        for (int index = 0; index < digitCount; index++) {
            byte currentDigit = (byte) (workingValue % 10L);

            if (index == digitCount - 1 && oddDigits) {
                bcdBytes[index / 2] = currentDigit;
            } else if (index % 2 == 0) {
                bcdBytes[index / 2] = currentDigit;
            } else {
                bcdBytes[index / 2] = (byte) (bcdBytes[index / 2] | (byte) (currentDigit << 4));
            }

            workingValue /= 10L;
        }

        for (int start = 0; start < bufferSize / 2; ++start) {
            byte temp = bcdBytes[start];
            bcdBytes[start] = bcdBytes[bufferSize - start - 1];
            bcdBytes[bufferSize - start - 1] = temp;
        }

        return bcdBytes;
    }

    /**
     * The whole part fills five bytes and the cents add a sixth, taken from the last byte of their
     * BCD; intValue cuts off further decimals, so 12.345 gives 00 00 00 00 12 34.
     */
    public static byte[] amountToBcd(BigDecimal amount) {
        int whole = amount.intValue();
        BigDecimal fraction = amount.remainder(BigDecimal.ONE);
        int decimal = fraction.multiply(BigDecimal.valueOf(100L)).intValue();

        byte[] wholeBcd = intToBcd(whole);
        byte[] decimalBcd = intToBcd(decimal);

        byte[] combined = new byte[wholeBcd.length + 1];
        System.arraycopy(wholeBcd, 0, combined, 0, wholeBcd.length);
        System.arraycopy(decimalBcd, 4, combined, wholeBcd.length, 1);

        return combined;
    }
}
