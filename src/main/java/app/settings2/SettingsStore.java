package app.settings2;

import androidx.lifecycle.MutableLiveData;

import android.content.OperationApplicationException;

import androidx.lifecycle.LiveData;

import app.di.AppExecutors;
import app.history.money.Money;
import app.log.AppLog;
import app.payment.config.PaymentLimits;
import app.settings.AppSettings;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import javax.inject.Singleton;

/**
 * Settings store wrapper
 */
@Singleton
public class SettingsStore {
    /**
     * Live data for flag setting
     */
    public MutableLiveData<Boolean> flagLive = new MutableLiveData<>();

    /**
     * Minimum limit auto value
     */
    public static final Money MIN_AMOUNT = Money.ceilOf(0.01);

    /**
     * Maximum limit auto value
     */
    public static final Money MAX_AMOUNT = Money.floorOf(99.99);

    /**
     * Live data for minimum limit
     */
    public MutableLiveData<Money> minLimitLive;

    /**
     * Live data for maximum limit
     */
    public MutableLiveData<Money> maxLimitLive;

    /**
     * Live data for string setting
     */
    public MutableLiveData<String> stringValue;

    /**
     * Multi-thread executors
     */
    public final AppExecutors executors;

    /**
     * Settings store constructor
     */
    public SettingsStore(AppExecutors executors) {
        this.executors = executors;
    }

    /**
     * Persists language settings into storage
     *
     * @param language language code
     */
    public void saveString(String language) {
        try {
            settings().setLanguageCode(language);
            if (stringValue == null) {
                stringValue = new MutableLiveData<>();
            }
            stringValue.postValue(language);
        } catch (OperationApplicationException e) {
            AppLog.error(this, ButterKnife$1.concat("", -6), e);
        }
    }

    /**
     * Updates flag settings
     *
     * @param isChecked flag value
     */
    public void setFlag(boolean isChecked) {
        try {
            settings().setAutoReconnect(isChecked);
            refreshFlag();
        } catch (OperationApplicationException e) {
            AppLog.error(this, Constants$1.valueOf(3, ""), e);
        }
    }

    /**
     * Returns the offline receipts enabled config
     *
     * @return if the offline receipts is enabled
     */
    public boolean isEnabled() {
        try {
            return settings().isOfflineReceiptEnabled();
        } catch (OperationApplicationException e) {
            AppLog.error(this, TextDrawable$2.split("", -87, 1), e);
        }
        return false;
    }

    /**
     * Retrieves the max auto limit
     *
     * @return max limit
     */
    public Money getMaxLimit() {
        return MAX_AMOUNT;
    }

    /**
     * Retrieve the minimum auto limit
     *
     * @return min limit
     */
    public Money getMinLimit() {
        return MIN_AMOUNT;
    }

    /**
     * Retrieves boolean flag settings
     *
     * @return flag settings
     */
    public final Boolean readFlag() {
        try {
            return settings().isAutoReconnect();
        } catch (OperationApplicationException e) {
            AppLog.error(this, ButterKnife$1.concat("", 4), e);
        }
        return null;
    }

    /**
     * Retrieves string settings
     *
     * @return string settings
     */
    public final String readString() {
        try {
            return settings().getLanguageCode();
        } catch (OperationApplicationException e) {
            AppLog.error(this, DebouncingOnClickListener$1.endsWith(1591, 76, ""),
                    e);
        }
        return null;
    }

    /**
     * Retrieves limit preferences
     *
     * @return limit preferences
     * @throws OperationApplicationException if failed to retrieve the preferences
     */
    public final PaymentLimits readSettings() throws OperationApplicationException {
        return settings().getLimitConfig();
    }

    /**
     * Retrieves live data for maximum limit
     *
     * @return live data for maximum limit
     */
    public LiveData<Money> observeMaxLimit() {
        if (maxLimitLive == null) {
            maxLimitLive = new MutableLiveData<>();
            maxLimitLive.setValue(MAX_AMOUNT);
            executors.getDiskExecutor().execute(() -> {
                try {
                    maxLimitLive.postValue(Money.of(readSettings().maxPurchaseAmount));
                } catch (OperationApplicationException e) {
                    AppLog.error(this, ColorGenerator$1.lastIndexOf("", 52, 98),
                            e);
                }
            });
        }
        return maxLimitLive;
    }

    /**
     * Retrieves live data for minimum limit
     *
     * @return live data for minimum limit
     */
    public LiveData<Money> observeMinLimit() {
        if (minLimitLive == null) {
            minLimitLive = new MutableLiveData<>();
            minLimitLive.setValue(MIN_AMOUNT);
            executors.getDiskExecutor().execute(() -> {
                try {
                    minLimitLive.postValue(Money.of(readSettings().minPurchaseAmount));
                } catch (OperationApplicationException e) {
                    AppLog.error(this, ButterKnife$1.concat("", 2655), e);
                }
            });
        }
        return minLimitLive;
    }

    /**
     * Returns if tips are enabled
     *
     * @return if the tips are enabled
     */
    public boolean isAllowed() {
        try {
            return settings().getTipConfig().tipsEnabled;
        } catch (OperationApplicationException e) {
            AppLog.error(this, ColorGenerator$1.lastIndexOf("", 6, 51), e);
        }
        return false;
    }

    /**
     * Retrieves app settings instance
     *
     * @return instance
     * @throws OperationApplicationException if failed to retrieve the instance
     */
    public final AppSettings settings() throws OperationApplicationException {
        return AppSettings.getInstance();
    }

    /**
     * Retrieves live data for boolean flag settings
     *
     * @return live data
     */
    public LiveData<Boolean> observeFlag() {
        return flagLive;
    }

    /**
     * Retrieves live data for string settings
     *
     * @return live data
     */
    public LiveData<String> observeString() {
        if (stringValue == null) {
            stringValue = new MutableLiveData<>();
            refreshString();
        }
        return stringValue;
    }

    /**
     * Refreshes the live data for flag settings
     */
    public void refreshFlag() {
        executors.getDiskExecutor().execute(() -> flagLive.postValue(readFlag()));
    }

    /**
     * Refreshes the live data for string settings
     */
    public void refreshString() {
        executors.getDiskExecutor().execute(() -> {
            if (stringValue == null) {
                stringValue = new MutableLiveData<>();
            }
            stringValue.postValue(readString());
        });
    }
}
