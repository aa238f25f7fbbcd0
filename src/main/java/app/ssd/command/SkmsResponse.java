/*
 * Parses a JSON response into a status and a uuid, falling back to ERROR for a null response,
 * malformed JSON, a missing status or any unrecognised status string.
 */
package app.ssd.command;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response of the SKMS Agent, parsed from its status and uuid fields
 */
public final class SkmsResponse {
    public Status status = Status.ERROR;
    public String uuid;

    public SkmsResponse(String response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            status = Status.from(json.optString("status"));
            // Reached only if the JSON parsed, so uuid stays null on a parse failure and when the
            // field is absent.
            uuid = json.optString("uuid", null);
        } catch (JSONException e) {
            status = Status.ERROR;
        }
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public enum Status {
        SUCCESS,
        ERROR,
        NETWORK_ERROR,
        NFC_ERROR,
        DEVICE_UNAVAILABLE,
        SKMS_OUT_OF_DATE;

        public static Status from(String value) {
            for (Status status : values()) {
                // Exact, case-sensitive match against the constant names: "SUCCESS" maps, while
                // "success" gives ERROR.
                if (status.name().equals(value)) {
                    return status;
                }
            }
            return ERROR;
        }
    }
}
