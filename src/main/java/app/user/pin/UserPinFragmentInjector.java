package app.user.pin;

import dagger.MembersInjector;

public final class UserPinFragmentInjector implements MembersInjector<UserPinFragment> {
    public static void injectUserState(UserPinFragment instance, ManagementState userState) {
        instance.userState = userState;
    }
}
