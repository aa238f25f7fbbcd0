package app.ssd.command;

/**
 * Async task callback wraps onPostExecute in an app friendly way
 */
public interface SkmsCallback {
    void onSuccess(SkmsResponse response);
    void onFailure(SkmsResponse response);
}
