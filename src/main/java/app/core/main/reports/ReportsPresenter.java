package app.core.main.reports;

import app.core.ui.TransactionFilterPresenter;
import app.reports.di.ReportsInjectable;
import app.reports.di.task.ReportLoadTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends the sales report of the chosen period to an e-mail address and reports how it went.
 */
public class ReportsPresenter extends TransactionFilterPresenter {

    public enum ReportStatus {
        REPORT_SENT,
        NO_RESULTS,
        ERROR
    }

    public ReportsPresenter() {
        ReportsInjectable.getComponent().inject(this);
    }

    /**
     * A report that was not sent although the server answered means there was nothing to report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReportLoaded(ReportLoadTask.ReportLoadResult result) {
        ReportStatus status;
        if (!result.value.isSuccess() || result.value.getData() == null) {
            status = ReportStatus.ERROR;
        } else if (Boolean.TRUE.equals(result.value.getData().getPayload())) {
            status = ReportStatus.REPORT_SENT;
        } else {
            status = ReportStatus.NO_RESULTS;
        }
        uiBus.post(new ReportResultEvent(status, filterText));
    }

    public static class ReportResultEvent {
        public final ReportStatus status;
        public final String email;

        public ReportResultEvent(ReportStatus status, String email) {
            this.status = status;
            this.email = email;
        }
    }
}
