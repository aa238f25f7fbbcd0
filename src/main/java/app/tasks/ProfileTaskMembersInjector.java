/*
 * Dagger members injector for ProfileLoadTask. injectMembers pulls one instance each from the
 * AppState, DeviceConfig and EventBus providers and assigns them to the task's public fields
 * through the static inject methods. The task reads settings and profileManager while loading the
 * profile, so injection must finish before call() runs; the task's constructor requests injection
 * for this reason.
 */
package app.tasks;

import app.core.model.AppState;
import app.device.DeviceConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileTaskMembersInjector implements MembersInjector<ParallelTaskRunner.ProfileLoadTask> {
    private final Provider<AppState> settingsProvider;
    private final Provider<DeviceConfig> profileManagerProvider;
    /**
     * Supplies the bus for the task's field that is qualified with the name Task.
     */
    private final Provider<EventBus> taskBusProvider;

    public ProfileTaskMembersInjector(Provider<AppState> settingsProvider,
        Provider<DeviceConfig> profileManagerProvider, Provider<EventBus> taskBusProvider) {
        this.settingsProvider = settingsProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.taskBusProvider = taskBusProvider;
    }

    @Override
    public void injectMembers(ParallelTaskRunner.ProfileLoadTask instance) {
        injectSettings(instance, settingsProvider.get());
        injectProfileManager(instance, profileManagerProvider.get());
        injectTaskBus(instance, taskBusProvider.get());
    }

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
