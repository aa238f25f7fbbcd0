/*
 * Sets an AddUserFragment's presenter field to a ManagementState. The value comes either from the
 * stored provider through injectMembers, or is passed straight into the static injectState, which
 * the management component calls.
 */
package app.user.pin;

import com.mirelor.mpos2.management.AddUserFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers asks the provider for a state on each call. injectState needs no instance, so
 * callers that already hold a state can use it alone.
 */
public final class AddUserFragmentInjector
implements MembersInjector<AddUserFragment> {
private final Provider<ManagementState> stateProvider;

public AddUserFragmentInjector(Provider<ManagementState> stateProvider) {
    this.stateProvider = stateProvider;
}

@Override
public void injectMembers(AddUserFragment instance) {
    injectState(instance, stateProvider.get());
}

public static void injectState(AddUserFragment addUserFragment, ManagementState state) {
	addUserFragment.presenter = state;
}
}
