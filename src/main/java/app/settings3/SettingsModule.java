/*
 * Provides the "UI" and "Task" event buses. Both methods call EventBusFactory.create, so the
 * qualifier alone is what tells the two buses apart at injection points.
 */
package app.settings3;

import app.history.model.EventBusFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class SettingsModule
{
    @Provides
    @Named("UI")
    public static EventBus uiBus()
    {
        return EventBusFactory.create();
    }

    @Provides
    @Named("Task")
    public static EventBus taskBus()
    {
        return EventBusFactory.create();
    }
}
