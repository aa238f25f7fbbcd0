/*
 * Factory for ManagementState. Each get calls PinModule.provideUserState, so each call returns a
 * new state object, and it fails if the module returns null.
 */
package app.user.pin;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

public final class UserStateFactory implements Factory<ManagementState> {
    /**
     * Holds no state of its own, so one shared instance serves every caller.
     */
    public static final UserStateFactory INSTANCE = new UserStateFactory();

    public static UserStateFactory getInstance() {
        return INSTANCE;
    }

    public static ManagementState createUserState() {
        ManagementState state = PinModule.provideUserState();
        // Rejects a null value from the module
        Preconditions.checkNotNull(state, ColorGenerator$1.lastIndexOf("", -79, 2));
        return state;
    }

    @Override
    public ManagementState get() {
        return createUserState();
    }
}
