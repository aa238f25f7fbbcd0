/*
 * Dagger members injector for ImageUploadTask's single field. injectMembers asks the provider for
 * an EventBus on each call and passes it to the static setter, which can also be called on its
 * own.
 */
package c.c.d.b2.task;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class ImageUploadTask_MembersInjector implements MembersInjector<ImageUploadTask> {
  private final Provider<EventBus> eventBusProvider;

  public ImageUploadTask_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ImageUploadTask instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ImageUploadTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
