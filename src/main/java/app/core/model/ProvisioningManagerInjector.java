package app.core.model;

import android.app.Application;

import app.device.DeviceConfig;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class ProvisioningManagerInjector implements MembersInjector<ProvisioningManager> {
  public static void setApplication(ProvisioningManager instance, Application application) {
    instance.application = application;
  }

  public static void setErrorReporter(ProvisioningManager instance, AnalyticsTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setState(ProvisioningManager instance, AppState state) {
    instance.state = state;
  }

  public static void setDeviceConfig(ProvisioningManager instance, DeviceConfig deviceConfig) {
    instance.deviceConfig = deviceConfig;
  }

  public static void setExecutor(ProvisioningManager instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setTaskBus(ProvisioningManager instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void setUiBus(ProvisioningManager instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
