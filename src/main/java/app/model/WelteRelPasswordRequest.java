/*
 * Immutable Gson request body carrying the current and the replacement password, serialized under
 * oldPassword and newPassword.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WelteRelPasswordRequest {

    @SerializedName("oldPassword")
    public final String oldPassword;

    @SerializedName("newPassword")
    public final String newPassword;

    public WelteRelPasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
