package app.user.pin;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import app.lazy.b_2;
import app.lazy.d_2;

public final class UserStateFactory implements b_2<ManagementState> {
    public static final UserStateFactory INSTANCE = new UserStateFactory();

    public static UserStateFactory getInstance() {
        return INSTANCE;
    }

    public static ManagementState createUserState() {
        ManagementState state = PinModule.provideUserState();
        // Rejects a null value from the module
        d_2.a(state, ColorGenerator$1.lastIndexOf("", -79, 2));
        return state;
    }

    @Override
    public ManagementState get() {
        return createUserState();
    }
}
