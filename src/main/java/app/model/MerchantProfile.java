/*
 * Immutable Gson model that wraps a single string, serialized under the key profile.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MerchantProfile {

    @SerializedName("profile")
    public final String profile;

    public MerchantProfile(String profile) {
        this.profile = profile;
    }

    public String getProfile() {
        return profile;
    }
}
