/*
 * Callbacks the base activity relies on; exitApp calls finishFlow.
 */
package app.core.ui;

public interface FilterView {
    void showMainMenu();

    void onBackPressed();

    void showSettings();

    void finishFlow();
}
