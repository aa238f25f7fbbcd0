/*
 * Immutable terminal login result: merchant id, terminal identifier string and a
 * force-change-password flag, with JSON keys fixed by SerializedName.
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

public class TerminalLogin {

    @SerializedName("merchantId")
    public final MerchantId merchantId;

    @SerializedName("terminalIdentifier")
    public final String terminalIdentifier;

    /**
     * Primitive boolean, so a missing JSON key reads as false, not null.
     */
    @SerializedName("forceChangePassword")
    public final boolean forceChangePassword;

    public TerminalLogin(MerchantId merchantId, String terminalIdentifier, boolean forceChangePassword) {
        this.merchantId = merchantId;
        this.terminalIdentifier = terminalIdentifier;
        this.forceChangePassword = forceChangePassword;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getTerminalIdentifier() {
        return terminalIdentifier;
    }

    public boolean isForceChangePassword() {
        return forceChangePassword;
    }

    @Override
    public String toString() {
        // Joins the class name, three helper-call strings and the three field values; the flag
        // prints as true or false.
        return TerminalLogin.class.getSimpleName() + Constants$1.valueOf(189, "") + merchantId + ColorGenerator$1.lastIndexOf("", 97, 83) + terminalIdentifier + "" + ButterKnife$1.concat("", 2773) + forceChangePassword + "";
    }
}
