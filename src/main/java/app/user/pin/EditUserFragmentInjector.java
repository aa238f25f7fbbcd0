/*
 * Sets an EditUserFragment's presenter field to a ManagementState, either from the stored provider
 * through injectMembers or directly through the static injectState used by the management
 * component.
 */
package app.user.pin;

import com.mirelor.mpos2.management.EditUserFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserFragmentInjector
implements MembersInjector<EditUserFragment> {
private final Provider<ManagementState> stateProvider;

public EditUserFragmentInjector(Provider<ManagementState> stateProvider) {
    this.stateProvider = stateProvider;
}

@Override
public void injectMembers(EditUserFragment instance) {
    injectState(instance, stateProvider.get());
}

public static void injectState(EditUserFragment editUserFragment, ManagementState state) {
	editUserFragment.presenter = state;
}
}
