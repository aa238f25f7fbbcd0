/*
 * Gson fills this response from the JSON keys named on each field, and callers read it through
 * plain getters. There is no constructor and the fields are not final, so any key absent from the
 * JSON leaves its field null.
 */
package app.model;

import app.model.status.ResponseStatus;

import com.google.gson.annotations.SerializedName;

public class EnrollmentCheckResponse {

    /**
     * ResponseStatus defines only SUCCESS, and Gson turns an unrecognized enum name into null, so
     * check this for null before trusting the other fields.
     */
    @SerializedName("statusCode")
    public ResponseStatus statusCode;

    @SerializedName("threeDsServerTransactionId")
    public String threeDsServerTransactionId;

    @SerializedName("threeDsDirectoryServerId")
    public String threeDsDirectoryServerId;

    @SerializedName("threeDsMethodUrl")
    public String threeDsMethodUrl;

    @SerializedName("threeDsMethodData")
    public String threeDsMethodData;

    public ResponseStatus getStatusCode() {
        return statusCode;
    }

    public String getThreeDsServerTransactionId() {
        return threeDsServerTransactionId;
    }

    public String getThreeDsDirectoryServerId() {
        return threeDsDirectoryServerId;
    }

    public String getThreeDsMethodUrl() {
        return threeDsMethodUrl;
    }

    public String getThreeDsMethodData() {
        return threeDsMethodData;
    }
}
