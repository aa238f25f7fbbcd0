package app.core.model;

import android.app.Application;

import app.device.DeviceConfig;
import app.login.AnalyticsTracker;
import app.di.NavigationState;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

public final class ProvisioningControllerInjector implements MembersInjector<ProvisioningController> {
  public static void setApplication(ProvisioningController instance, Application application) {
    instance.application = application;
  }

  public static void setErrorReporter(ProvisioningController instance, AnalyticsTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setSessionStore(ProvisioningController instance, HiveConfig sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void setState(ProvisioningController instance, AppState state) {
    instance.state = state;
  }

  public static void setSettings(ProvisioningController instance, NavigationState settings) {
    instance.settings = settings;
  }

  public static void setNetworkClient(ProvisioningController instance, DeviceConfig networkClient) {
    instance.networkClient = networkClient;
  }

  public static void setExecutor(ProvisioningController instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setTaskBus(ProvisioningController instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void setInterceptors(ProvisioningController instance, Interceptor[] interceptors) {
    instance.interceptors = interceptors;
  }

  public static void setUiBus(ProvisioningController instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
