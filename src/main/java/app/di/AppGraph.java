/*
 * Read-only view of the object graph: each getter returns the object bound for its type and, where
 * annotated, its @Named qualifier, and the two inject methods fill an activity's fields. Getter
 * names do not match their return types (getBridge returns DateHelper, getNetworkMonitor returns
 * AnalyticsTracker), so choose by type.
 */
package app.di;

import android.app.Application;

import app.date.DateHelper;
import app.core.model.HiveConfig;
import app.device.DeviceConfig;
import app.history.clipboard.ClipboardHelper;
import app.login.AnalyticsTracker;
import app.login.LoginFlow;
import app.settings2.LocaleProvider;
import app.settings2.SettingsStore;
import app.util.PreferenceStore;

import com.google.gson.Gson;
import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.WelcomeActivity;

import java.util.concurrent.ExecutorService;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

public interface AppGraph {
  Application getApplicationContext();

  MposApplication getApplication();

  @Named("DefaultOkHttpClient")
  OkHttpClient getOkHttpClient();

  @Named("DefaultJsonConverterFactory")
  Converter.Factory getConverterFactory();

  @Named("DebugInterceptors")
  Interceptor[] getDebugInterceptors();

  Gson getGson();

  ExecutorService getExecutorService();

  AppExecutors getAppExecutors();

  PreferenceStore getStorage();

  LocaleProvider getManager();

  SettingsStore getProcessor();

  LoginFlow getNetworkHelper();

  HiveConfig getResourceHelper();

  DateHelper getBridge();

  ClipboardHelper getClipboardHelper();

  AnalyticsTracker getNetworkMonitor();

  DeviceConfig getSessionManager();

  NavigationState getNavigationState();

  /**
   * In DaggerAppComponent, WelcomeActivity receives AppExecutors and PreferenceStore, and
   * MainActivity receives NavigationState and ExecutorService.
   */
  void inject(WelcomeActivity target);

  void inject(MainActivity target);
}
