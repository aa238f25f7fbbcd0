package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.provider.Settings;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumCountry;

import app.payment.device.client.TransactionRules.CardBrand;
import app.payment.device.client.TransactionRules.CvmResult;
import nfc.reader.CardResponse.CardScheme;
import nfc.reader.CardResponse.ConfirmationFlag;
import app.util.StringHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Contains utility methods for retrieving information about the device running the application.
 */
public final class DeviceInfo {

    /**
     * Maps the confirmation flag to the SDK's understandable structure.
     *
     * @param flag card's confirmation method
     * @return device's confirmation method
     */
    public static CvmResult mapCvm(final ConfirmationFlag flag) {
        if (flag == ConfirmationFlag.NO_CVM) {
            return CvmResult.NO_CVM_REQUIRED;
        } else if (flag == ConfirmationFlag.OBTAIN_SIGNATURE) {
            return CvmResult.SIGNATURE_REQUIRED;
        } else if (flag == ConfirmationFlag.ONLINE_PIN) {
            return CvmResult.ONLINE_PIN_REQUIRED;
        } else if (flag == ConfirmationFlag.CONFIRMATION_CODE_VERIFIED) {
            return CvmResult.DOUBLE_TAP;
        } else {
            return CvmResult.UNDEFINED;
        }
    }

    /**
     * Maps the Scheme parameter to the SDK's understandable structure.
     *
     * @param scheme card's scheme
     * @return device's brand
     */
    public static CardBrand mapCardScheme(final CardScheme scheme) {
        switch (scheme) {
            case MASTER_CARD:
                return CardBrand.MASTERCARD;
            case VISA:
                return CardBrand.VISA;
            case INTERAC:
                return CardBrand.INTERAC;
            default:
                return CardBrand.UNDEFINED;
        }
    }

    /**
     * Maps the Country parameter to the SDK's understandable structure.
     *
     * @param country country emitted from SDK's terminal data
     * @return narwhal interpretable country
     */
    public static EnumCountry mapCountry(final DeviceConfig.SettingsCallback country) {
        switch (country) {
            case CANADA:
                return EnumCountry.CANADA;
            case AUSTRALIA:
                return EnumCountry.AUSTRALIA;
            case POLAND:
                return EnumCountry.POLAND;
            default:
                return EnumCountry.OTHER;
        }
    }

    /**
     * Builds a simple model string based on the device's model and manufacturer information.
     *
     * @return simple device model
     */
    public static String getDeviceModel() {
        String model = Build.MODEL;
        final String vendor = Build.MANUFACTURER + " ";
        model = model.replace(vendor, "");
        return model;
    }

    /**
     * Hashes the application's signing certificate and returns it as a colon-separated hexadecimal string.
     *
     * @param context application context
     * @return signing hash
     */
    public static String getAppSignature(final Context context) {
        try {
            return getSignatureHash(context, context.getPackageName());
        } catch (final PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return ButterKnife$1.concat("\r=>o#85=5!#%=y94)1:\u007fnnv#f`&cm}oyad`jt", -20);
    }

    /**
     * @param context      used to access the package manager
     * @param packageName  package to retrieve the signature from
     * @return hexadecimal string representing the signing hash
     * @throws PackageManager.NameNotFoundException when the package is not installed
     * @throws NoSuchAlgorithmException when the digest algorithm is not supported
     */
    public static String getSignatureHash(
        final Context context,
        final String packageName
    ) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        final PackageManager pm = context.getPackageManager();
        final MessageDigest md = MessageDigest.getInstance(Utils$1.indexOf(114, "\u0001\u001b\u0015xdbn"));
        final PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        final byte[] certificateHash = packageInfo.signatures[0].toByteArray();
        final String result = toHexSeparated(md.digest(certificateHash));
        return result;
    }

    /**
     * Converts byte array to string.
     *
     * @param bytes input byte array
     * @return string
     */
    public static String bytesToString(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return new String(bytes);
    }

    /**
     * Reads a static boolean field of a class by reflection.
     *
     * @param className fully qualified class name
     * @return value of the field or false on error
     */
    public static boolean readStaticFlag(final String className) {

        try {
            final Class<?> clazz = Class.forName(className);
            final Field field = clazz.getDeclaredField(StringHelper.decode("\u0014\rBMW", 24, 80));
            return field.getBoolean(clazz);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            return false;
        }
    }

    /**
     * Returns the Android ID of the device the application is run on.
     *
     * @param context application context used to access device resources
     * @return string representing the unique Android ID of the device
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), ColorGenerator$1.lastIndexOf("ltcf.'?\u0017<f", 141, 13));
    }

    /**
     * Converts byte array to hex.
     *
     * @param bytes input byte array
     * @return string with hex data
     */
    public static String toHex(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        final StringBuilder builder = new StringBuilder();

        for (final byte b : bytes) {
            builder.append(
                String.format(
                    ColorGenerator$1.lastIndexOf("#n$v", 6, 88),
                    b & 0xff
                )
            );
        }

        return builder.toString();
    }

    /** @return {@code true} if the static flag read by reflection is set on either of two classes */
    public static boolean isAnyFlagSet() {
        final boolean firstFlag = readStaticFlag(DebouncingOnClickListener$1.endsWith(93, 35, ">onh$cm70oz(d*)+\u007fg;7u2\u001dwl$/M~:1sz"));
        final boolean secondFlag = readStaticFlag(Utils$1.indexOf(127, "<ol,nkgcb\u007fh|n\"~k}fxqv:fr|6[orpy]pngkd"));

        return firstFlag || secondFlag;
    }

    /**
     * @param context application context
     * @return {@code true} if system can access network
     */
    public static boolean isOnline(final Context context) {
        try {
            final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(ViewCollections$1.substring("ytrs{|4(4*0<", 58));
            final NetworkInfo info = manager.getActiveNetworkInfo();
            final boolean connected = info != null && info.isConnected();
            return connected && (canReachDns() || hasDnsResolution());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * @return {@code true} if a TCP connection to port 53 of the DNS host succeeds within the timeout
     */
    public static boolean canReachDns() {
        try {
            final Socket socket = new Socket();
            socket.connect(
                new InetSocketAddress(Utils$1.indexOf(4, "<+>)0'2"), 53),
                1500
            );
            socket.close();
            return true;
        } catch (final IOException e) {
            return false;
        }
    }

    /** @return {@code true} if the host name resolves without an error */
    public static boolean hasDnsResolution() {
        try {
            final boolean empty = InetAddress.getByName(ViewCollections$1.substring("x/.%/!k%(%", 63)).equals("");
            return !empty;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param context application context
     * @return {@code true} if the NFC adapter is enabled on the device
     */
    public static boolean isNfcEnabled(final Context context) {
        try {
            final NfcManager manager = (NfcManager) context.getSystemService(TextDrawable$2.split("kk6", 5, 40));
            final NfcAdapter adapter = manager.getDefaultAdapter();

            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Converts byte array to colon-separated hex string.
     *
     * @param bytes input byte array
     * @return string with hex data
     */
    public static String toHexSeparated(final byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        final char[] hexChars = new char[bytes.length * 3 - 1];
        for (int j = 0; j < bytes.length; j++) {
            final int v = bytes[j] & 0xFF;
            hexChars[j * 3] = hexArray[v / 16];
            hexChars[j * 3 + 1] = hexArray[v % 16];
            if (j < bytes.length - 1) {
                hexChars[j * 3 + 2] = ':';
            }
        }
        return new String(hexChars);
    }

}
