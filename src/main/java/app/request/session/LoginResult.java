/*
 * Keeps only the login status and terms version, copied from a LoginState that must be non-null.
 */
package app.request.session;

import app.model.LoginState;
import app.model.enums.LoginStatus;

public class LoginResult {

    public LoginStatus loginStatus;

    public String termsVersion;

    public LoginResult(LoginState loginState) {

        this.loginStatus = loginState.loginStatus;
        this.termsVersion = loginState.termsConditionsVersion;
    }
}
