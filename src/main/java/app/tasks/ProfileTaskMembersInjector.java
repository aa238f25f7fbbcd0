package app.tasks;

import app.core.model.AppState;
import app.device.DeviceConfig;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters for ProfileLoadTask's injected fields. Each one overwrites its field with the
 * given value.
 */
public final class ProfileTaskMembersInjector implements MembersInjector<ParallelTaskRunner.ProfileLoadTask> {

    public static void injectSettings(ParallelTaskRunner.ProfileLoadTask instance, AppState settings) {
        instance.settings = settings;
    }

    public static void injectProfileManager(ParallelTaskRunner.ProfileLoadTask instance, DeviceConfig profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectTaskBus(ParallelTaskRunner.ProfileLoadTask instance, EventBus taskBus) {
        instance.taskBus = taskBus;
    }
}
