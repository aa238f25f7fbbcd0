package app.inject;

import com.mirelor.mpos2.transaction.ManualEntryFragment;

import dagger.MembersInjector;

public final class ManualEntryInjector implements MembersInjector<ManualEntryFragment> {

    public static void injectFlow(final ManualEntryFragment instance, final FlowNavigator session) {
        instance.flow = session;
    }
}
