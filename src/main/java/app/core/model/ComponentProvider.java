/*
 * Keeps one shared login component, built on the first getComponent call from the application
 * component. finishFlow drops it so the next call builds a fresh one, and showMainMenu only makes
 * sure it exists.
 */
package app.core.model;

import app.core.ui.FilterView;

import com.mirelor.mpos2.MposApplication;

public class ComponentProvider implements FilterView {
    public static LoginComponent component;

    public static LoginComponent getComponent() {
        if (component == null) {
            component = DaggerLoginComponent.newBuilder()
                    .appComponent(MposApplication.getAppComponent())
                    .build();
        }

        return component;
    }

    @Override
    public void showMainMenu() {
        getComponent();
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
