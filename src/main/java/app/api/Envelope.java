/*
 * Holds an immutable response body that Gson maps from the payload, error and metadata keys.
 * errorCodeOr reads the code from the error object when one is present, and falls back to a
 * default otherwise. withPayload builds a copy around a new payload while keeping the same error
 * and metadata.
 */
package app.api;

import app.model.response.EmptyModel;
import app.model.response.ServiceResponse;
import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

public class Envelope<T> {

    @SerializedName("payload")
    public final T payload;

    @SerializedName("error")
    public final ServiceResponse error;

    @SerializedName("metadata")
    public final EmptyModel metadata;

    public Envelope(T payload) {
        this(payload, null, null);
    }

    public Envelope(T payload, ServiceResponse error, EmptyModel metadata) {
        this.payload = payload;
        this.error = error;
        this.metadata = metadata;
    }

    /**
     * For example, with no error object errorCodeOr(-1) returns -1. With an error whose code is 0,
     * it returns 0.
     */
    public int errorCodeOr(int defaultValue) {
        return getError() != null ? getError().getCode() : defaultValue;
    }

    /**
     * Returns a new instance; this one cannot change because every field is final.
     */
    public Envelope<T> withPayload(T value) {
        return new Envelope<>(value, getError(), getMetadata());
    }

    public ServiceResponse getError() {
        return error;
    }

    public EmptyModel getMetadata() {
        return metadata;
    }

    public T getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return Envelope.class.getSimpleName()
                + BuildConfig$1.equals(3, 72, "")
                + payload
                + ColorGenerator$1.lastIndexOf("", 21, 75)
                + error
                + ColorGenerator$1.lastIndexOf("", 18, 45)
                + metadata + "";
    }

}
