/*
 * Member injector that sets the preference store on an ItemView, reading its provider on each
 * injectMembers call. injectPreferenceStore can also be called alone to set the field directly.
 */
package app.history;

import app.util.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryListPresenterInjector implements MembersInjector<ItemView>
{
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public HistoryListPresenterInjector(Provider<PreferenceStore> preferenceStoreProvider)
    {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(ItemView instance)
    {
        injectPreferenceStore(instance, preferenceStoreProvider.get());
    }

    public static void injectPreferenceStore(ItemView instance, PreferenceStore preferenceStore)
    {
        instance.preferenceStore = preferenceStore;
    }
}
