/*
 * Checks that the current session token holds a given TransactionAction role. A miss is signalled
 * by throwing SessionException, never by returning false.
 */
package session;

import butterknife.ButterKnife$1;

import com.amulyakhare.textdrawable.TextDrawable$2;

public class SessionValidator {

    /**
     * A null role and a role missing from Session.getCurrent() both throw. The token's expiry is
     * not checked here.
     */
    public static boolean checkRole(TransactionAction role) throws SessionException {
        if(role == null) {
            throw new SessionException(ButterKnife$1.concat("", 167));
        } else if (!Session.getCurrent().getRoles().contains(role)) {
            throw new SessionException(TextDrawable$2.split("", 12, 47) + role.name());
        }
        return true;
    }
}
