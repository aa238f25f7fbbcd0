/*
 * Holds one lazily built OnboardingComponent in a static field and uses it to inject this
 * FilterView when showMainMenu is called; the other three callbacks do nothing.
 */
package app.injection;

import app.core.ui.FilterView;

import com.mirelor.mpos2.MposApplication;

public class AppComponentHolder implements FilterView {

    public static OnboardingComponent component;

    public static OnboardingComponent getComponent() {
        // Built on first call and reused afterwards; the field is public, so other code can
        // replace it.
        if (component == null) {
            component = DaggerAppComponent.builder().appModule(MposApplication.getAppComponent()).build();
        }

        return component;
    }

    @Override
    public void showMainMenu() {
        getComponent().inject(this);
    }

    @Override
    public void showSettings() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void finishFlow() {

    }
}
