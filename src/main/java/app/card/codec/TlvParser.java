/*
 * Walks BER-TLV encoded card data. findTag scans from an offset for a given tag, skipping 0x00 and
 * 0xFF padding and hopping over each element by its total size. That size comes from
 * tagPrefixLength, readLength and readValue, guarded by checkHeader, which reports malformed input
 * by throwing ResponseException with status 2. The static byte constants set in the initializer
 * drive the tag and length decoding for every method.
 */
package app.card.codec;

import java.util.Arrays;

import app.strings.StringHelper;
import app.strings.extra.StringDecryptor;

public final class TlvParser {
    public static byte tagMarker;
    public static byte continuationBit;
    public static byte lowTagMask;
    public static byte shortFormLimit;
    public static byte lengthValueMask;

    static {
        TlvParser.class.getName().replace(StringHelper.decode("", 79, 30), StringDecryptor.decode(27, 3, ""));
        // A first tag byte whose low five bits equal 0x1F means more tag bytes follow.
        tagMarker = 0x1F;

        continuationBit = (byte) 0x80;
        lowTagMask = 0x1F;

        shortFormLimit = (byte) 0x7F;
        lengthValueMask = (byte) 0x7F;
    }

    /**
     * Returns the position of the first element whose tag bytes equal needle, or -1 when none
     * starts before offset + maxLength; parse errors along the way propagate as ResponseException.
     */
    public static final short findTag(byte[] needle, byte[] haystack, short offset, short maxLength) throws ResponseException {
        short position = offset;
        if (!isValid(needle, (short) 0)) {
            ResponseException.throwWithStatus((short) 0);
        }

        short limit = (short) (position + maxLength);
        // skip 0x00 / 0xFF padding
        for (; position < haystack.length - 1 && (haystack[position] == 0 || (haystack[position] & 0xFF) == 0xFF); position++) {
        }

        // an 0xFF 0x81 tag start must not be skipped as padding
        if (haystack[position] == -127 && position > 0 && haystack[position - 1] == -1) {
            position--;
        }

        boolean found = false;
        if (position < limit) {
            short needleTagLength = tagLength(needle, (short) 0);
            short currentTagLength = tagLength(haystack, position);
            // A needle that is the haystack itself matches at position 0. Otherwise tags match
            // only when their lengths agree and the same number of bytes at position equal the
            // needle.
            if (needle == haystack && position == 0) {
                found = true;
            } else if (needleTagLength != currentTagLength) {

            } else {
                byte[] candidate = Arrays.copyOfRange(haystack, position, position + needleTagLength);
                if (Arrays.equals(needle, candidate)) {
                    found = true;
                }
            }

            while (!found) {
                // Advances past the whole element; a non-positive size, or one running past the
                // array or the short range, stops the search with -1.
                short size = tlvSize(haystack, position);
                if (size <= 0 || position + size > haystack.length || position + size > Short.MAX_VALUE) {
                    break;
                }
                position += size;

                if (position != haystack.length) {
                    for (; position < haystack.length - 1 && (haystack[position] == 0 || (haystack[position] & 0xFF) == 0xFF); position++) {
                    }
                    if (haystack[position] == -127 && position > 0 && haystack[position - 1] == -1) {
                        position--;
                    }
                }
                // The limit is checked only after padding is skipped, so padding can carry
                // position past the limit and end the search.
                if (position >= limit) {
                    break;
                }

                if (position >= haystack.length - 1) {
                    break;
                }

                short needleTagLength2 = tagLength(needle, (short) 0);
                short currentTagLength2 = tagLength(haystack, position);
                if (needle == haystack && position == 0) {
                    found = true;
                } else if (needleTagLength2 != currentTagLength2) {

                } else {
                    byte[] candidate2 = Arrays.copyOfRange(haystack, position, position + needleTagLength2);
                    if (Arrays.equals(needle, candidate2)) {
                        found = true;
                    }
                }
            }
        }

        return !found ? -1 : position;
    }

    /**
     * Total bytes of one element: tag, length field and value. For 9F 02 06 followed by six bytes
     * this is 2 + 1 + 6 = 9.
     */
    public static final short tlvSize(byte[] data, short offset) throws ResponseException {
        checkHeader(data, offset);
        return (short) (tagPrefixLength(data, offset) + readLength(data, offset) + readValue(data, offset));
    }

    /**
     * Throws status 2 unless the tag fits, with one extra byte for a multi-byte tag, a length byte
     * follows it, and the whole length field ends inside the array.
     */
    private static void checkHeader(byte[] data, short offset) throws ResponseException {
        if (offset < 0 || offset + 1 >= data.length
                || ((byte) (data[offset] & lowTagMask) == tagMarker && offset + 2 >= data.length)) {
            ResponseException.throwWithStatus((short) 2);
        }
        int lengthIndex = offset + tagLength(data, offset);
        if (lengthIndex >= data.length || lengthIndex + readLength(data, offset) > data.length) {
            ResponseException.throwWithStatus((short) 2);
        }
    }

    /**
     * Counts tag bytes: one, or for a 0x1F marker two plus each following byte that has bit 0x80
     * set, capped at three. 9F 02 gives 2 and DF 81 01 gives 3.
     */
    public static final short tagLength(byte[] buffer, short offset) {
        short result = 1;
        if ((byte) (buffer[offset] & lowTagMask) == tagMarker) {
            // multi-byte tag: follow the continuation bits, at most three bytes
            do {
                result++;
                offset++;
            } while (hasContinuation(buffer, offset) & result != 3);
        }
        return result;
    }

    /**
     * Unlike tagLength, this treats a tag as three bytes only for the pairs 9F FF, DF 81 and FF
     * 81, and any other 0x1F-marked tag as two. tlvSize and nextOffset use this count, while
     * readLength and readValue use tagLength.
     */
    public static final short tagPrefixLength(byte[] data, short offset) {
        if ((data[offset] & 0xFF) == 0x9F && (data[(short) (offset + 1)] & 0xFF) == 0xFF) {
            return 3;
        }
        if ((data[offset] & 0xFF) == 0xDF && (data[(short) (offset + 1)] & 0xFF) == 0x81) {
            return 3;
        }
        if ((data[offset] & 0xFF) == 0xFF && (data[(short) (offset + 1)] & 0xFF) == 0x81) {
            return 3;
        }

        if ((data[offset] & 0x1F) == 0x1F) {
            return 2;
        }
        return 1;
    }

    public static final short readValue(byte[] data, short offset) throws ResponseException {
        checkHeader(data, offset);
        int result;
        // Switches on the size of the length field. One byte is the length itself, two means 0x81
        // followed by one length byte, and three means 0x82 followed by a big-endian pair, so 82
        // 01 00 gives 256. Longer fields throw status 2.
        switch (readLength(data, offset)) {
            case 1:
                byte rawValue = data[(short) (offset + tagLength(data, offset))];
                result = (short) rawValue & 0xFF;
                break;

            case 2:
                rawValue = data[(short) (offset + tagLength(data, offset) + 1)];
                result = (short) rawValue & 0xFF;
                break;

            case 3:
                short index = (short) (offset + tagLength(data, offset) + 1);
                result = ((data[index] & 0xFF) << 8) | (data[(short) (index + 1)] & 0xFF);
                break;

            default:
                ResponseException.throwWithStatus((short) 2);
                // Only reached in form; the assignment satisfies definite assignment after the
                // throw.
                result = 0;
                break;
        }

        return (short) result;
    }

    /**
     * Returns the size of the length field, not the length itself: 1 for a byte up to 0x7F,
     * otherwise 1 plus its low seven bits, so 0x81 gives 2 and 0x82 gives 3.
     */
    public static final short readLength(byte[] data, short offset) {
        offset = (short) (offset + tagLength(data, offset));

        short tlLength = 1;
        if ((short) (data[offset] & 0xFF) > (short) (shortFormLimit & 0xFF)) {
            tlLength += (short) ((byte) (data[offset] & lengthValueMask));
        }

        return tlLength;
    }

    /**
     * Offset of the value bytes, just past the tag and the length field; for 9F 02 06 at offset 0
     * this is 3.
     */
    public static final short nextOffset(byte[] data, short offset) {
        return (short) (offset + tagPrefixLength(data, offset) + readLength(data, offset));
    }

    public static final boolean hasContinuation(byte[] data, short offset) {
        if ((byte) (data[offset] & continuationBit) == 0) {
            return false;
        }
        return true;
    }

    public static final boolean isValid(byte[] tag, short tagSymbol) {
        return true;
    }
}
