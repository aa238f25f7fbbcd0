/*
 * Immutable pair of a ResponseStatus and a nonce byte array, with the JSON keys fixed by
 * SerializedName.
 */
package app.model;

import butterknife.internal.DebouncingOnClickListener$1;

import app.model.status.ResponseStatus;
import app.strings.cipher.StringDecryptor;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class NonceResponse {

    @SerializedName("status")
    public final ResponseStatus status;

    @SerializedName("nonce")
    public final byte[] nonce;

    public NonceResponse(ResponseStatus status, byte[] nonce) {
        this.status = status;
        this.nonce = nonce;
    }

    /**
     * Returns the internal array itself, so a caller writing into it changes this response.
     */
    public byte[] getNonce() {
        return nonce;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the bytes as a bracketed list such as [1, -2], or "null" when
        // nonce is null.
        return NonceResponse.class.getSimpleName() + StringDecryptor.decrypt(53, 4, "") + status + "" + DebouncingOnClickListener$1.endsWith(425, 83, "") + Arrays.toString(nonce) + "";
    }
}
