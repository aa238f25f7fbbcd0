/*
 * Keeps one process-wide ReportsComponent. It is built on the first getComponent call, and
 * finishFlow drops it so the next call builds a fresh one against the current app component.
 */
package app.reports.di;

import app.core.ui.FilterView;

import com.mirelor.mpos2.MposApplication;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class ReportsInjectable implements FilterView {

  public static ReportsComponent component;

  @Inject
  @Named("UI")
  public EventBus eventBus;

  public static ReportsComponent getComponent() {
    if (component == null) {
      component = DaggerReportsComponent
          .builder()
          .setDependencies(MposApplication.getAppComponent())
          .build();
    }
    return component;
  }

  @Override
  public void showMainMenu() {
    // Fills eventBus with the UI bus each time the main menu is shown.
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
    component = null;
  }
}
