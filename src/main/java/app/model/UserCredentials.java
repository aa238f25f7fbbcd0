/*
 * Immutable user credentials, serialized under fixed JSON keys: user name, pin and authentication
 * token.
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.annotations.SerializedName;

public class UserCredentials {

    @SerializedName("userName")
    public final String userName;

    @SerializedName("pin")
    public final String pin;

    @SerializedName("authenticationToken")
    public final String authenticationToken;

    public UserCredentials(String userName, String pin, String authenticationToken) {
        this.userName = userName;
        this.pin = pin;
        this.authenticationToken = authenticationToken;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public String getPin() {
        return pin;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        // Only the user name is printed. The pin and the token are replaced by the literal ****,
        // so text built from toString never carries either value.
        return UserCredentials.class.getSimpleName() + ButterKnife$1.concat("", 165) + userName + "" + ViewCollections$1.substring("", 819) + "****" + BuildConfig$1.equals(83, 10, "") + "****";
    }
}
