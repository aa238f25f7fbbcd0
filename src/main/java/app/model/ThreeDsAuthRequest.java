/*
 * Carries the data for a 3-D Secure authentication request: card data, merchant and terminal
 * identity, amount and times, 3DS server and method fields, and browser details. JSON keys equal
 * the field names through Gson serialized names. An instance is built either by copying the
 * same-named fields of a TransactionBuilder or through a 30-argument constructor. After
 * construction only messageId can change. toString prints most fields but writes **** in place of
 * raw card data.
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import api.auth.TransactionBuilder;
import app.util.StringHelper;
import app.util.crypto.StringDecryptor;

import java.math.BigDecimal;
import java.util.Date;

public class ThreeDsAuthRequest {

	/**
	 * This is the only non-final field, so it can be reassigned after construction. Both
	 * constructors set it before any other field.
	 */
	@SerializedName("messageId")
	public String messageId;

	@SerializedName("merchantId")
	public final MerchantId merchantId;

	@SerializedName("welteRelId")
	public final WelteRelId welteRelId;

	@SerializedName("terminalId")
	public final TerminalId terminalId;

	/**
	 * Raw track 2 card data. Gson serializes it as it is, but toString never prints it.
	 */
	@SerializedName("track2Data")
	public final String track2Data;

	/**
	 * toString prints this value in full, unlike track2Data and panNumber.
	 */
	@SerializedName("encryptedKeySerialNumber")
	public final String encryptedKeySerialNumber;

	@SerializedName("emvTag")
	public final String emvTag;

	/**
	 * Full card number. Gson serializes it, but toString leaves it out and prints maskedPanNumber
	 * instead.
	 */
	@SerializedName("panNumber")
	public final String panNumber;

	@SerializedName("threeDsServerTransactionId")
	public final String threeDsServerTransactionId;

	@SerializedName("threeDsDirectoryServerId")
	public final String threeDsDirectoryServerId;

	@SerializedName("threeDsMethodUrl")
	public final String threeDsMethodUrl;

	@SerializedName("threeDsMethodData")
	public final String threeDsMethodData;

	@SerializedName("threeDsCompIndicator")
	public final String threeDsCompIndicator;

	@SerializedName("threeDsMethodNotificationURL")
	public final String threeDsMethodNotificationURL;

	@SerializedName("localTerminalTime")
	public final Date localTerminalTime;

	/**
	 * A plain String that is separate from the TerminalId-typed terminalId. Both are serialized
	 * under their own keys.
	 */
	@SerializedName("terminalIdentifier")
	public final String terminalIdentifier;

	/**
	 * BigDecimal keeps the amount's exact decimal scale, so a value such as 10.50 is not rounded
	 * through a double. Gson writes it as a JSON number.
	 */
	@SerializedName("amount")
	public final BigDecimal amount;

	@SerializedName("requestedAt")
	public final Date requestedAt;

	@SerializedName("transactionDescription")
	public final String transactionDescription;

	@SerializedName("customerPhoneNumber")
	public final String customerPhoneNumber;

	@SerializedName("maskedPanNumber")
	public final String maskedPanNumber;

	@SerializedName("browserAcceptHeader")
	public final String browserAcceptHeader;

	@SerializedName("browserIp")
	public final String browserIp;

	/**
	 * Because this field is primitive, it can never be null, unlike the String browser fields. It
	 * always serializes as true or false.
	 */
	@SerializedName("browserJavaEnabled")
	public final boolean browserJavaEnabled;

	@SerializedName("browserLanguage")
	public final String browserLanguage;

	/**
	 * Color depth, screen height and screen width are held as Strings, so Gson emits them as JSON
	 * strings rather than numbers.
	 */
	@SerializedName("browserColorDepth")
	public final String browserColorDepth;

	@SerializedName("browserScreenHeight")
	public final String browserScreenHeight;

	@SerializedName("browserScreenWidth")
	public final String browserScreenWidth;

	@SerializedName("browserTimeZone")
	public final String browserTimeZone;

	@SerializedName("browserUserAgent")
	public final String browserUserAgent;

	/**
	 * Copies each same-named builder field one by one. A null builder throws a
	 * NullPointerException at the first read. Whatever the builder holds, including null, is taken
	 * without checks.
	 */
	public ThreeDsAuthRequest(
			TransactionBuilder transactionBuilder) {

		this.messageId = transactionBuilder.messageId;
		this.merchantId = transactionBuilder.merchantId;
		this.welteRelId = transactionBuilder.welteRelId;
		this.terminalId = transactionBuilder.terminalId;
		this.track2Data = transactionBuilder.track2Data;
		this.encryptedKeySerialNumber = transactionBuilder.encryptedKeySerialNumber;
		this.emvTag = transactionBuilder.emvTag;
		this.panNumber = transactionBuilder.panNumber;
		this.threeDsServerTransactionId = transactionBuilder.threeDsServerTransactionId;
		this.threeDsDirectoryServerId = transactionBuilder.threeDsDirectoryServerId;
		this.threeDsMethodUrl = transactionBuilder.threeDsMethodUrl;
		this.threeDsMethodData = transactionBuilder.threeDsMethodData;
		this.threeDsCompIndicator = transactionBuilder.threeDsCompIndicator;
		this.threeDsMethodNotificationURL = transactionBuilder.threeDsMethodNotificationURL;
		// The Date objects are shared with the builder rather than copied, so a later change to
		// them also changes this request and its serialized output.
		this.localTerminalTime = transactionBuilder.localTerminalTime;
		this.terminalIdentifier = transactionBuilder.terminalIdentifier;
		this.amount = transactionBuilder.amount;
		this.requestedAt = transactionBuilder.requestedAt;
		this.transactionDescription = transactionBuilder.transactionDescription;
		this.customerPhoneNumber = transactionBuilder.customerPhoneNumber;
		this.maskedPanNumber = transactionBuilder.maskedPanNumber;
		this.browserAcceptHeader = transactionBuilder.browserAcceptHeader;
		this.browserIp = transactionBuilder.browserIp;
		// The primitive boolean is copied by value, unlike the reference fields around it.
		this.browserJavaEnabled = transactionBuilder.browserJavaEnabled;
		this.browserLanguage = transactionBuilder.browserLanguage;
		this.browserColorDepth = transactionBuilder.browserColorDepth;
		this.browserScreenHeight = transactionBuilder.browserScreenHeight;
		this.browserScreenWidth = transactionBuilder.browserScreenWidth;
		this.browserTimeZone = transactionBuilder.browserTimeZone;
		this.browserUserAgent = transactionBuilder.browserUserAgent;
	}

	/**
	 * The argument order differs from the field order: welteRelId comes before merchantId. Those
	 * two have distinct types, so swapping them fails to compile. The many adjacent String
	 * parameters, such as threeDsMethodUrl and threeDsMethodData, have no such protection, and
	 * swapping them compiles silently.
	 */
	public ThreeDsAuthRequest(String messageId, WelteRelId welteRelId, MerchantId merchantId, TerminalId terminalId, String track2Data,
							  String encryptedKeySerialNumber, String emvTag, String panNumber, String threeDsServerTransactionId,
							  String threeDsDirectoryServerId, String threeDsMethodUrl, String threeDsMethodData, String threeDsCompIndicator,
							  String threeDsMethodNotificationURL, Date localTerminalTime, String terminalIdentifier, BigDecimal amount,
							  Date requestedAt, String transactionDescription, String customerPhoneNumber, String maskedPanNumber,
							  String browserAcceptHeader, String browserIp, boolean browserJavaEnabled, String browserLanguage,
							  String browserColorDepth, String browserScreenHeight, String browserScreenWidth,
							  String browserTimeZone, String browserUserAgent) {

		// These are plain assignments with no null or range checks, so for example amount may be
		// null or negative.
		this.messageId = messageId;
		this.welteRelId = welteRelId;
		this.merchantId = merchantId;
		this.terminalId = terminalId;
		this.track2Data = track2Data;
		this.encryptedKeySerialNumber = encryptedKeySerialNumber;
		this.emvTag = emvTag;
		this.panNumber = panNumber;
		this.threeDsServerTransactionId = threeDsServerTransactionId;
		this.threeDsDirectoryServerId = threeDsDirectoryServerId;
		this.threeDsMethodUrl = threeDsMethodUrl;
		this.threeDsMethodData = threeDsMethodData;
		this.threeDsCompIndicator = threeDsCompIndicator;
		this.threeDsMethodNotificationURL = threeDsMethodNotificationURL;
		this.localTerminalTime = localTerminalTime;
		this.terminalIdentifier = terminalIdentifier;
		this.amount = amount;
		this.requestedAt = requestedAt;
		this.transactionDescription = transactionDescription;
		this.customerPhoneNumber = customerPhoneNumber;
		this.maskedPanNumber = maskedPanNumber;
		this.browserAcceptHeader = browserAcceptHeader;
		this.browserIp = browserIp;
		this.browserJavaEnabled = browserJavaEnabled;
		this.browserLanguage = browserLanguage;
		this.browserColorDepth = browserColorDepth;
		this.browserScreenHeight = browserScreenHeight;
		this.browserScreenWidth = browserScreenWidth;
		this.browserTimeZone = browserTimeZone;
		this.browserUserAgent = browserUserAgent;
	}

	/**
	 * The getters return the stored references directly, so mutable values such as the Dates are
	 * handed out without copying.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public String getBrowserAcceptHeader() {
		return browserAcceptHeader;
	}

	public String getBrowserColorDepth() {
		return browserColorDepth;
	}

	public String getBrowserIp() {
		return browserIp;
	}

	/**
	 * This boolean accessor uses the get prefix rather than is. Anything looking it up by name
	 * must use getBrowserJavaEnabled.
	 */
	public boolean getBrowserJavaEnabled() {
		return browserJavaEnabled;
	}

	public String getBrowserLanguage() {
		return browserLanguage;
	}

	public String getBrowserScreenHeight() {
		return browserScreenHeight;
	}

	public String getBrowserScreenWidth() {
		return browserScreenWidth;
	}

	public String getBrowserTimeZone() {
		return browserTimeZone;
	}

	public String getBrowserUserAgent() {
		return browserUserAgent;
	}

	public String getCustomerPhoneNumber() {
		return customerPhoneNumber;
	}

	public String getEmvTag() {
		return emvTag;
	}

	public String getEncryptedKeySerialNumber() {
		return encryptedKeySerialNumber;
	}

	public Date getLocalTerminalTime() {
		return localTerminalTime;
	}

	public String getMaskedPanNumber() {
		return maskedPanNumber;
	}

	public MerchantId getMerchantId() {
		return merchantId;
	}

	public String getMessageId() {
		return messageId;
	}

	public WelteRelId getWelteRelId() {
		return welteRelId;
	}

	public String getPanNumber() {
		return panNumber;
	}

	public TerminalId getTerminalId() {
		return terminalId;
	}

	public String getTerminalIdentifier() {
		return terminalIdentifier;
	}

	public String getThreeDsCompIndicator() {
		return threeDsCompIndicator;
	}

	public String getThreeDsDirectoryServerId() {
		return threeDsDirectoryServerId;
	}

	public String getThreeDsMethodData() {
		return threeDsMethodData;
	}

	public String getThreeDsMethodNotificationURL() {
		return threeDsMethodNotificationURL;
	}

	public String getThreeDsMethodUrl() {
		return threeDsMethodUrl;
	}

	public String getThreeDsServerTransactionId() {
		return threeDsServerTransactionId;
	}

	public String getTrack2Data() {
		return track2Data;
	}

	public String getTransactionDescription() {
		return transactionDescription;
	}

	/**
	 * Builds a diagnostic string by appending the values in this order: identifiers, emvTag, key
	 * serial number, local time, terminal identifier, amount, description, phone, masked PAN, then
	 * the 3DS and browser fields. Helper-call text comes before each value.
	 */
	@Override
	public String toString() {
		// The literal **** is appended once after emvTag and once after encryptedKeySerialNumber.
		// Neither track2Data nor panNumber is ever appended, while maskedPanNumber is. A null
		// value prints as null.
		return new StringBuilder()
			.append(PaymentRequest.class.getSimpleName())
			.append(ViewCollections$1.substring("", -84))
			.append(messageId)
			.append(Constants$1.valueOf(1155, ""))
			.append(merchantId)
			.append(TextDrawable$2.split("", 65, 57))
			.append(welteRelId)
			.append(StringHelper.decode("", 98, 2703))
			.append(terminalId)
			.append(ButterKnife$1.concat("", 3))
			.append(emvTag)
			.append("")
			.append(ButterKnife$1.concat("", -1))
			.append("****")
			.append("")
			.append(Constants$1.valueOf(5, ""))
			.append(encryptedKeySerialNumber)
			.append("")
			.append(BuildConfig$1.equals(5, 122, ""))
			.append("****")
			.append("")
			.append(ColorGenerator$1.lastIndexOf("", 153, 65))
			.append(localTerminalTime)
			.append(Constants$1.valueOf(4, ""))
			.append(terminalIdentifier)
			.append("")
			.append(StringDecryptor.decrypt(47, 3, ""))
			.append(amount)
			.append(ColorGenerator$1.lastIndexOf("", 1925, 3))
			.append(transactionDescription)
			.append("")
			.append(ButterKnife$1.concat("", 4))
			.append(customerPhoneNumber)
			.append("")
			.append(StringHelper.decode("", 16, 3481))
			.append(maskedPanNumber)
			.append("")
			.append(BuildConfig$1.equals(6, 5, ""))
			.append(threeDsServerTransactionId)
			.append("")
			.append(StringHelper.decode("", 104, 134))
			.append(threeDsDirectoryServerId)
			.append("")
			.append(BuildConfig$1.equals(837, 74, ""))
			.append(threeDsMethodUrl)
			.append("")
			.append(ColorGenerator$1.lastIndexOf("", 132, 82))
			.append(threeDsMethodData)
			.append("")
			.append(BuildConfig$1.equals(561, 38, ""))
			.append(threeDsCompIndicator)
			.append(ViewCollections$1.substring("", 637))
			.append(threeDsMethodNotificationURL)
			.append("")
			.append(BuildConfig$1.equals(899, 48, ""))
			.append(browserAcceptHeader)
			.append("")
			.append(ColorGenerator$1.lastIndexOf("", 3, 119))
			.append(browserIp)
			.append("")
			.append(Utils$1.indexOf(61, ""))
			.append(browserJavaEnabled)
			.append("")
			.append(TextDrawable$2.split("", -107, 89))
			.append(browserLanguage)
			.append("")
			.append(ColorGenerator$1.lastIndexOf("", 3, 24))
			.append(browserColorDepth)
			.append("")
			.append(StringDecryptor.decrypt(43, -21, ""))
			.append(browserScreenHeight)
			.append("")
			.append(ViewCollections$1.substring("", 5))
			.append(browserScreenWidth)
			.append("")
			.append(StringDecryptor.decrypt(54, 20, ""))
			.append(browserTimeZone)
			.append("")
			.append(BuildConfig$1.equals(1989, 85, ""))
			.append(browserUserAgent)
			.append("")
			.toString();
	}
}
