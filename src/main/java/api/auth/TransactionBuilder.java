/*
 * Mutable holder for one payment's data: identifiers, amount, card-reading values, fields prefixed
 * threeDs and browser, session results and an error state. Every field is public and read or
 * written directly, setPurchaseResponse is the one setter, and nothing here checks or links the
 * values.
 */
package api.auth;

import app.api.payment.status.PaymentStatus;
import app.model.MerchantId;
import app.model.PurchaseResponse;
import app.model.TerminalId;
import app.model.WelteRelId;
import app.model.types.CardEntryMode;
import app.model.enums.TransactionStatus;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TransactionBuilder {

    public String id;
    public String ref;
    public String time;
    public String note;
    public UUID transactionId;
    public Date timeZone;
    public Date timestamp;
    public String apiKey;
    public MerchantId merchantId;
    public WelteRelId userId;
    public TerminalId terminalNumber;
    public BigDecimal amount;

    public String messageId;
    public UUID clientSequenceId;
    public Date requestedAt;
    public WelteRelId welteRelId;
    public TerminalId terminalId;
    public String track2Data;
    public String encryptedKeySerialNumber;
    public String emvTag;
    public String panNumber;
    public String maskedPanNumber;
    public List<String> languageCodes;
    public Date localTerminalTime;
    public String terminalIdentifier;
    public String transactionDescription;
    public String customerPhoneNumber;

    /**
     * The threeDs and browser fields are plain strings, except browserJavaEnabled, and are kept
     * exactly as assigned; nothing here checks their format.
     */
    public String threeDsServerTransactionId;
    public String threeDsDirectoryServerId;
    public String threeDsMethodUrl;
    public String threeDsMethodData;
    public String threeDsCompIndicator;
    public String threeDsMethodNotificationURL;

    public String browserAcceptHeader;
    public String browserIp;
    /**
     * This is a primitive, so it reads false until set, while the String fields around it read
     * null.
     */
    public boolean browserJavaEnabled;
    public String browserLanguage;
    public String browserColorDepth;
    public String browserScreenHeight;
    public String browserScreenWidth;
    public String browserTimeZone;
    public String browserUserAgent;

    public String sessionId;
    public String challengeData;
    public String eci;
    public String authenticationValue;
    public PurchaseResponse purchaseResponse;

    public String reference;
    public String token;
    public CardEntryMode entryMode;
    public TransactionStatus status;

    /**
     * Starts at NO_ERROR, so a holder that no code has marked as failed reports no error;
     * errorType has no default and stays null until it is set.
     */
    public ErrorCode error = ErrorCode.NO_ERROR;
    public PaymentStatus.ErrorType errorType;

    public void setPurchaseResponse(PurchaseResponse purchaseResponse) {
        this.purchaseResponse = purchaseResponse;
    }

    /**
     * The simple name ErrorCode also names app.api.ErrorCode, so code that imports both has to
     * qualify one of them.
     */
    public enum ErrorCode {
        NO_ERROR,
        GENERIC_ERROR,
        SESSION_ERROR,
        SESSION_TIMEOUT,
        CARDHOLDER_DECLINED,
        TRANSACTION_DECLINED
    }
}
