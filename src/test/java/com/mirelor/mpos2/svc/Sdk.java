package com.mirelor.mpos2.svc;

import android.app.Application;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.core.model.HiveConfig;
import app.settings.ConfigStore;

import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.MposApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.RuntimeEnvironment;

/** The SDK as the splash screen's AppInitTask configures it (mock mode), on a terminal that activation has set up. */
final class Sdk {
    static final int MERCHANT = 4;
    static final int TERMINAL = 7;

    private Sdk() {
    }

    static ConfigStore ready() throws IllegalAccessException {
        Application app = RuntimeEnvironment.getApplication();
        HiveConfig hive = MposApplication.getAppComponent().getHiveConfig();
        ConfigStore config = new ConfigStore(app, hive.getServerType(), hive.getClientToken(), hive.getServerUrl(),
                hive.getSdkKey(), hive.getApiKey(), hive.getAppSecret(), hive.getEnvironment());
        SdkManager.config = config;
        SdkManager.init(app);
        // the merchant and terminal numbers that the requests' settings check asks for
        SdkManager.getPrefs().putInt(TextDrawable$2.split("", -19, 116), MERCHANT);
        SdkManager.getPrefs().putInt(DebouncingOnClickListener$1.endsWith(-12, 97, ""), TERMINAL);
        // each service (and its in-memory mock) is built once per process
        for (Field field : ServiceRegistry.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                field.set(null, null);
            }
        }
        return config;
    }
}
