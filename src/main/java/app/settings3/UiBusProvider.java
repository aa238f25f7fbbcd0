/*
 * Factory for the "UI" bus. It keeps one shared instance, and each get call returns whatever
 * SettingsModule.uiBus creates. DaggerSettingsComponent wraps this factory with DoubleCheck.
 */
package app.settings3;

import butterknife.ViewCollections$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class UiBusProvider implements Factory<EventBus>
{
    public static final UiBusProvider instance = new UiBusProvider();

    public static UiBusProvider getInstance()
    {
        return instance;
    }

    public static EventBus provideUiBus()
    {
        // A null bus from the module throws here instead of reaching an injected field.
        return Preconditions.checkNotNull(SettingsModule.uiBus(), ViewCollections$1.substring("", -74));
    }

    @Override
    public EventBus get()
    {
        return provideUiBus();
    }
}
