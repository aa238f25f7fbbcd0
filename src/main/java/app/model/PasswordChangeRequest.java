/*
 * Request that carries one new password, set once in the constructor and never changed. The
 * SerializedName annotation fixes its JSON key to newPassword for Gson, so renaming the Java field
 * does not change the sent body.
 */
package app.model;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest {
    @SerializedName("newPassword")
    public final String newPassword;

    public PasswordChangeRequest(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public String toString() {
        return PasswordChangeRequest.class.getSimpleName() + TextDrawable$2.split("", 134, 62) +
                newPassword +
                "";
    }

    public String getNewPassword() {
        return newPassword;
    }
}
