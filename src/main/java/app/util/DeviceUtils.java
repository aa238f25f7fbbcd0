/*
 * Static helpers that work through the application context from MposApplication.getInstance. They
 * give the app version, a per-install UUID, OS build strings and NFC checks. Byte conversions are
 * delegated to DeviceInfo. The private constructor stops instantiation.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import app.device.DeviceInfo;

import com.mirelor.mpos2.MposApplication;

import java.math.BigDecimal;
import java.util.UUID;

public final class DeviceUtils {

    public static final String KEY_DEVICE_UUID = "device_uuid";

    private DeviceUtils() {
    }

    public static BigDecimal floatToBigDecimal(float value) {
        // Going through Float.toString keeps the short decimal form: 0.1f becomes 0.1, whereas new
        // BigDecimal(0.1f) gives 0.100000001490116119384765625. NaN and infinities throw
        // NumberFormatException.
        return new BigDecimal(Float.toString(value));
    }

    public static String getAppVersion() {
        Context context = MposApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the result is null rather than an exception.
            return null;
        }
    }

    /**
     * Synchronized so two first calls through this method cannot each create and store a different
     * UUID.
     */
    public static synchronized UUID getDeviceUuid() {
        Context context = MposApplication.getInstance();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stored = preferences.getString(KEY_DEVICE_UUID, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so later calls read the same UUID
            // even before the disk write ends.
            preferences.edit().putString(KEY_DEVICE_UUID, stored).apply();
        }
        return UUID.fromString(stored);
    }

    public static String getFingerprintRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getFingerprintVersion() {
        return Build.ID;
    }

    public static boolean isKnownDevice() {
        Context context = MposApplication.getInstance();
        // True when the device declares the NFC feature. It does not check whether NFC is switched
        // on; isNfcEnabled does that.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public static boolean isNfcEnabled() {
        return DeviceInfo.isNfcEnabled(MposApplication.getInstance());
    }

    public static String parseFingerprint(byte[] data) {
        String text = DeviceInfo.bytesToString(data);
        // A null conversion yields an empty string. Otherwise surrounding whitespace is trimmed.
        return text == null ? "" : text.trim();
    }

    public static String toHex(byte[] data) {
        return DeviceInfo.toHex(data);
    }
}
