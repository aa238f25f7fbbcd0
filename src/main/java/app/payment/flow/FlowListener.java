/*
 * onProgress carries two ints; PaymentController sends 0 and an init status ordinal, or -1.
 */
package app.payment.flow;

public interface FlowListener {

    void onEvent();

    void onProgress(int progress, int code);
}
