package app.history;

import app.util.PreferenceStore;

import dagger.MembersInjector;

public final class HistoryListPresenterInjector implements MembersInjector<ItemView>
{
    public static void injectPreferenceStore(ItemView instance, PreferenceStore preferenceStore)
    {
        instance.preferenceStore = preferenceStore;
    }
}
