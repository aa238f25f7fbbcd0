/*
 * Tests the sales report that TransactionReportsFragment sends once its primary button is pressed,
 * after HistoryTestSupport signs in and records the day's payments. Each test types an address
 * into the fragment's email field, clicks, and settles the activity. It then reads the reports
 * captured by the ReportMock that ServiceRegistry hands out as the customer service, and reads the
 * header of the latest dialog. The first test checks that only accepted payments are sent and
 * summed. The second checks that an empty day and a malformed address send nothing.
 */
package com.mirelor.mpos2.history;

import static com.mirelor.mpos2.history.HistoryTestSupport.decline;
import static com.mirelor.mpos2.history.HistoryTestSupport.host;
import static com.mirelor.mpos2.history.HistoryTestSupport.pay;
import static com.mirelor.mpos2.history.HistoryTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.api.client.ServiceRegistry;
import app.api.client.mock.ReportMock;
import app.model.Transaction;
import app.model.enums.TransactionType;
import app.reports.di.ReportsInjectable;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.reports.TransactionReportsFragment;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() {
        HistoryTestSupport.signIn();
    }

    @Test
    public void theSalesReportTotalsTheAcceptedPaymentsOfTheDay() throws Exception {
        // Two accepted payments and one declined purchase: the report should carry only the first
        // two, for 2.50 + 3.75 = 6.25, with the declined 9.00 left out.
        Transaction first = pay("order-1", "coffee", "2.50");
        Transaction second = pay("order-2", "tea", "3.75");
        decline("order-3", TransactionType.Purchase, "9.00");

        TransactionReportsFragment reports = new TransactionReportsFragment();
        HostActivity activity = host(new ReportsInjectable(), reports);
        reports.m_EmailField.setText("owner@example.com");
        activity.findViewById(R.id.base_primary_button).performClick();
        settle(activity);

        // The mock appends each report it receives, so the last entry is the one this click
        // produced.
        List<ReportMock.SalesReport> sent = ((ReportMock) ServiceRegistry.getCustomerService()).salesReports;
        ReportMock.SalesReport report = sent.get(sent.size() - 1);
        assertEquals("owner@example.com", report.email);
        // The declined order-3 must be missing, and the list must keep this order.
        assertEquals(Arrays.asList("order-1", "order-2"), orders(report.transactions));
        assertEquals(new BigDecimal("6.25"), report.total);
        // Ties the total to the amounts the payments carry, not only to the literal 6.25.
        assertEquals(first.amount.add(second.amount), report.total);
        assertEquals(activity.getString(R.string.report_sent), title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void noReportForAnEmptyDayAndNoneForABadAddress() {
        ReportMock mock = (ReportMock) ServiceRegistry.getCustomerService();
        // The list size before any click; the final assertion compares against it to show that
        // neither click added a report.
        int before = mock.salesReports.size();

        TransactionReportsFragment reports = new TransactionReportsFragment();
        HostActivity activity = host(new ReportsInjectable(), reports);
        // This test makes no payments first, so a valid address still meets an empty day and the
        // dialog reports that nothing was sent.
        reports.m_EmailField.setText("owner@example.com");
        activity.findViewById(R.id.base_primary_button).performClick();
        settle(activity);
        assertEquals(activity.getString(R.string.report_not_sent), title(ShadowDialog.getLatestDialog()));

        // An address with no domain part fails validation on the field, and no request is made.
        reports.m_EmailField.setText("owner");
        activity.findViewById(R.id.base_primary_button).performClick();
        settle(activity);
        assertEquals(activity.getString(R.string.report_invalid_email), String.valueOf(reports.errorFilter_reportEmailField.getError()));
        assertEquals(before, mock.salesReports.size());
    }

    /**
     * Maps transactions to their order ids, keeping their order, so a whole list can be compared
     * in one assertion.
     */
    private static List<String> orders(List<Transaction> transactions) {
        List<String> orders = new ArrayList<>();
        for (Transaction transaction : transactions) {
            orders.add(transaction.orderId);
        }
        return orders;
    }

    /**
     * Fails on a missing or hidden dialog before the header is read, so an absent popup gives an
     * assertion error rather than a null dereference.
     */
    private static String title(Dialog dialog) {
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.popup_header);
        return String.valueOf(title.getText());
    }
}
