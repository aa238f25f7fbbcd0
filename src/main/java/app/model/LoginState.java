package app.model;

import app.model.status.LoginStatus;

public class LoginState {

    public LoginStatus loginStatus;
    public AuthToken tokens = new AuthToken();
    public WelteRelId welteRelId;
    public String termsConditionsVersion;
}
