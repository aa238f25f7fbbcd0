/*
 * Holds a card transaction request: client sequence UUID, message id, timestamps, merchant,
 * relation and terminal ids, track 2 data, PAN, EMV tag, key serial number and language codes.
 * Gson serializes it under keys equal to the field names. It is built either from a
 * TransactionBuilder's same-named fields or from a 13-argument constructor. All fields except
 * messageId are final afterwards. toString prints identifiers and times but writes **** where card
 * data would go.
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import api.auth.TransactionBuilder;
import app.util.StringHelper;
import app.util.crypto.StringDecryptor;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TransactionRequest {

	/**
	 * This field is non-final, so it can be replaced after construction, unlike every other field
	 * here.
	 */
	@SerializedName("messageId")
	public String messageId;

	/**
	 * Gson's built-in UUID support writes this value as its string form.
	 */
	@SerializedName("clientSequenceId")
	public final UUID clientSequenceId;

	@SerializedName("requestedAt")
	public final Date requestedAt;

	@SerializedName("merchantId")
	public final MerchantId merchantId;

	@SerializedName("welteRelId")
	public final WelteRelId welteRelId;

	@SerializedName("terminalId")
	public final TerminalId terminalId;

	@SerializedName("track2Data")
	public final String track2Data;

	@SerializedName("encryptedKeySerialNumber")
	public final String encryptedKeySerialNumber;

	@SerializedName("emvTag")
	public final String emvTag;

	@SerializedName("panNumber")
	public final String panNumber;

	/**
	 * The list is shared with the builder or caller rather than copied, so later changes to that
	 * list show up in this request and in its serialized JSON.
	 */
	@SerializedName("languageCodes")
	public final List<String> languageCodes;

	@SerializedName("localTerminalTime")
	public final Date localTerminalTime;

	@SerializedName("terminalIdentifier")
	public final String terminalIdentifier;

	/**
	 * Copies builder fields by plain assignment. A null builder throws a NullPointerException at
	 * the first read, and null fields pass through unchecked.
	 */
	public TransactionRequest(TransactionBuilder transactionBuilder) {

		this.messageId = transactionBuilder.messageId;
		this.clientSequenceId = transactionBuilder.clientSequenceId;
		this.requestedAt = transactionBuilder.requestedAt;
		this.merchantId = transactionBuilder.merchantId;
		this.welteRelId = transactionBuilder.welteRelId;
		this.terminalId = transactionBuilder.terminalId;
		this.track2Data = transactionBuilder.track2Data;
		this.encryptedKeySerialNumber = transactionBuilder.encryptedKeySerialNumber;
		this.emvTag = transactionBuilder.emvTag;
		this.panNumber = transactionBuilder.panNumber;
		this.languageCodes = transactionBuilder.languageCodes;
		this.localTerminalTime = transactionBuilder.localTerminalTime;
		this.terminalIdentifier = transactionBuilder.terminalIdentifier;
	}

	/**
	 * panNumber is the last argument even though its field follows emvTag. track2Data,
	 * encryptedKeySerialNumber and emvTag are adjacent Strings, so mixing up their order compiles
	 * silently.
	 */
	public TransactionRequest(String messageId, UUID clientSequenceId, Date requestedAt, MerchantId merchantId, WelteRelId welteRelId,
							  TerminalId terminalId, String track2Data, String encryptedKeySerialNumber, String emvTag, List<String> languageCodes,
							  Date localTerminalTime, String terminalIdentifier, String panNumber)
	{
		this.messageId = messageId;
		this.clientSequenceId = clientSequenceId;
		this.requestedAt = requestedAt;
		this.merchantId = merchantId;
		this.welteRelId = welteRelId;
		this.terminalId = terminalId;
		this.track2Data = track2Data;
		this.encryptedKeySerialNumber = encryptedKeySerialNumber;
		this.emvTag = emvTag;
		this.panNumber = panNumber;
		this.languageCodes = languageCodes;
		this.localTerminalTime = localTerminalTime;
		this.terminalIdentifier = terminalIdentifier;
	}

	public UUID getClientSequenceId() {
		return clientSequenceId;
	}

	public String getEmvTag() {
		return emvTag;
	}

	public String getEncryptedKeySerialNumber() {
		return encryptedKeySerialNumber;
	}

	/**
	 * Returns the stored list itself, so a caller can change the request's contents through it.
	 */
	public List<String> getLanguageCodes() {
		return languageCodes;
	}

	public Date getLocalTerminalTime() {
		return localTerminalTime;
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

	public Date getRequestedAt() {
		return requestedAt;
	}

	public TerminalId getTerminalId() {
		return terminalId;
	}

	public String getTerminalIdentifier() {
		return terminalIdentifier;
	}

	public String getTrack2Data() {
	    return track2Data;
	}

	@Override
	public String toString() {
		// Appends the ids, times, language codes, emvTag, key serial number and terminal
		// identifier, each preceded by helper-call text. The literal **** takes two slots, and
		// track2Data and panNumber are never appended. A null value prints as null.
		return new StringBuilder()
			.append(PaymentRequest.class.getSimpleName())
			.append(ButterKnife$1.concat("", 75))
			.append(clientSequenceId)
			.append(ButterKnife$1.concat("", 207))
			.append(messageId)
			.append(StringDecryptor.decrypt(65, 73, ""))
			.append(merchantId)
			.append(BuildConfig$1.equals(1, 91, ""))
			.append(welteRelId)
			.append(TextDrawable$2.split("", 2303, 72))
			.append(terminalId)
			.append(ButterKnife$1.concat("", 2035))
			.append(requestedAt)
			.append(StringDecryptor.decrypt(74, 5, ""))
			.append(localTerminalTime)
			.append(ColorGenerator$1.lastIndexOf("", 6, 58))
			.append(languageCodes)
			.append(StringHelper.decode("", 69, 115))
			.append(emvTag)
			.append("")
			.append(StringDecryptor.decrypt(58, 159, ""))
			.append("****")
			.append("")
			.append(DebouncingOnClickListener$1.endsWith(4, 111, ""))
			.append(encryptedKeySerialNumber)
			.append("")
			.append(StringHelper.decode("", 107, -9))
		    .append(terminalIdentifier)
		    .append("")
		    .append(StringDecryptor.decrypt(18, 6, ""))
		    .append("****")
			.append("")
			.toString();
	}
}
