/*
 * Assigns a UserPinFragment's injected ManagementState, taking a fresh value from the provider on
 * each injectMembers call. The static setter makes the same assignment from a value given
 * directly.
 */
package app.user.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPinFragmentInjector implements MembersInjector<UserPinFragment> {
    private final Provider<ManagementState> userStateProvider;

    public UserPinFragmentInjector(Provider<ManagementState> userStateProvider) {
        this.userStateProvider = userStateProvider;
    }

    @Override
    public void injectMembers(UserPinFragment instance) {
        injectUserState(instance, userStateProvider.get());
    }

    public static void injectUserState(UserPinFragment instance, ManagementState userState) {
        instance.userState = userState;
    }
}
