package app.device;

/**
 * Reports success or failure; unlike ResultListener, it has no cancellation callback.
 */
public interface ErrorListener {

    /**
     * Informs about the task being completed successfully.
     *
     * @param output data received from the task
     */
    void onSuccess(final Profile2 output);

    /**
     * Informs about the task having failed.
     *
     * @param error error emitted from the task
     */
    void onFailure(final Exception error);

}
