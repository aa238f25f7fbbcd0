/*
 * Immutable set of login, password and merchant id that Gson maps to the JSON keys login, password
 * and merchantId. All three values are fixed in the constructor and read through plain getters.
 */
package app.model;

import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

/**
 * Class for storing login credentials
 */
public class LoginCredentials {
    @SerializedName("login")
    public final String login;

    @SerializedName("password")
    public final String password;

    @SerializedName(value = "merchantId")
    public final MerchantId merchantId;

    public LoginCredentials(String login, String password, MerchantId merchantId) {
        this.login = login;
        this.password = password;
        this.merchantId = merchantId;
    }

    public String getLogin() {
        return login;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // The password field never enters this text; a fixed "****" takes its place, while the
        // login and merchant id are appended as they are, each after a piece returned by a helper
        // call.
        return LoginCredentials.class.getSimpleName() + TextDrawable$2.split("", 5, 37) + login + ""
                + ColorGenerator$1.lastIndexOf("", -115, 87) + "****"
                + Utils$1.indexOf(89, "") + merchantId + "";
    }
}
