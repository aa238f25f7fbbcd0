/*
 * Rebuilds in a test the state that startup leaves: SdkManager's static ConfigStore is filled from
 * the app component's HiveConfig, and SdkManager is then initialised on the Robolectric
 * application.
 */
package com.mirelor.mpos2.prov;

import android.app.Application;

import app.api.SdkManager;
import app.core.model.HiveConfig;
import app.settings.ConfigStore;

import com.mirelor.mpos2.MposApplication;

import org.robolectric.RuntimeEnvironment;

/** What the splash screen's AppInitTask leaves behind: the SDK set up with the app's config (mock mode). */
final class SplashState {
    private SplashState() {
    }

    static void sdkReady() {
        Application app = RuntimeEnvironment.getApplication();
        HiveConfig hive = MposApplication.getAppComponent().getHiveConfig();
        SdkManager.config = new ConfigStore(app, hive.getServerType(), hive.getClientToken(), hive.getServerUrl(),
                hive.getSdkKey(), hive.getApiKey(), hive.getAppSecret(), hive.getEnvironment());
        // The optional settings are copied onto the config after construction and before init.
        SdkManager.config.setSenderId(hive.getSenderId());
        SdkManager.config.setConnectionTimeout(hive.getConnectionTimeout());
        SdkManager.config.setReadTimeout(hive.getReadTimeout());
        SdkManager.config.setReversalFrequency(hive.getReversalFrequency());
        // init comes last, once every setting is on the config.
        SdkManager.init(app);
    }
}
