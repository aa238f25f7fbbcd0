/*
 * Mutable login state with the same fields as LoginResponse plus a terms version; tokens starts as
 * a new AuthToken, not null.
 */
package app.model;

import app.model.enums.LoginStatus;

public class LoginState {

    public LoginStatus loginStatus;
    public AuthToken tokens = new AuthToken();
    public WelteRelId welteRelId;
    public String termsConditionsVersion;
}
