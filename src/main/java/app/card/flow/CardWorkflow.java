/*
 * Applies scheme-specific card-removal rules to a finished CardResponse, all from the constructor.
 * The VISA, INTERAC and MASTER_CARD checks may call requestRemoval, while AMEX and any other
 * scheme leave the response unchanged.
 */
package app.card.flow;

import butterknife.ViewCollections$1;

import app.strings.StringHelper;

import nfc.reader.CardResponse;
import nfc.reader.ResponseUtils;

public class CardWorkflow {
    public static final String systemPropertyValue = System.getProperty(StringHelper.decode("", 54, -52));
    public final CardResponse response;
    public final boolean required;

    static {
        String propertyLine = ViewCollections$1.substring("", 141) + systemPropertyValue;
    }

    public CardWorkflow(boolean required, CardResponse response) {
        this.response = response;
        this.required = required;

        switch (response.getScheme()) {
            case VISA: {
                handleVisa();
                break;
            }
            case AMEX: {
                handleAmex();
                break;
            }
            case MASTER_CARD: {
                handleMasterCard();
                break;
            }
            case INTERAC: {
                handleInterac();
                break;
            }
        }
    }

    public final void handleVisa() {

        byte[] statusBytes = response.getStatusBytes();

        if (statusBytes != null) {
            // Needs at least two status bytes; bit 0x40 of the second one asks for removal.
            byte statusByte = statusBytes[1];

            if ((statusByte & 0x40) == 0x40) {

                response.requestRemoval();
            }
        }
    }

    public final void handleInterac() {
        byte[] txFlags = response.getRawFlags();
        if (txFlags != null) {

            // Bit 0x08 of the third flag byte asks for removal; the flags need at least three
            // bytes.
            if ((txFlags[2] & 0x08) == 0x08) {
                response.requestRemoval();
            }
        }
    }

    public final void handleMasterCard() {
        // The second data byte is checked only when required is set, and the value 0x0A asks for
        // removal.
        if (required) {

            byte resultCode = ResponseUtils.getResponseByte(response.getData(), 1);
            if (resultCode == 0xa) {

                response.requestRemoval();
            }
        }

    }

    public final void handleAmex() {
    }
}
