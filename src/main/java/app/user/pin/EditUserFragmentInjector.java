package app.user.pin;

import com.mirelor.mpos2.management.EditUserFragment;

import dagger.MembersInjector;

public final class EditUserFragmentInjector
implements MembersInjector<EditUserFragment> {
public static void injectState(EditUserFragment editUserFragment, ManagementState state) {
	editUserFragment.presenter = state;
}
}
