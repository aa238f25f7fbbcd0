/*
 * Holds an access token and a refresh token as two public string fields with no checks.
 */
package app.model;

public class AuthToken {
    public String accessToken;
    public String refreshToken;
}
