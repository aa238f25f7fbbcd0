/*
 * Non-instantiable holder for the ErrorType enum, which separates generic errors from session
 * errors.
 */
package app.api.payment.status;

public final class PaymentStatus {

    private PaymentStatus() {
    }

    public enum ErrorType {
        GENERIC_ERROR,
        SESSION_ERROR
    }
}
