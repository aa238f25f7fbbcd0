package app.device;

/**
 * Reports success or cancellation; unlike ErrorListener, it has no failure callback.
 */
public interface ResultListener {

    /**
     * Informs about the task being completed successfully.
     *
     * @param output data received from the task
     */
    void onSuccess(final Profile2 output);

    /**
     * Informs about the task being cancelled.
     */
    void onCancel();

}
