/*
 * A no-argument action with no result, run through execute().
 */
package app.view.callback;

public interface VoidTask {
    void execute();
}
