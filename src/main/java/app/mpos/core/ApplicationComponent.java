/*
 * Lists the application-wide objects the component hands out: application, executors, navigation
 * state, preference stores, device config, analytics and settings. getPreferenceStore and
 * getConfigStore share a return type and differ only in the instance the implementation supplies.
 */
package app.mpos.core;

import app.device.DeviceConfig;
import app.di.AppExecutors;
import app.di.NavigationState;
import app.login.AnalyticsTracker;
import app.settings2.SettingsStore;
import app.util.PreferenceStore;

import com.mirelor.mpos2.MposApplication;

import java.util.concurrent.ExecutorService;

public interface ApplicationComponent {
  MposApplication getApplication();

  MposApplication getMposApplication();

  ExecutorService getExecutorService();

  AppExecutors getAppExecutors();

  NavigationState getNavigationState();

  PreferenceStore getPreferenceStore();

  PreferenceStore getConfigStore();

  DeviceConfig getDeviceConfig();

  AnalyticsTracker getAnalyticsTracker();

  SettingsStore getSettingsStore();
}
