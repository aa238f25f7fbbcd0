package app.inject;

import com.mirelor.mpos2.transaction.ManualEntryFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualEntryInjector implements MembersInjector<ManualEntryFragment> {
    private final Provider<FlowNavigator> sessionProvider;

    public ManualEntryInjector(Provider<FlowNavigator> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(ManualEntryFragment instance) {
        injectFlow(instance, sessionProvider.get());
    }

    public static void injectFlow(final ManualEntryFragment instance, final FlowNavigator session) {
        instance.flow = session;
    }
}
