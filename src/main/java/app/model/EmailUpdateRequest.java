/*
 * Immutable Gson request body that pairs a WelteRelId with the email address to set for it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class EmailUpdateRequest {

    @SerializedName("welteRelId")
    public final WelteRelId welteRelId;

    @SerializedName("email")
    public final String email;

    public EmailUpdateRequest(WelteRelId welteRelId, String email) {
        this.welteRelId = welteRelId;
        this.email = email;
    }
}
