/*
 * Mutable login reply holding a status, an AuthToken and a WelteRelId; all three fields start as
 * null.
 */
package app.model;

import app.model.enums.LoginStatus;

public class LoginResponse {

    public LoginStatus loginStatus;
    public AuthToken tokens;
    public WelteRelId welteRelId;
}
