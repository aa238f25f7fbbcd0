/*
 * Factory for the event bus used by the help component, with one shared factory instance. Each get
 * call asks EventBusModule for a new UI bus and passes it through Preconditions.checkNotNull.
 */
package app.di.help;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class NamedEventBusFactory implements Factory<EventBus>
{
    private static final NamedEventBusFactory instance = new NamedEventBusFactory();


    public static NamedEventBusFactory getInstance()
    {
        return instance;
    }


    public static EventBus provideEventBus()
    {
        return Preconditions.checkNotNull(EventBusModule.provideUiBus(),
                                          c.a.a.a_2.a("", 54, -22));
    }


    @Override
    public EventBus get()
    {
        return provideEventBus();
    }
}
