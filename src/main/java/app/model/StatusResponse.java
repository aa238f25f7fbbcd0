/*
 * Immutable JSON reply that carries only a ResponseStatus, read and written under the key status.
 */
package app.model;

import butterknife.ViewCollections$1;

import app.model.status.ResponseStatus;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status")
    public final ResponseStatus status;

    public StatusResponse(ResponseStatus status) {
        this.status = status;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Prints the class name, text from one helper call and the status; a null status shows as
        // "null".
        return StatusResponse.class.getSimpleName() + ViewCollections$1.substring("", 6) + status + "";
    }
}
