/*
 * Lazily builds one PinComponent from the application component and keeps it in a static field
 * that all pin and user screens share, until finishFlow drops it.
 */
package app.user.pin;

import app.core.ui.FilterView;

import com.mirelor.mpos2.MposApplication;

public class ComponentHolder implements FilterView {
    public static PinComponent component;

    public static PinComponent getComponent() {
        // The first call builds the component and later calls reuse it. After finishFlow sets it
        // to null, the next call builds a fresh graph with new unscoped objects.
        if (component == null) {
            component = DaggerManagementComponent.builder()
                    .withModule(MposApplication.getAppComponent())
                    .build();
        }

        return component;
    }

    @Override
    public void showMainMenu() {
        getComponent().injectComponentHolder(this);
    }

    @Override
    public void finishFlow() {
        component = null;
    }

    @Override
    public void onBackPressed() {}

    @Override
    public void showSettings() {}
}
