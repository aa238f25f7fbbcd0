/*
 * Mutable holder for the data of one card transaction: byte arrays for most fields, the merchant
 * name and tags as strings, and card brand, cvmResult and entryMode as the nested enums.
 */
package app.payment.device.client;

import java.util.List;

public class TransactionRules {

    public byte[] cardData;
    public byte[] reference;
    public byte[] cardholderName;
    public byte[] channel;
    public CardBrand cardBrand;
    public String merchantName;
    public byte[] merchantCode;
    public CvmResult cvmResult;
    public byte[] note;
    public EntryMode entryMode;
    public byte[] fullData;
    public byte[] partialData;
    public byte[] authorizerData;
    public byte[] approvalData;
    public List<String> tags;
    public byte[] signatureData;
    public byte[] hashData;

    public enum CardBrand {
        VISA,
        MASTERCARD,
        INTERAC,
        UNDEFINED
    }

    /**
     * UNDEFINED here and in CardBrand is a constant distinct from an unset null field.
     */
    public enum CvmResult {
        NO_CVM_REQUIRED,
        SIGNATURE_REQUIRED,
        ONLINE_PIN_REQUIRED,
        DOUBLE_TAP,
        UNDEFINED
    }

    public enum EntryMode {
        EMV,
        MSD
    }
}
