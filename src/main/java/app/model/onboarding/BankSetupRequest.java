/*
 * Immutable Gson request that nests a UserProfile, a BusinessInfo and a BankAccount into one body,
 * each written as a JSON object under its own key.
 */
package app.model.onboarding;

import com.google.gson.annotations.SerializedName;

public class BankSetupRequest {
    @SerializedName("userProfile")
    public final UserProfile userProfile;
    @SerializedName("businessInfo")
    public final BusinessInfo businessInfo;
    @SerializedName("bankAccount")
    public final BankAccount bankAccount;

    public BankSetupRequest(UserProfile userProfile, BusinessInfo businessInfo, BankAccount bankAccount) {
        this.userProfile = userProfile;
        this.businessInfo = businessInfo;
        this.bankAccount = bankAccount;
    }
}
