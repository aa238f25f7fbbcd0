/*
 * Builds the reports dependency graph by hand. Two EventBus providers are set up once per
 * component, then fed into each target through static injector helpers, together with values taken
 * from the parent AppComponent. A component has to be made through Builder, which checks the
 * AppComponent before construction. Each inject overload forwards to a matching injectXxx method
 * that sets fields on the given instance and returns it. Every target reads the UI bus and the
 * task bus through the same two provider fields.
 */
package app.reports.di;

import app.di.AppComponent;
import app.reports.di.task.ReportLoadTask;
import com.app.core.reports.task.ReportLoadTaskInjector;
import app.core.ui.BaseScreenFragmentInjector;
import app.core.ui.TransactionFilterPresenter;
import app.core.ui.TransactionFilterPresenterInjector;

import butterknife.ButterKnife$1;
import butterknife.internal.Utils$1;

import com.mirelor.mpos2.reports.TransactionReportsFragment;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerReportsComponent implements ReportsComponent {
  /**
   * Parent graph. The executor and the navigation state are read from it on each injection, not at
   * construction.
   */
  public final AppComponent dependencies;

  public Provider<EventBus> uiEventBusProvider;

  public Provider<EventBus> taskEventBusProvider;

  public DaggerReportsComponent(AppComponent dependencies) {
    this.dependencies = dependencies;
    initialize(dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs from the constructor, so both provider fields are set before any inject call. The
   * appComponent argument is not read here.
   */
  public final void initialize(final AppComponent appComponent) {
    this.uiEventBusProvider = DoubleCheck.provider(UiEventBusProvider.getInstance());
    this.taskEventBusProvider = DoubleCheck.provider(TaskEventBusProvider.getInstance());
  }

  @Override
  public void inject(ReportsInjectable reportsInjectable) {
    injectReportsInjectable(reportsInjectable);
  }

  @Override
  public void inject(TransactionFilterPresenter transactionFilterPresenter) {
    injectTransactionFilterPresenter(transactionFilterPresenter);
  }

  @Override
  public void inject(ReportLoadTask reportLoadTask) {
    injectReportLoadTask(reportLoadTask);
  }

  @Override
  public void inject(TransactionReportsFragment transactionReportFragment) {
    injectTransactionReportsFragment(transactionReportFragment);
  }

  public final ReportsInjectable injectReportsInjectable(ReportsInjectable instance) {
    ReportsInjectable_MembersInjector.injectEventBus(instance, uiEventBusProvider.get());
    return instance;
  }

  public final TransactionFilterPresenter injectTransactionFilterPresenter(
      TransactionFilterPresenter instance) {
    TransactionFilterPresenterInjector.injectUiBus(instance, uiEventBusProvider.get());
    TransactionFilterPresenterInjector.injectTaskBus(instance, taskEventBusProvider.get());
    // The executor is fetched from the parent graph on every injection, and a null value fails
    // inside checkNotNull.
    TransactionFilterPresenterInjector.injectExecutor(instance,
        Preconditions.checkNotNull(dependencies.getExecutorService(),
            Utils$1.indexOf(2501, "")));
    return instance;
  }

  public final ReportLoadTask injectReportLoadTask(ReportLoadTask instance) {
    ReportLoadTaskInjector.injectEventBus(instance, taskEventBusProvider.get());
    return instance;
  }

  public final TransactionReportsFragment injectTransactionReportsFragment(
      TransactionReportsFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, uiEventBusProvider.get());
    // The value of getNavigationState goes into the injector's appConfig slot, and a null value
    // fails checkNotNull.
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(dependencies.getNavigationState(), ButterKnife$1.concat("", 5)));
    return instance;
  }

  public static final class Builder {
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Fails in checkBuilderRequirement when setDependencies was never called, so no component
     * exists without its parent graph.
     */
    public ReportsComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new DaggerReportsComponent(dependencies);
    }
  }
}
