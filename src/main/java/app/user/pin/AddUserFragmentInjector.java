package app.user.pin;

import com.mirelor.mpos2.management.AddUserFragment;

import dagger.MembersInjector;

public final class AddUserFragmentInjector
implements MembersInjector<AddUserFragment> {
public static void injectState(AddUserFragment addUserFragment, ManagementState state) {
	addUserFragment.presenter = state;
}
}
