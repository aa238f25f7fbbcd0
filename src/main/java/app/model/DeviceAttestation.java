/*
 * Immutable value holding an attestation token with the merchant, terminal and device identifiers
 * it belongs to. Each field carries a Gson serialized name equal to its own name, so the JSON keys
 * match the field names one to one. The constructor sets all four values once, and callers read
 * them through the getters or the public final fields. toString joins the four values, placing
 * text from a helper call before each one.
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

public class DeviceAttestation {

	@SerializedName("attestationToken")
	public final String attestationToken;

	@SerializedName("merchantId")
	public final MerchantId merchantId;

	@SerializedName("terminalId")
	public final TerminalId terminalId;

	@SerializedName("deviceIdentifier")
	public final String deviceIdentifier;

	/**
	 * Stores the arguments exactly as given, with no null or format check, so any of the four
	 * values may be null.
	 */
	public DeviceAttestation(String attestationToken, MerchantId merchantId, TerminalId terminalId, String deviceIdentifier) {

		this.attestationToken = attestationToken;
		this.merchantId = merchantId;
		this.terminalId = terminalId;
		this.deviceIdentifier = deviceIdentifier;
	}

	public String getAttestationToken() {

		return attestationToken;
	}

	public String getDeviceIdentifier() {

		return deviceIdentifier;
	}

	public MerchantId getMerchantId() {

		return merchantId;
	}

	public TerminalId getTerminalId() {

		return terminalId;
	}

	@Override
	public String toString() {

		// The attestation token is printed in full. A null field appears as the text null, because
		// StringBuilder.append writes null that way.
		return new StringBuilder()
			.append(DeviceAttestation.class.getSimpleName())
			.append(ButterKnife$1.concat("", 27))
			.append(attestationToken)
			.append("")
			.append(TextDrawable$2.split("", 5, 15))
			.append(merchantId)
			.append(ViewCollections$1.substring("", 27))
			.append(terminalId)
			.append(BuildConfig$1.equals(5, 20, ""))
			.append(deviceIdentifier)
			.append("")
			.toString();
	}
}
