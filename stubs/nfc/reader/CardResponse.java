/*
 * Holds one card read: setters store the status bytes, raw flags and payload, and every change of
 * body or header re-derives scheme, brand, EMV mode and cardholder verification, while setPayload
 * ignores a null payload or one no longer than its body offset. Each tag getter first searches the
 * FF8105 record that ApduCommands.unwrap finds in the body, then the whole body. The AID comes
 * from tag 4F, else 84, else the header with trailing zero bytes cut; its first five bytes pick
 * the scheme, so A0 00 00 00 04 gives MASTER_CARD. A cryptogram (9F26) means FULL_EMV, else track
 * 1 or 2 means MSD. Verification comes from CTQ byte 2 bit 0x80 when set, else from the low six
 * bits of CVM results byte 1, so 0x42 gives 0x02, online PIN; when neither applies the earlier
 * values stay. getStatusWord joins the two status bytes, 0x63 and 0xC2 giving 0x63C2.
 */
package nfc.reader;

import app.card.flow.ApduCommands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the card reader SDK's CardResponse (the reader is a device, not served here):
 * the result of one card read. The card's answer is a TLV body (EMV tags such as 4F AID,
 * 5A PAN, 57 track 2, 5F20 name, 9F26 cryptogram, 9F34 CVM results, DF8129 outcome), parsed
 * with the app's TLV codec.
 */
public class CardResponse {
    private static final byte[] TAG_AID = {0x4F};
    private static final byte[] TAG_DF_NAME = {(byte) 0x84};
    private static final byte[] TAG_PAN = {0x5A};
    private static final byte[] TAG_TRACK2 = {0x57};
    private static final byte[] TAG_TRACK1 = {0x56};
    private static final byte[] TAG_EXPIRY = {0x5F, 0x24};
    private static final byte[] TAG_NAME = {0x5F, 0x20};
    private static final byte[] TAG_SERVICE_CODE = {0x5F, 0x30};
    private static final byte[] TAG_CRYPTOGRAM = {(byte) 0x9F, 0x26};
    private static final byte[] TAG_ISSUER_DATA = {(byte) 0x9F, 0x10};
    private static final byte[] TAG_TSI = {(byte) 0x9B};
    private static final byte[] TAG_AIP = {(byte) 0x82};
    private static final byte[] TAG_UNPREDICTABLE = {(byte) 0x9F, 0x37};
    private static final byte[] TAG_ATC = {(byte) 0x9F, 0x36};
    private static final byte[] TAG_CVM_RESULTS = {(byte) 0x9F, 0x34};
    private static final byte[] TAG_TVR = {(byte) 0x95};
    private static final byte[] TAG_DATE = {(byte) 0x9A};
    private static final byte[] TAG_CURRENCY = {0x5F, 0x2A};
    private static final byte[] TAG_AMOUNT = {(byte) 0x9F, 0x02};
    private static final byte[] TAG_SIGNED_DATA = {(byte) 0x9F, 0x4B};
    private static final byte[] TAG_CARD_NONCE = {(byte) 0x9F, 0x4C};
    private static final byte[] TAG_CTQ = {(byte) 0x9F, 0x6C};
    private static final byte[] TAG_POS_ENTRY_MODE = {(byte) 0x9F, 0x39};
    private static final byte[] TAG_OUTCOME = {(byte) 0xDF, (byte) 0x81, 0x29};
    private static final byte[] TAG_DATA_RECORD = {(byte) 0xFF, (byte) 0x81, 0x05};

    private boolean approved;
    private boolean removalRequested;
    private byte statusCode;
    private byte subStatusCode;
    private byte[] rawResponse;
    private byte[] fallbackData;
    private byte[] body;
    private byte[] headerBytes;
    private CardCore.TransactionMode transactionMode = CardCore.TransactionMode.UNDEFINED;
    private ConfirmationFlag confirmation = ConfirmationFlag.UNDEFINED;
    private VerificationMethod verificationMethod = VerificationMethod.UNDEFINED;
    private EmvMode emvMode = EmvMode.UNDETERMINED;
    private CardBrand cardBrand = CardBrand.UNKNOWN;
    private CardScheme scheme = CardScheme.UNKNOWN;
    private final List<String> errorMessages = new ArrayList<>();

    public static boolean isContactless(byte[] cardData) {
        byte[] entryMode = ApduCommands.unwrap(cardData, TAG_POS_ENTRY_MODE);
        return entryMode != null && entryMode.length > 0
                && (entryMode[0] == 0x07 || entryMode[0] == (byte) 0x91);
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setRawResponse(byte[] rawResponse) {
        this.rawResponse = rawResponse;
    }

    public void setStatusCode(byte statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubStatusCode(byte subStatusCode) {
        this.subStatusCode = subStatusCode;
    }

    public void setTransactionMode(CardCore.TransactionMode transactionMode) {
        this.transactionMode = transactionMode;
    }

    public void setFallbackData(byte[] fallbackData) {
        this.fallbackData = fallbackData;
        if (fallbackData != null && fallbackData.length >= 2) {
            errorMessages.add(String.format("card answered %02X%02X",
                    fallbackData[fallbackData.length - 2], fallbackData[fallbackData.length - 1]));
        }
    }

    public void setBody(byte[] body) {
        this.body = body;
        derive();
    }

    public void setHeaderBytes(byte[] headerBytes) {
        this.headerBytes = headerBytes;
        derive();
    }

    public void setPayload(byte[] payload, int headerLength, int bodyOffset) {
        if (payload == null || payload.length <= bodyOffset) {
            return;
        }
        this.headerBytes = Arrays.copyOf(payload, headerLength);
        this.body = Arrays.copyOfRange(payload, bodyOffset, payload.length);
        derive();
    }

    public void seal() {
        derive();
        if (approved && body == null) {
            errorMessages.add("no card data");
        }
    }

    public void requestRemoval() {
        removalRequested = true;
    }

    public CardScheme getScheme() {
        return scheme;
    }

    public byte[] getStatusBytes() {
        return new byte[]{statusCode, subStatusCode};
    }

    public byte[] getRawFlags() {
        return rawResponse;
    }

    public byte[] getData() {
        return tag(TAG_OUTCOME);
    }

    public EmvMode getEmvMode() {
        return emvMode;
    }

    public ConfirmationFlag getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(ConfirmationFlag confirmation) {
        this.confirmation = confirmation;
    }

    public ConfirmationFlag getReaderType() {
        return confirmation;
    }

    public VerificationMethod getVerificationMethod() {
        return verificationMethod;
    }

    public CardBrand getCardBrand() {
        return cardBrand;
    }

    public byte[] getPan() {
        return tag(TAG_PAN);
    }

    public byte[] getTrack2() {
        return tag(TAG_TRACK2);
    }

    public byte[] getTrack1() {
        return tag(TAG_TRACK1);
    }

    public byte[] getExpiryDate() {
        return tag(TAG_EXPIRY);
    }

    public byte[] getCardholderName() {
        return tag(TAG_NAME);
    }

    public byte[] getServiceCode() {
        return tag(TAG_SERVICE_CODE);
    }

    public byte[] getAid() {
        byte[] aid = tag(TAG_AID);
        if (aid == null) {
            aid = tag(TAG_DF_NAME);
        }
        if (aid == null && headerBytes != null) {
            int end = headerBytes.length;
            while (end > 0 && headerBytes[end - 1] == 0) {
                end--;
            }
            aid = end == 0 ? null : Arrays.copyOf(headerBytes, end);
        }
        return aid;
    }

    public byte[] getAppCryptogram() {
        return tag(TAG_CRYPTOGRAM);
    }

    public byte[] getIssuerData() {
        return tag(TAG_ISSUER_DATA);
    }

    public byte[] getTerminalVerification() {
        return tag(TAG_TSI);
    }

    public byte[] getApplicationProfile() {
        return tag(TAG_AIP);
    }

    public byte[] getUnpredictableNumber() {
        return tag(TAG_UNPREDICTABLE);
    }

    public byte[] getAtc() {
        return tag(TAG_ATC);
    }

    public byte[] getCvmResults() {
        return tag(TAG_CVM_RESULTS);
    }

    public byte[] getTvr() {
        return tag(TAG_TVR);
    }

    public byte[] getTransactionDate() {
        return tag(TAG_DATE);
    }

    public byte[] getCurrencyCode() {
        return tag(TAG_CURRENCY);
    }

    public byte[] getAmountAuthorized() {
        return tag(TAG_AMOUNT);
    }

    public byte[] getSignedData() {
        return tag(TAG_SIGNED_DATA);
    }

    public int getStatusWord() {
        return ((statusCode & 0xFF) << 8) | (subStatusCode & 0xFF);
    }

    public byte[] getResponseData() {
        return body != null ? body : fallbackData;
    }

    public byte[] getCardNonce() {
        return tag(TAG_CARD_NONCE);
    }

    public String[] getErrorMessages() {
        return errorMessages.toArray(new String[0]);
    }

    private byte[] tag(byte[] tag) {
        byte[] record = ApduCommands.unwrap(body, TAG_DATA_RECORD);
        byte[] value = ApduCommands.unwrap(record != null ? record : body, tag);
        if (value == null && record != null) {
            value = ApduCommands.unwrap(body, tag);
        }
        return value;
    }

    private void derive() {
        scheme = schemeOf(getAid());
        cardBrand = brandOf(scheme);
        byte[] cryptogram = tag(TAG_CRYPTOGRAM);
        if (cryptogram != null) {
            emvMode = EmvMode.FULL_EMV;
        } else if (tag(TAG_TRACK2) != null || tag(TAG_TRACK1) != null) {
            emvMode = EmvMode.MSD;
        } else {
            emvMode = EmvMode.UNDETERMINED;
        }
        byte[] ctq = tag(TAG_CTQ);
        byte[] cvm = tag(TAG_CVM_RESULTS);
        if (ctq != null && ctq.length > 1 && (ctq[1] & 0x80) == 0x80) {
            confirmation = ConfirmationFlag.CONFIRMATION_CODE_VERIFIED;
            verificationMethod = VerificationMethod.CONSUMER_DEVICE;
        } else if (cvm != null && cvm.length > 0) {
            switch (cvm[0] & 0x3F) {
                case 0x02:
                    confirmation = ConfirmationFlag.ONLINE_PIN;
                    verificationMethod = VerificationMethod.ONLINE_PIN;
                    break;
                case 0x1E:
                    confirmation = ConfirmationFlag.OBTAIN_SIGNATURE;
                    verificationMethod = VerificationMethod.SIGNATURE;
                    break;
                case 0x1F:
                    confirmation = ConfirmationFlag.NO_CVM;
                    verificationMethod = VerificationMethod.NO_CVM;
                    break;
                default:
                    confirmation = ConfirmationFlag.UNDEFINED;
                    verificationMethod = VerificationMethod.UNDEFINED;
                    break;
            }
        }
    }

    private static CardScheme schemeOf(byte[] aid) {
        if (aid == null || aid.length < 5) {
            return CardScheme.UNKNOWN;
        }
        String rid = String.format("%02X%02X%02X%02X%02X", aid[0], aid[1], aid[2], aid[3], aid[4]);
        switch (rid) {
            case "A000000003":
                return CardScheme.VISA;
            case "A000000004":
                return CardScheme.MASTER_CARD;
            case "A000000025":
                return CardScheme.AMEX;
            case "A000000277":
                return CardScheme.INTERAC;
            default:
                return CardScheme.UNKNOWN;
        }
    }

    private static CardBrand brandOf(CardScheme scheme) {
        switch (scheme) {
            case VISA:
                return CardBrand.VISA;
            case MASTER_CARD:
                return CardBrand.MASTER_CARD;
            case AMEX:
                return CardBrand.AMEX;
            case INTERAC:
                return CardBrand.INTERAC;
            default:
                return CardBrand.UNKNOWN;
        }
    }

    public enum CardScheme {
        VISA,
        MASTER_CARD,
        AMEX,
        INTERAC,
        UNKNOWN
    }

    public enum CardBrand {
        UNKNOWN,
        MASTER_CARD,
        VISA,
        AMEX,
        INTERAC
    }

    public enum EmvMode {
        MSD,
        FULL_EMV,
        UNDETERMINED
    }

    public enum ConfirmationFlag {
        NO_CVM,
        OBTAIN_SIGNATURE,
        ONLINE_PIN,
        CONFIRMATION_CODE_VERIFIED,
        UNDEFINED
    }

    public enum VerificationMethod {
        NO_CVM,
        SIGNATURE,
        ONLINE_PIN,
        CONSUMER_DEVICE,
        UNDEFINED
    }
}
