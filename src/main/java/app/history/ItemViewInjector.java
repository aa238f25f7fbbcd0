/*
 * Sets the preference store on an ItemView screen from its provider; injectStore lets a caller
 * assign it directly.
 */
package app.history;

import app.util.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemViewInjector implements MembersInjector<ItemView> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public ItemViewInjector(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(ItemView instance) {
        // get() is called on each injection, so each screen gets whatever the provider returns at
        // that time.
        injectStore(instance, preferenceStoreProvider.get());
    }

    public static void injectStore(ItemView instance, PreferenceStore preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
