/*
 * Checked exception carrying one ResultCode; the code's enum name becomes the message, and getCode
 * and getType both return that same code.
 */
package app.api;

public class SdkException extends Exception {

    public final ResultCode code;

    /**
     * A null code throws NullPointerException at code.name() before the exception is built.
     */
    public SdkException(ResultCode code) {
        super(code.name());
        this.code = code;
    }

    public ResultCode getCode() {
        return code;
    }

    public ResultCode getType() {
        return code;
    }

    public enum ResultCode {
        SDK_NOT_INITIALIZED,
        NOT_LOGGED_IN,
        INTERNET_UNAVAILABLE,
        NFC_UNAVAILABLE,
        SERVER_ERROR,
        SERVER_NOT_READY,
        UNSUPPORTED_APP_VERSION
    }
}
