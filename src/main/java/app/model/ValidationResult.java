/*
 * Immutable pair of flags from a credential check, mapped by Gson to isValid and
 * forceChangePassword. Being primitives, neither can be null, and callers read them through the
 * is-getters.
 */
package app.model;

import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

public class ValidationResult {
    @SerializedName("isValid")
    public final boolean isValid;

    @SerializedName("forceChangePassword")
    public final boolean forceChangePassword;

    public ValidationResult(boolean isValid, boolean forceChangePassword) {
        this.isValid = isValid;
        this.forceChangePassword = forceChangePassword;
    }

    public boolean isForceChangePassword() {
        return forceChangePassword;
    }

    public boolean isValid() {
        return isValid;
    }

    @Override
    public String toString() {
        // Appends both flags after the simple class name, each preceded by a helper-produced
        // piece, so they print as true or false.
        return ValidationResult.class.getSimpleName() + TextDrawable$2.split("", 6, 25) + isValid
                + DebouncingOnClickListener$1.endsWith(1479, 122, "") + forceChangePassword
                + "";
    }
}
