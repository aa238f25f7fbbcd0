/*
 * Immutable record of a device's model, OS build number and OS version, serialized by Gson under
 * keys equal to the field names. The constructor fixes all three values, and toString joins them
 * with text from helper calls.
 */
package app.model;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo2 {

	@SerializedName("model")
	public final String model;

	@SerializedName("osBuildNumber")
	public final String osBuildNumber;

	@SerializedName("osVersion")
	public final String osVersion;

	/**
	 * There is no validation, so null or empty strings are stored exactly as passed.
	 */
	public DeviceInfo2(String model, String osBuildNumber, String osVersion) {

		this.model = model;
		this.osBuildNumber = osBuildNumber;
		this.osVersion = osVersion;
	}

	public String getModel() {

		return model;
	}

	public String getOsBuildNumber() {

		return osBuildNumber;
	}

	public String getOsVersion() {

		return osVersion;
	}

	@Override
	public String toString() {

		// Each value is appended as it is, so a null field shows up as null in the result.
		return new StringBuilder()
			.append(DeviceInfo2.class.getSimpleName())
			.append(DebouncingOnClickListener$1.endsWith(98, 89, ""))
			.append(model)
			.append("")
			.append(DebouncingOnClickListener$1.endsWith(100, 31, ""))
			.append(osBuildNumber)
			.append("")
			.append(Constants$1.valueOf(6, ""))
			.append(osVersion)
			.append("")
			.toString();
	}
}
