/*
 * Mutable holder for the login and provisioning flow: the user list and current user, password
 * values, progress flags, and the reason a step failed or is unavailable. Fields are public, and
 * presenters such as the config and registration ones write them directly. reset() clears only the
 * provisioning run and its failure record.
 */
package app.core.model;

import app.core.ui.ErrorCode;
import app.device.ErrorCodes;
import app.model.WelteRel;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the login and provisioning flow, shared by its presenters and screens.
 */
public class AppState {

    public enum RequiredAction {
        INSTALL,
        UPDATE
    }

    public enum UnavailableReason {
        INTERNET,
        NFC,
        SERVER_DOWN
    }

    public enum ErrorCategory {
        NETWORK,
        NFC,
        OTHER
    }

    public ArrayList<WelteRel> users = new ArrayList<>();
    public WelteRel currentUser;
    public String token;

    public boolean loggedIn;
    public boolean completed;
    public boolean pinReset;
    public boolean resetPending;
    public ErrorCode nextState = ErrorCode.USER;

    public String password;
    public String lastPassword;
    public String storedPassword;
    public boolean passwordPending;

    public RequiredAction requiredAction;
    public UnavailableReason unavailableReason;
    public ErrorCategory errorCategory;

    public String config;
    public String cplc;
    public boolean provisioning;
    public int failureCount;
    public ErrorCodes.FailureStep lastFailure;
    public String lastFailureMessage;

    public ArrayList<WelteRel> getUsers() {
        return users;
    }

    public void setUsers(List<WelteRel> users) {
        // Stores a copy, so later changes to the caller's list do not reach this state; a null
        // list becomes an empty one.
        this.users = users == null ? new ArrayList<>() : new ArrayList<>(users);
    }

    public void setMposUsers(ArrayList<WelteRel> users) {
        setUsers(users);
    }

    public WelteRel getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(WelteRel currentUser) {
        this.currentUser = currentUser;
    }

    public ErrorCategory getErrorType() {
        // An unset category counts as OTHER, so this getter never returns null and callers always
        // have a value to branch on.
        return errorCategory == null ? ErrorCategory.OTHER : errorCategory;
    }

    public void setErrorCategory(ErrorCategory errorCategory) {
        this.errorCategory = errorCategory;
    }

    public void setUnavailableReason(UnavailableReason unavailableReason) {
        this.unavailableReason = unavailableReason;
    }

    /**
     * Clears the provisioning run and its failure record, but keeps the users, current user,
     * token, passwords and login flags.
     */
    public void reset() {
        provisioning = false;
        failureCount = 0;
        lastFailure = null;
        lastFailureMessage = null;
        errorCategory = null;
        requiredAction = null;
    }
}
