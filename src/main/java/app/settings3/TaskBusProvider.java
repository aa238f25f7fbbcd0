/*
 * Factory for the "Task" bus. It keeps one shared instance, and each get call returns whatever
 * SettingsModule.taskBus creates. DaggerSettingsComponent wraps this factory with DoubleCheck
 * before using it.
 */
package app.settings3;

import butterknife.internal.Constants$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class TaskBusProvider implements Factory<EventBus>
{
    public static final TaskBusProvider instance = new TaskBusProvider();

    public static TaskBusProvider getInstance()
    {
        return instance;
    }

    public static EventBus provideTaskBus()
    {
        // A null bus from the module throws here instead of being injected.
        return Preconditions.checkNotNull(SettingsModule.taskBus(), Constants$1.valueOf(17, ""));
    }

    @Override
    public EventBus get()
    {
        return provideTaskBus();
    }
}
