package app.settings3;

import butterknife.ViewCollections$1;

import app.lazy.b_2;
import app.lazy.d_2;

import org.greenrobot.eventbus.EventBus;

public final class UiBusProvider implements b_2<EventBus>
{
    public static final UiBusProvider instance = new UiBusProvider();

    public static UiBusProvider getInstance()
    {
        return instance;
    }

    public static EventBus provideUiBus()
    {
        return d_2.a(SettingsModule.uiBus(), ViewCollections$1.substring("", -74));
    }

    @Override
    public EventBus get()
    {
        return provideUiBus();
    }
}
