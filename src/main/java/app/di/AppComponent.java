/*
 * Top-level component contract, built from AppModule and ServiceModule, that merges the AppGraph
 * and ApplicationComponent getters and adds aliases: getHiveConfig and getConfig both yield
 * HiveConfig, and getTracker and getEventLogger both yield AnalyticsTracker.
 */
package app.di;

import app.core.model.HiveConfig;
import app.date.DateHelper;
import app.login.AnalyticsTracker;
import app.mpos.core.ApplicationComponent;
import app.settings2.LocaleProvider;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;

@Singleton
@Component(modules = {AppModule.class, ServiceModule.class})
public interface AppComponent extends AppGraph, ApplicationComponent {
  HiveConfig getHiveConfig();

  HiveConfig getConfig();

  @Named("DebugInterceptors")
  Interceptor[] getInterceptors();

  LocaleProvider getLocaleProvider();

  DateHelper getDateHelper();

  AnalyticsTracker getTracker();

  AnalyticsTracker getEventLogger();
}
