/*
 * Checks TlvParser's tag search, element size and value reading on a two-element buffer, and
 * checks the status word of the error raised for a cut-off element.
 */
package app.card.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TlvParserTest {

    /**
     * Tag 5A with length 3 fills offsets 0 to 4, so the two-byte tag 9F 02 starts at offset 5.
     * That gives findTag 5 and tlvSize at 0 the value 1 + 1 + 3 = 5.
     */
    private static final byte[] CARD_DATA = {
            0x5A, 0x03, 0x01, 0x02, 0x03,
            (byte) 0x9F, 0x02, 0x02, 0x00, 0x10
    };

    @Test
    public void findsATwoByteTagBehindAOneByteTag() throws ResponseException {
        byte[] amountTag = {(byte) 0x9F, 0x02};

        assertEquals(5, TlvParser.findTag(amountTag, CARD_DATA, (short) 0, (short) CARD_DATA.length));
        assertEquals(5, TlvParser.tlvSize(CARD_DATA, (short) 0));
        // The expected 2 equals the length byte of the 9F 02 element.
        assertEquals(2, TlvParser.readValue(CARD_DATA, (short) 5));
    }

    @Test
    public void refusesATruncatedTlv() {
        try {
            // Only the two tag bytes are present and the length byte is missing.
            TlvParser.tlvSize(new byte[]{(byte) 0x9F, 0x02}, (short) 0);
            fail();
        } catch (ResponseException e) {
            assertEquals(2, e.statusWord);
        }
    }
}
