package app.settings;

import android.annotation.SuppressLint;
import android.content.OperationApplicationException;
import android.preference.PreferenceManager;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.SdkManager;
import app.model.MerchantBranding;
import app.model.TipSettings;
import app.model.TransactionLimits;
import app.payment.config.PaymentLimits;
import app.util.DeviceUtils;
import app.util.PreferenceStore;

import common.strings.StringHelper;
import common.strings.crypto.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.math.BigDecimal;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Application-wide settings accessor backed by {@link PreferenceStore}.
 */
public class AppSettings {

    public static AppSettings instance;
    public PreferenceStore prefs = SdkManager.getPrefs();

    /** Get the singleton instance of AppSettings. */
    public static AppSettings getInstance() throws OperationApplicationException {
        if (SdkManager.getPrefs() == null) {
            throw new OperationApplicationException(BuildConfig$1.equals(183, 45, ""));
        }
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /** Clear all stored preferences. */
    @SuppressLint("ApplySharedPref")
    public static void clearPreferences() {
        PreferenceManager.getDefaultSharedPreferences(SdkManager.getConfig().getContext())
                .edit().clear().commit();
    }

    // --- Terminal settings ---

    /** Get terminal ID. */
    public String getTerminalId() {
        return prefs.getStringOrDefault(StringDecryptor.decrypt(110, 435, ""), "");
    }

    /** Set terminal ID. */
    public void setTerminalId(String terminalId) {
        prefs.putStringApply(ButterKnife$1.concat("", 6), terminalId);
    }

    /** Get terminal serial number. */
    public String getSerialNumber() {
        return prefs.getString(StringDecryptor.decrypt(19, 6, ""), "");
    }

    /** Get merchant ID. */
    public String getMerchantId() {
        return prefs.getStringOrDefault(Constants$1.valueOf(4, ""), "");
    }

    /** Set device ID. */
    public void setDeviceId(String deviceId) {
        prefs.putStringApply(BuildConfig$1.equals(50, 48, ""), deviceId);
    }

    // --- Payment configuration ---

    /** Get payment limits configuration. */
    public PaymentLimits getLimitConfig() {
        TransactionLimits limits = new TransactionLimits();
        limits.minimumPinAmount = DeviceUtils.floatToBigDecimal(prefs.getFloat(StringDecryptor.decrypt(110, 897, ""), 0));
        limits.minimumSignatureAmount = DeviceUtils.floatToBigDecimal(prefs.getFloat(ButterKnife$1.concat("", 405), 0));
        limits.manualSettlement = prefs.getBoolean(StringDecryptor.decrypt(74, 61, ""), false);
        limits.minimumPurchaseAmount = DeviceUtils.floatToBigDecimal(prefs.getFloat(StringHelper.decode("", 11, 3), 0.01f));
        limits.maximumPurchaseAmount = DeviceUtils.floatToBigDecimal(prefs.getFloat(ButterKnife$1.concat("", -22), 99.99f));
        limits.minimumRefundAmount = DeviceUtils.floatToBigDecimal(prefs.getFloat(DebouncingOnClickListener$1.endsWith(205, 47, ""), 0.01f));
        limits.maximumRefundAmount = DeviceUtils.floatToBigDecimal(prefs.getFloat(TextDrawable$2.split("", 23, 21), 99.99f));
        limits.transactionTimeOut = prefs.getInt(Constants$1.valueOf(259, ""), 30);
        return new PaymentLimits(limits);
    }

    /** Save payment limits configuration. */
    public void saveLimitConfig(TransactionLimits limits) {
        prefs.putFloat(StringDecryptor.decrypt(110, 897, ""), limits.minimumPinAmount.floatValue());
        prefs.putFloat(ButterKnife$1.concat("", 405), limits.minimumSignatureAmount.floatValue());
        prefs.putBoolean(StringDecryptor.decrypt(74, 61, ""), limits.manualSettlement.booleanValue());
        prefs.putFloat(StringHelper.decode("", 11, 3), limits.minimumPurchaseAmount.floatValue());
        prefs.putFloat(ButterKnife$1.concat("", -22), limits.maximumPurchaseAmount.floatValue());
        prefs.putFloat(DebouncingOnClickListener$1.endsWith(205, 47, ""), limits.minimumRefundAmount.floatValue());
        prefs.putFloat(TextDrawable$2.split("", 23, 21), limits.maximumRefundAmount.floatValue());
        prefs.putInt(Constants$1.valueOf(259, ""), limits.transactionTimeOut);
    }

    /** Get currency code. */
    public String getCurrencyCode() {
        return prefs.getStringOrDefault(TextDrawable$2.split("", 34, 71),
                TextDrawable$2.split("", 122, 86));
    }

    /** Set currency precision. */
    public void setCurrencyPrecision(int precision) {
        prefs.putInt(DebouncingOnClickListener$1.endsWith(-12, 97, ""), precision);
    }

    /** Get maximum number of amount steps. */
    public int getMaxAmountSteps() {
        return prefs.getInt(TextDrawable$2.split("", -73, 97), 124);
    }

    /** Get the maximum tip amount. */
    public BigDecimal getMaximumTipAmount() {
        return DeviceUtils.floatToBigDecimal(prefs.getFloat(BuildConfig$1.equals(3477, 123, ""), 100.0f));
    }

    /** Get the bank code. */
    public String getBankCode() {
        return prefs.getString(BuildConfig$1.equals(107, 57, ""), "");
    }

    // --- Card reader configuration ---

    /** Set whether signature is required. */
    public void setSignatureRequired(boolean required) {
        prefs.putBoolean(ViewCollections$1.substring("", 139), required);
    }

    /** Check if PIN is required. */
    public boolean isPinRequired() {
        return prefs.getBoolean(DebouncingOnClickListener$1.endsWith(867, 106, ""), true);
    }

    /** Set whether the tip prompt is enabled. */
    public void setTipPromptEnabled(boolean enabled) {
        prefs.putBoolean(ColorGenerator$1.lastIndexOf("", -58, 111), enabled);
    }

    /** Set whether reversal is enabled. */
    public void setReversalEnabled(boolean enabled) {
        prefs.putBoolean(StringDecryptor.decrypt(16, 225, ""), enabled);
    }

    /** Check if auto-update is enabled. */
    public boolean isAutoUpdateEnabled() {
        return prefs.getBoolean(TextDrawable$2.split("", 2091, 10), false);
    }

    /** Check if refund is allowed. */
    public boolean isRefundAllowed() {
        return prefs.getBoolean(ViewCollections$1.substring("", 3), false);
    }

    /** Check if pre-auth is allowed. */
    public boolean isPreAuthAllowed() {
        return prefs.getBoolean(ColorGenerator$1.lastIndexOf("", 4, 3), false);
    }

    /** Check if void is allowed. */
    public boolean isVoidAllowed() {
        return prefs.getBoolean(Constants$1.valueOf(385, ""), false);
    }

    /** Check if manual card entry is allowed. */
    public boolean isManualEntryAllowed() {
        return prefs.getBoolean(ColorGenerator$1.lastIndexOf("", 72, 53), false);
    }

    /** Check if card reader mode is enabled. */
    public boolean isCardReaderEnabled() {
        return prefs.getBoolean(StringHelper.decode("", 6, 6), false);
    }

    /** Set maximum retry count. */
    public void setRetryLimit(int limit) {
        prefs.putInt(Utils$1.indexOf(2257, ""), limit);
    }

    /** Get maximum retry count. */
    public int getMaxRetryCount() {
        return prefs.getInt(TextDrawable$2.split("", -19, 116), 0);
    }

    /** Get session timeout. */
    public int getSessionTimeout() {
        return prefs.getInt(BuildConfig$1.equals(-76, 77, ""), 0);
    }

    /** Set session limit. */
    public void setSessionLimit(int limit) {
        prefs.putInt(TextDrawable$2.split("", -19, 116), limit);
    }

    /** Get receipt footer text. */
    public String getReceiptFooter() {
        return prefs.getStringOrDefault(BuildConfig$1.equals(19, 30, ""), "");
    }

    /** Check if signature is enabled for receipts. */
    public boolean isSignatureEnabled() {
        return prefs.getBoolean(ButterKnife$1.concat("", 135), false);
    }

    /** Check if receipts should be auto-printed. */
    public boolean isReceiptAutoPrint() {
        return prefs.getBoolean(Constants$1.valueOf(71, ""), false);
    }

    /** Check if demo mode is enabled. */
    public boolean isDemoMode() {
        return prefs.getBoolean(TextDrawable$2.split("", 147, 113), false);
    }

    /** Set terminal test mode. */
    public void setTestMode(boolean testMode) {
        prefs.putBoolean(Constants$1.valueOf(385, ""), testMode);
    }

    /** Get the stored app version. */
    public String getAppVersion() {
        return SdkManager.getStoredValue();
    }

    /** Set debug mode. */
    public void setDebugMode(boolean enabled) {
        prefs.putBoolean(ButterKnife$1.concat("", 4), enabled);
    }

    /** Check if offline receipts are enabled. */
    public boolean isOfflineReceiptEnabled() {
        return prefs.getBoolean(StringDecryptor.decrypt(16, 225, ""), false);
    }

    /** Check if offline mode is enabled. */
    public boolean isOfflineMode() {
        return prefs.getBoolean(ViewCollections$1.substring("", 1855), false);
    }

    /** Get API key. */
    public String getApiKey() {
        return prefs.getStringOrDefault(ViewCollections$1.substring("", 231), "");
    }

    /** Set server URL. */
    public void setServerUrl(String serverUrl) {
        prefs.putStringApply(StringHelper.decode("", 101, -1), serverUrl);
    }

    /** Set conversion rate. */
    public void setRateValue(Float rate) {
        prefs.putFloat(TextDrawable$2.split("", 186, 51), rate.floatValue());
    }

    /** Get the high-value limit. */
    public BigDecimal getRateValue() {
        return DeviceUtils.floatToBigDecimal(prefs.getFloat(TextDrawable$2.split("", 186, 51), 100f));
    }

    /** Enable or disable auto-print for receipts. */
    public void setAutoPrint(boolean autoPrint) {
        prefs.putBoolean(BuildConfig$1.equals(50, 85, ""), autoPrint);
    }

    /** Set display timeout. */
    public void setDisplayTimeout(int timeout) {
        prefs.putInt(ButterKnife$1.concat("", 36), timeout);
    }

    /** Set bank name. */
    public void setBankName(String bankName) {
        prefs.putStringApply(TextDrawable$2.split("", 142, 15), bankName);
    }

    /** Set merchant name. */
    public void setMerchantName(String merchantName) {
        prefs.putStringCommit(ButterKnife$1.concat("", 49), merchantName);
    }

    /** Store the given time, formatted as text. */
    public void setTime(Time time) {
        SimpleDateFormat format = new SimpleDateFormat(ButterKnife$1.concat("", 1517), Locale.US);
        prefs.putStringApply(ColorGenerator$1.lastIndexOf("", 473, 40), format.format(time));
    }

    /** Set printer name. */
    public void setPrinterName(String printerName) {
        prefs.putStringApply(DebouncingOnClickListener$1.endsWith(6, 78, ""), printerName);
    }

    /** Set timeout value. */
    public void setTimeoutValue(Integer timeout) {
        prefs.putInt(StringDecryptor.decrypt(18, 82, ""), timeout.intValue());
    }

    /** Enable or disable notifications. */
    public void setNotificationsEnabled(boolean enabled) {
        prefs.putBoolean(TextDrawable$2.split("", 38, 41), enabled);
    }

    /** Set support email address. */
    public void setSupportEmail(String email) {
        prefs.putStringApply(TextDrawable$2.split("", 5, 68), email);
    }

    /** Set keep screen on. */
    public void setKeepScreenOn(boolean keepScreenOn) {
        prefs.putBoolean(TextDrawable$2.split("", 43, 62), keepScreenOn);
    }

    /** Check if secure mode is enabled. */
    public boolean isSecureMode() {
        return prefs.getBoolean(StringHelper.decode("", 47, 41), false);
    }

    /** Enable or disable logging. */
    public void setLogEnabled(boolean logEnabled) {
        prefs.putBoolean(Constants$1.valueOf(6, ""), logEnabled);
    }

    /** Set language code. */
    public void setLanguageCode(String languageCode) {
        prefs.putStringCommit(ButterKnife$1.concat("", -56), languageCode);
    }

    /** Get language code. */
    public String getLanguageCode() {
        return prefs.getString(ButterKnife$1.concat("", -56), "");
    }

    /** Set vibrate. */
    public void setVibrate(boolean vibrate) {
        prefs.putBoolean(Utils$1.indexOf(1431, ""), vibrate);
    }

    /** Set the merchant's device profile. */
    public void setProfile(String profile) {
        prefs.putString("profile", profile);
    }

    /** Set auto login. */
    public void setAutoLogin(boolean autoLogin) {
        prefs.putBoolean("auto_login", autoLogin);
    }

    /** Set sound on scan. */
    public void setSoundOnScan(boolean soundOnScan) {
        prefs.putBoolean(Constants$1.valueOf(5, ""), soundOnScan);
    }

    /** Check if auto-reconnect is set. */
    public boolean isAutoReconnect() {
        return prefs.getBoolean(ButterKnife$1.concat("", 52), false);
    }

    /** Set auto-reconnect. */
    public void setAutoReconnect(boolean autoReconnect) {
        prefs.putBoolean(ButterKnife$1.concat("", 52), autoReconnect);
    }

    /** Set receipt configuration. */
    public void saveReceiptConfig(MerchantBranding config) {
        prefs.putStringApply(ColorGenerator$1.lastIndexOf("", 3, 65), config.bannerText1);
        prefs.putStringApply(Constants$1.valueOf(5, ""), config.bannerText2);
        prefs.putStringApply(Utils$1.indexOf(315, ""), config.bannerText3);
        prefs.putStringApply(BuildConfig$1.equals(186, 68, ""), config.email);
        prefs.putBoolean(ColorGenerator$1.lastIndexOf("", 67, 123), config.receipts.booleanValue());
    }

    /** Get display brightness. */
    public int getDisplayBrightness() {
        return prefs.getInt(DebouncingOnClickListener$1.endsWith(-12, 97, ""), 0);
    }

    /** Set whether to save the PAN (card number). */
    public void setSavePan(boolean savePan) {
        prefs.putBoolean(StringHelper.decode("", 107, 459), savePan);
    }

    /** Get the merchant receipts configuration. */
    public MerchantBranding getReceiptConfig() {
        MerchantBranding config = new MerchantBranding();
        config.receipts = Boolean.valueOf(prefs.getBoolean(Utils$1.indexOf(10, ""), false));
        config.bannerText1 = prefs.getStringOrDefault(Constants$1.valueOf(861, ""), "");
        config.bannerText2 = prefs.getStringOrDefault(Constants$1.valueOf(-12, ""), "");
        config.bannerText3 = prefs.getStringOrDefault(ViewCollections$1.substring("", -91), "");
        return config;
    }

    /** Save tip configuration settings. */
    public void saveTipConfig(TipSettings config) {
        if (config.tipsEnabled != null) {
            prefs.putBoolean(BuildConfig$1.equals(649, 35, ""),
                    config.tipsEnabled.booleanValue());
        }
        if (config.defaultIndex != null) {
            prefs.putInt(ButterKnife$1.concat("", 41),
                    config.defaultIndex.intValue());
        }
        if (config.option1Percent != null) {
            prefs.putInt(Constants$1.valueOf(18, ""), config.option1Percent.intValue());
        }
        if (config.option2Percent != null) {
            prefs.putInt(TextDrawable$2.split("", 5, 109), config.option2Percent.intValue());
        }
        if (config.option3Percent != null) {
            prefs.putInt(BuildConfig$1.equals(51, 77, ""), config.option3Percent.intValue());
        }
    }

    /** Get tip configuration. */
    public TipSettings getTipConfig() {
        TipSettings config = new TipSettings();
        config.defaultIndex = Integer.valueOf(prefs.getInt(ButterKnife$1.concat("", 41), 2));
        config.option1Percent = Integer.valueOf(prefs.getInt(Constants$1.valueOf(18, ""), 10));
        config.option2Percent = Integer.valueOf(prefs.getInt(TextDrawable$2.split("", 5, 109), 15));
        config.option3Percent = Integer.valueOf(prefs.getInt(BuildConfig$1.equals(51, 77, ""), 20));
        config.tipsEnabled = Boolean.valueOf(prefs.getBoolean(BuildConfig$1.equals(649, 35, ""), false));
        return config;
    }
}
