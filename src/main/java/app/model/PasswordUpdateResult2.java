/*
 * Immutable Gson model of a password update outcome: a ResultType, whose only constant is SUCCESS,
 * plus a free-text message.
 */
package app.model;

import app.model.type.ResultType;

import com.google.gson.annotations.SerializedName;

public class PasswordUpdateResult2 {

    @SerializedName("result")
    public final ResultType result;

    @SerializedName("message")
    public final String message;

    public PasswordUpdateResult2(ResultType result, String message) {
        this.result = result;
        this.message = message;
    }
}
