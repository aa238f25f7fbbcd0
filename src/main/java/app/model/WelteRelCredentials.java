/*
 * Immutable credentials body for Gson. The constructor's login, password and newPassword are
 * stored under the JSON keys accountNumber, merchantPassword and welteRelNewPassword, together
 * with a merchant id.
 */
package app.model;

import butterknife.internal.Constants$1;

import app.util.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.annotations.SerializedName;

public class WelteRelCredentials {

    @SerializedName("accountNumber") public final String accountNumber;
    @SerializedName("merchantPassword") public final String merchantPassword;
    @SerializedName("welteRelNewPassword") public final String welteRelNewPassword;
    @SerializedName("merchantId") public final MerchantId merchantId;

    /**
     * Parameter names differ from field names: login becomes accountNumber and password becomes
     * merchantPassword, so getLogin returns accountNumber. No argument is checked, and nulls are
     * stored as given.
     */
    public WelteRelCredentials(String login, String password, String newPassword, MerchantId merchantId) {
        accountNumber = login;
        merchantPassword = password;
        welteRelNewPassword = newPassword;
        this.merchantId = merchantId;
    }

    public String getLogin() {
        return accountNumber;
    }

    public String getMerchantPassword() {
        return merchantPassword;
    }

    public String getWelteRelNewPassword() {
        return welteRelNewPassword;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    @Override
    public String toString() {
        return WelteRelCredentials.class.getSimpleName() + StringHelper.decode("", 38, 885) +
                accountNumber + "" +
                Constants$1.valueOf(-6, "") + merchantPassword + "" +
                Constants$1.valueOf(-82, "") + welteRelNewPassword + "" +
                BuildConfig$1.equals(-49, 28, "") + merchantId +
                "";
    }
}
