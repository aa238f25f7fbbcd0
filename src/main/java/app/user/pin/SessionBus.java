package app.user.pin;

import app.core.ui.PinPresenter;

import javax.inject.Inject;

/**
 * PIN presenter of the user management screens. It works on the user held by the management
 * state; its buses are the management component's.
 */
public abstract class SessionBus extends PinPresenter {
    @Inject
    public ManagementState session;
}
