/*
 * DeviceConfig wraps an AppComponent and registers itself as the static instance, so the static
 * getters reach the factory through whichever DeviceConfig was built last. init initializes the
 * card reader when it can, then marks the device ready and starts every Lifecycle registered so
 * far; later registrations start at once. Profile lookups all go through checkBeeInstalled and
 * adapt its ErrorListener result. startPayment checks its inputs, then puts the reader into
 * dedicated mode.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import app.api.SdkManager;
import app.di.DialogFactory;
import app.model.enums.TransactionType;
import app.nfc.reader.CardReader;
import app.nfc.task.BeeStatusTask;
import app.nfc.task.ConnectionParams;
import app.nfc.task.OtapController;
import app.pay.reader.ReaderCallback;
import app.provision.job.JobCallback;
import app.welvevio.api.ApiServices;
import app.welvevio.api.SsdResult;

import com.mirelor.narwhal.NarwhalFactory;
import com.mirelor.narwhal.otapServer.contracts.BeeVersionResponse;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point to the secure element of the device: provisioning, the card reader, the
 * profile of the applet and the payments read through it.
 */
public class DeviceConfig {

    /**
     * The region value is handed to OtapController.start by loadSettings.
     */
    public enum SettingsCallback {
        CANADA,
        AUSTRALIA,
        POLAND,
        OTHER
    }

    /**
     * Every constructor call overwrites this, and it stays null until the first DeviceConfig
     * exists.
     */
    public static DeviceConfig instance;
    /**
     * Host set through setBaseUrl; while it is null, getBaseUrl derives a host from the SDK
     * config.
     */
    public static String baseUrl;

    public final AppComponent connector;
    public final List<Lifecycle> lifecycles = new ArrayList<>();
    public ReaderCallback paymentCallback;
    public boolean ready;

    public DeviceConfig(AppComponent connector) {
        this.connector = connector;
        instance = this;
    }

    public static DeviceConfig getInstance() {
        return instance;
    }

    public static NarwhalFactory getConfig() {
        return instance == null ? null : instance.connector.getFactory();
    }

    public static NarwhalFactory getServiceExtra() {
        return getConfig();
    }

    /**
     * Only the host is taken from the SDK URL, so scheme, port and path are dropped. The result is
     * not stored, and null comes back when neither source has a value.
     */
    public static String getBaseUrl() {
        if (baseUrl == null && SdkManager.getConfig() != null && SdkManager.getConfig().getBaseUrl() != null) {
            return Uri.parse(SdkManager.getConfig().getBaseUrl()).getHost();
        }
        return baseUrl;
    }

    public static void setBaseUrl(String host) {
        baseUrl = host;
    }

    /**
     * Both reader getters return connector.getAnalytics(), so callers get the same reader either
     * way.
     */
    public CardReader getKey() {
        return connector.getAnalytics();
    }

    public CardReader getReaderConfig() {
        return connector.getAnalytics();
    }

    public JobCallback getJobCallback() {
        return connector.getStore();
    }

    /**
     * The reader is initialized only when the connector reports ready and a reader exists.
     * onDeviceReady runs in every case, so lifecycles start even without a reader.
     */
    public void init() {
        CardReader reader = getReaderConfig();
        if (connector.isReady() && reader != null) {
            reader.initialize();
        }
        onDeviceReady();
    }

    public void onDeviceReady() {
        ready = true;
        // The loop iterates over a copy, so a lifecycle that registers another during start does
        // not break it. The new one is started by addLifecycle itself, since ready is already
        // true.
        for (Lifecycle lifecycle : new ArrayList<>(lifecycles)) {
            lifecycle.start();
        }
    }

    public void addLifecycle(Lifecycle lifecycle) {
        // Before readiness the lifecycle waits in the list. After it, the lifecycle is started at
        // once and also kept, so a later onDeviceReady starts it again.
        lifecycles.add(lifecycle);
        if (ready) {
            lifecycle.start();
        }
    }

    public void loadSettings(Application application, ConnectionParams params, SettingsCallback region,
                             ErrorCodes listener) {
        // A new OtapController is made for each call; progress and failures arrive through
        // listener.
        new OtapController(connector.getConfig()).start(application, params, region, listener);
    }

    public void checkBeeInstalled(ErrorListener listener) {
        // A BeeStatusTask built with the current reader runs the check and reports to listener.
        new BeeStatusTask(listener, getReaderConfig()).execute();
    }

    public void connect(Context context, final ResultListener listener) {
        checkBeeInstalled(new ErrorListener() {
            @Override
            public void onSuccess(Profile2 profile) {
                // An inaccessible secure element is reported as a cancel, the same as a failed
                // check; any other state passes the profile on.
                if (profile.beeState == Profile2.BeeState.SE_NOT_ACCESSIBLE) {
                    listener.onCancel();
                } else {
                    listener.onSuccess(profile);
                }
            }

            @Override
            public void onFailure(Exception error) {
                listener.onCancel();
            }
        });
    }

    public void loadProfile(final ErrorListener listener) {
        checkBeeInstalled(new ErrorListener() {
            @Override
            public void onSuccess(Profile2 profile) {
                // The device model is written into the profile before it is handed on.
                profile.name = DeviceInfo.getDeviceModel();
                listener.onSuccess(profile);
            }

            @Override
            public void onFailure(Exception error) {
                listener.onFailure(error);
            }
        });
    }

    public void requestProfile(final ErrorListener listener, String productCode) {
        // The default version is requested before the bee check starts, for the INSTALL batch type
        // passed as its ordinal.
        final SsdResult<BeeVersionResponse> version = ApiServices.managementCall()
                .fetchDefaultBeeVersion(productCode, EnumBatchType.INSTALL.ordinal());
        checkBeeInstalled(new ErrorListener() {
            @Override
            public void onSuccess(Profile2 profile) {
                // The profile is marked up to date only when the request succeeded with a body and
                // the installed version compares at least as high, for example 12 against 10 or 10
                // against 10. Otherwise updateState is left as it was.
                if (version.isSuccess() && version.body != null && DialogFactory.compareVersions(profile.beeInfo)
                        >= DialogFactory.compareVersions(version.body.Message)) {
                    profile.updateState = Profile2.UpdateState.UP_TO_DATE;
                }
                listener.onSuccess(profile);
            }

            @Override
            public void onFailure(Exception error) {
                listener.onFailure(error);
            }
        });
    }

    public void startPayment(BigDecimal amount, TransactionType type, int timeout, ReaderCallback callback) {
        // The callback is stored before the checks, so even a cancelled attempt replaces the
        // previous one.
        this.paymentCallback = callback;
        CardReader reader = getReaderConfig();
        // A missing amount, type or reader, or a reader that refuses transactions, cancels at once
        // without opening the reader.
        if (amount == null || type == null || reader == null || !reader.isTransactionAllowed()) {
            callback.onCancelled();
            return;
        }
        // The order is: open the reader, enter dedicated reader mode, then report that the payment
        // started.
        reader.open();
        reader.startDedicatedReaderMode();
        callback.onStarted();
    }
}
