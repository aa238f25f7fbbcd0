/*
 * Immutable Gson request carrying two email addresses, email and accountEmail, each readable
 * through its own getter.
 */
package app.model.onboarding;

import com.google.gson.annotations.SerializedName;

public class AccountInfoRequest {
    @SerializedName("email")
    public final String email;
    @SerializedName("accountEmail")
    public final String accountEmail;

    public AccountInfoRequest(String email, String accountEmail) {
        this.email = email;
        this.accountEmail = accountEmail;
    }

    public String getEmail() {
        return email;
    }

    public String getAccountEmail() {
        return accountEmail;
    }
}
