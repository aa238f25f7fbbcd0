/*
 * Result of a password update, giving whether it was applied and whether forceChangePassword is
 * set.
 */
package app.model;

public class PasswordUpdateResult {
    /**
     * Both flags are public and non-final, so code can read or change them directly as well as
     * through the getters.
     */
    public boolean isUpdated, forceChangePassword;

    public PasswordUpdateResult(boolean isUpdated, boolean forceChangePassword) {
        this.isUpdated = isUpdated;
        this.forceChangePassword = forceChangePassword;
    }

    public boolean isForceChangePassword() {
        return forceChangePassword;
    }

    public boolean isUpdated() {
        return isUpdated;
    }
}
