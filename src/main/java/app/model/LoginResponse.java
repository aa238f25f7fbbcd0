package app.model;

import app.model.status.LoginStatus;

public class LoginResponse {

    public LoginStatus loginStatus;
    public AuthToken tokens;
    public WelteRelId welteRelId;
}
