/*
 * Declares the four types the reports graph can fill. AppComponent is the parent and ReportsModule
 * supplies the two named buses, and DaggerReportsComponent implements it.
 */
package app.reports.di;

import app.core.ui.TransactionFilterPresenter;
import app.di.AppComponent;
import app.reports.di.task.ReportLoadTask;

import com.mirelor.mpos2.reports.TransactionReportsFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ReportsModule.class)
public interface ReportsComponent {
  void inject(ReportsInjectable reportsInjectable);

  void inject(TransactionFilterPresenter transactionFilterPresenter);

  void inject(ReportLoadTask reportLoadTask);

  void inject(TransactionReportsFragment transactionReportFragment);
}
