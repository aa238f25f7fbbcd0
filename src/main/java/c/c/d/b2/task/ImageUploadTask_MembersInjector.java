package c.c.d.b2.task;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

/**
 * Assigns the Task bus into a public field, which must stay non-final.
 */
public final class ImageUploadTask_MembersInjector implements MembersInjector<ImageUploadTask> {

  public static void injectEventBus(ImageUploadTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
