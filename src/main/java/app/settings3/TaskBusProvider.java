package app.settings3;

import butterknife.internal.Constants$1;

import app.lazy.b_2;
import app.lazy.d_2;

import org.greenrobot.eventbus.EventBus;

public final class TaskBusProvider implements b_2<EventBus>
{
    public static final TaskBusProvider instance = new TaskBusProvider();

    public static TaskBusProvider getInstance()
    {
        return instance;
    }

    public static EventBus provideTaskBus()
    {
        return d_2.a(SettingsModule.taskBus(), Constants$1.valueOf(17, ""));
    }

    @Override
    public EventBus get()
    {
        return provideTaskBus();
    }
}
