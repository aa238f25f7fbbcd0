/*
 * Declares the Dagger graph for the user management and pin screens. It takes bindings exposed by
 * AppComponent and adds the two named buses and the management state from PinModule. Each method
 * fills the @Inject fields of the object passed to it.
 */
package app.user.pin;

import app.di.AppComponent;
import com.mirelor.mpos2.management.AddUserFragment;
import com.mirelor.mpos2.management.EditUserFragment;
import com.mirelor.mpos2.management.UserListFragment;

import dagger.Component;

/**
 * Listing AppComponent as a dependency means this component can only hand out what that interface
 * exposes, in addition to what PinModule provides.
 */
@Component(dependencies = AppComponent.class, modules = PinModule.class)
public interface PinComponent {
    void injectChangePinFragment(ChangePinFragment injectUserPinFragment);

    void injectChangePinPresenter(ChangePinPresenter injectUserPinPresenter);

    void injectAddUserFragment(AddUserFragment addUserFragment);
    void injectEditUserFragment(EditUserFragment addUserFragment);
    void injectUserListFragment(UserListFragment addUserFragment);
    void injectUserEventHandler(UserEventHandler addUserEventHandler);
    void injectUserPinFragment(UserPinFragment injectUserPinFragment);
    void injectComponentHolder(ComponentHolder injectComponentHolder);
    void injectUserListPresenter(UserListPresenter injectUserListPresenter);
    void injectUserPinPresenter(UserPinPresenter injectResetPinPresenter);

    /**
     * These overloads take the same three fragment types as the named methods above, and either
     * form fills the same fields.
     */
    void inject(AddUserFragment addUserFragment);

    void inject(EditUserFragment editUserFragment);

    void inject(UserListFragment userListFragment);
}
