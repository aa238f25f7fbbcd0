/*
 * Builds the device description sent when assigning a terminal. It combines build properties, a
 * stored preference, the login, the app package name and fingerprint parts.
 */
package app.terminal;

import android.os.Build;

import app.api.SdkManager;
import app.util.DeviceUtils;
import text.StringHelper;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * Gson reads and writes this field under the key login.
     */
    @SerializedName("login")
    public final String login;

    public DeviceInfo(String login) {
        this.login = login;
    }

    public app.model.DeviceInfo buildDeviceInfoRequest() {
        // Every occurrence of the manufacturer name followed by a space is removed from the model,
        // so manufacturer Maker with model Maker T2 gives T2. The SDK level becomes a string such
        // as 30, and a missing preference becomes an empty string.
        app.model.DeviceInfo deviceInfo = new app.model.DeviceInfo(
                Build.MODEL.replace(Build.MANUFACTURER + " ", ""),
                String.valueOf(Build.VERSION.SDK_INT),
                SdkManager.getPrefs().getString(StringHelper.decode("", 107, 1377), ""),
                login,
                SdkManager.getConfig().getContext().getPackageName(),
                DeviceUtils.getFingerprintRelease(),
                DeviceUtils.getFingerprintVersion());
        return deviceInfo;
    }

    @Override
    public String toString() {
        return DeviceInfo.class.getSimpleName() + StringHelper.decode("", 95, 15) + login + "";
    }
}
