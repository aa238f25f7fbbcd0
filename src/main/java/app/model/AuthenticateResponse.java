/*
 * Gson model of an authentication response: three string fields bound by @SerializedName to JSON
 * keys and read through getters; a key missing from the JSON leaves its field null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AuthenticateResponse {

    @SerializedName("eci")
    public String eci;

    @SerializedName("authenticationValue")
    public String authenticationValue;

    @SerializedName("threeDsServerTransactionId")
    public String threeDsServerTransactionId;

    public String getEci() {
        return eci;
    }

    public String getAuthenticationValue() {
        return authenticationValue;
    }

    public String getThreeDsServerTransactionId() {
        return threeDsServerTransactionId;
    }
}
