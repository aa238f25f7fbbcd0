/*
 * Fills the three injectable fields of an ImageLoadTask from providers given at construction. Each
 * injectMembers call asks every provider for one value and assigns settings, cache, then eventBus
 * through the static helpers, which can also set a single field alone.
 */
package app.task;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ImageLoadTaskMembersInjector implements MembersInjector<ImageLoadTask> {
  private final Provider<NavigationState> settingsProvider;
  private final Provider<AnalyticsTracker> cacheProvider;
  private final Provider<EventBus> eventBusProvider;

  public ImageLoadTaskMembersInjector(Provider<NavigationState> settingsProvider,
      Provider<AnalyticsTracker> cacheProvider, Provider<EventBus> eventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ImageLoadTask instance) {
    // A provider is queried on every call, so injecting twice may hand over different objects,
    // depending on what each provider returns.
    injectSettings(instance, settingsProvider.get());
    injectCache(instance, cacheProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectSettings(ImageLoadTask instance, NavigationState settings) {
    instance.settings = settings;
  }

  public static void injectCache(ImageLoadTask instance, AnalyticsTracker cache) {
    instance.cache = cache;
  }

  /**
   * No qualifier is checked here: the field takes whatever bus this provider yields.
   */
  public static void injectEventBus(ImageLoadTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
