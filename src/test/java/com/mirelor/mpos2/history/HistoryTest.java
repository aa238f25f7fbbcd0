/*
 * Checks the transaction history screens, the search, the details screen and terminal tabs against
 * the mock services that HistoryTestSupport signs in to. Payments are recorded through the app's
 * transaction service from a chosen terminal. Then a screen is hosted in HostActivity, settled
 * until the app's executor and the main looper are idle, and its rows are read from the recycler
 * adapter. rows reads each list item's description field, which holds the order number, as the
 * asserted lists show.
 */
package com.mirelor.mpos2.history;

import static com.mirelor.mpos2.history.HistoryTestSupport.MERCHANT;
import static com.mirelor.mpos2.history.HistoryTestSupport.OTHER_TERMINAL;
import static com.mirelor.mpos2.history.HistoryTestSupport.THIS_TERMINAL;
import static com.mirelor.mpos2.history.HistoryTestSupport.decline;
import static com.mirelor.mpos2.history.HistoryTestSupport.host;
import static com.mirelor.mpos2.history.HistoryTestSupport.pay;
import static com.mirelor.mpos2.history.HistoryTestSupport.payFrom;
import static com.mirelor.mpos2.history.HistoryTestSupport.refund;
import static com.mirelor.mpos2.history.HistoryTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.client.ServiceRegistry;
import app.api.client.mock.TerminalMock;
import app.api.client.mock.TransactionMock;
import app.di.DialogFactory;
import app.history.HistoryDetailsFragment;
import app.history.TerminalSelector;
import app.history.TransactionListItem;
import app.history.TransactionScreen;
import app.history.clipboard.ClipboardHelper;
import app.model.MerchantId;
import app.model.TerminalId;
import app.model.TerminalRegistration;
import app.model.Transaction;
import app.model.TransactionReceipt;
import app.model.enums.TransactionType;
import app.payment.model.RefundDraft;
import app.pos.ui.history.AllTerminalsHistoryFragment;
import app.pos.ui.history.ThisTerminalHistoryFragment;
import app.service.signature.TransactionSignatureService;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.Loop;
import com.mirelor.mpos2.ReversalStore;
import com.mirelor.mpos2.ScreenDump;
import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        // Stores the merchant and terminal settings and clears the mock's recorded transactions,
        // so that each test sees only its own payments.
        HistoryTestSupport.signIn();
    }

    @Test
    public void paymentsComeBackInTheListNewestFirstAndTheTerminalTabKeepsItsOwn() throws Exception {
        // signIn left THIS_TERMINAL as the paying terminal, so order-1 belongs to this device.
        pay("order-1", "coffee", "2.50");
        payFrom(OTHER_TERMINAL);
        pay("order-2", "tea", "3.00");
        payFrom(THIS_TERMINAL);
        decline("order-3", TransactionType.Purchase, "4.00");
        decline("order-4", TransactionType.Void, "4.00");
        pay("order-5", "juice", "1.25");

        HostActivity all = host(new TransactionScreen(), new AllTerminalsHistoryFragment());
        System.out.println("History, all terminals:\n" + ScreenDump.of(all.findViewById(R.id.frame_container)));
        // the declined void is left out; the declined purchase stays
        assertEquals(Arrays.asList("order-5", "order-3", "order-2", "order-1"), rows(all));

        HostActivity mine = host(new TransactionScreen(), new ThisTerminalHistoryFragment());
        // order-2 was paid from OTHER_TERMINAL, so this terminal's tab does not show it.
        assertEquals(Arrays.asList("order-5", "order-3", "order-1"), rows(mine));
    }

    @Test
    public void searchNarrowsTheListByTypeTextAndDate() throws Exception {
        pay("order-1", "Coffee beans", "12.00");
        refund("order-2", "coffee beans", "12.00");
        pay("order-3", "tea", "3.00");

        // With no type, text or date filter, all three orders come back newest first.
        assertEquals(Arrays.asList("order-3", "order-2", "order-1"), search(false, false, "", 0));
        // Only the refund is left when only refunds are ticked.
        assertEquals(Arrays.asList("order-2"), search(false, true, "", 0));
        // "coffee" matches "Coffee beans" although the case differs, and the refund with the same
        // text is dropped by the purchase filter.
        assertEquals(Arrays.asList("order-1"), search(true, false, "coffee", 0));
        // A start date one day ahead leaves nothing, so the empty title and text must show.
        assertEquals(new ArrayList<String>(), search(false, false, "", 1));
    }

    @Test
    public void detailsOfOneTransactionShowItsSignatureAndAskForTheReceiptEmail() throws Exception {
        pay("order-1", "coffee", "2.50");
        Transaction second = pay("order-2", "tea", "3.75");
        // Voiding order-2 gives it one child transaction, which the details screen lists as a
        // single Void label.
        ServiceRegistry.getTransactionService().Void(new RefundDraft(UUID.randomUUID(), new Date(), "order-2").createPayment()).execute();
        new TransactionSignatureService().setTransactionSignature("order-2", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));

        HostActivity activity = host(new TransactionScreen(), new AllTerminalsHistoryFragment());
        RecyclerView recycler = activity.findViewById(R.id.history_recycler);
        FlexibleAdapter adapter = (FlexibleAdapter) recycler.getAdapter();
        // item fails the test if order-2 is not in the list, so the position is never −1 here.
        int position = adapter.getCurrentItems().indexOf(item(adapter, "order-2"));
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(activity);

        HistoryDetailsFragment details = (HistoryDetailsFragment) activity.currentFragment();
        System.out.println("History details:\n" + ScreenDump.of(details.getView()));
        assertEquals(DialogFactory.formatAmount(second.amount), details.m_Amount.getText().toString());
        assertEquals(activity.getString(R.string.details_title), details.m_Title.getText().toString());
        // The email field stays hidden until the secondary button asks for a receipt.
        assertEquals(View.GONE, details.errorFilter_emailField.getVisibility());
        assertEquals(View.VISIBLE, details.m_SignatureView.getVisibility());
        assertNotNull(details.m_SignatureView.getDrawable());
        assertEquals(1, details.m_ChildTransactionsLabels.getChildCount());
        assertEquals(String.valueOf(TransactionType.Void), ((TextView) details.m_ChildTransactionsLabels.getChildAt(0)).getText().toString());

        details.m_SecondaryButton.performClick();
        settle(activity);
        assertEquals(View.VISIBLE, details.errorFilter_emailField.getVisibility());
        assertEquals(activity.getString(R.string.receipt_email), details.m_PrimaryButton.getText().toString());

        details.emailField().setText("not an address");
        details.m_PrimaryButton.performClick();
        settle(activity);
        // An address the screen rejects shows the error_empty_email text on the email field.
        assertEquals(activity.getString(R.string.error_empty_email), String.valueOf(details.errorFilter_emailField.getError()));

        ReversalStore.open();
        details.emailField().setText("customer@example.com");
        details.m_PrimaryButton.performClick();
        settle(activity);
        List<TransactionReceipt> receipts = ((TransactionMock) ServiceRegistry.getPinService()).receipts;
        // The last receipt recorded by the mock carries the address that was entered.
        assertEquals("customer@example.com", receipts.get(receipts.size() - 1).CardHolderEmail);
    }

    @Test
    public void aDeletedTerminalGetsNoTab() throws Exception {
        // Clearing the payment service gives a fresh TerminalMock, so only the two terminals
        // stored below exist.
        ServiceRegistry.paymentService = null;
        for (int id : new int[] {THIS_TERMINAL, OTHER_TERMINAL}) {
            TerminalRegistration terminal = new TerminalRegistration();
            terminal.ID = new TerminalId(id);
            terminal.merchantId = new MerchantId(MERCHANT);
            terminal.isDeleted = id == OTHER_TERMINAL;
            ((TerminalMock) ServiceRegistry.getPaymentService()).store(terminal);
        }
        TerminalSelector selector = new TerminalSelector();
        Tabs tabs = new Tabs();
        selector.uiBus.register(tabs);
        selector.registerAndLoad();
        Loop.until(() -> tabs.event != null);
        // Only one of the two terminals is not deleted, so the event reports a single terminal.
        assertFalse(tabs.event.multiple);
    }

    public static class Tabs {
        /**
         * It is volatile because the event may be delivered on another thread than the one that
         * reads it in Loop.until.
         */
        volatile TerminalSelector.TerminalsEvent event;

        @Subscribe
        public void onTerminals(TerminalSelector.TerminalsEvent event) {
            this.event = event;
        }
    }

    @Test
    public void copyTextPutsTheReferenceOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        new ClipboardHelper(clipboard).copyText("reference", "order-7");
        assertEquals("order-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        new ClipboardHelper(null).copyText("reference", "order-8");
        // A ClipboardHelper without a manager changes nothing, so the clip still holds order-7.
        assertEquals("order-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Fills in the search form on a new host and presses its primary button. The results screen it
     * lands on must show its empty title and text exactly when no rows came back. A startInDays of
     * 0 sets no start date, and otherwise the start date is today plus that many days.
     */
    private static List<String> search(boolean purchases, boolean refunds, String text, int startInDays) {
        HistorySearchFragment search = HistorySearchFragment.newInstance();
        HostActivity activity = host(new TransactionScreen(), search);
        search.m_PurchaseCheckBox.setChecked(purchases);
        search.m_RefundCheckBox.setChecked(refunds);
        search.m_Description.setText(text);
        if (startInDays != 0) {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, startInDays);
            search.presenter.setStartDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        }
        activity.findViewById(R.id.base_primary_button).performClick();
        settle(activity);
        HistorySearchListFragment list = (HistorySearchListFragment) activity.currentFragment();
        List<String> rows = rows(activity);
        assertEquals(rows.isEmpty(), list.m_EmptyTitle.isShown() && list.m_EmptyText.isShown());
        return rows;
    }

    /**
     * If the recycler has no adapter yet, an empty list is returned. Items other than
     * TransactionListItem are skipped.
     */
    private static List<String> rows(HostActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = activity.findViewById(R.id.history_recycler);
        if (recycler.getAdapter() == null) {
            return rows;
        }
        for (Object item : ((FlexibleAdapter<?>) recycler.getAdapter()).getCurrentItems()) {
            if (item instanceof TransactionListItem) {
                rows.add(((TransactionListItem) item).description);
            }
        }
        return rows;
    }

    private static TransactionListItem item(FlexibleAdapter<?> adapter, String orderId) {
        for (Object item : adapter.getCurrentItems()) {
            if (item instanceof TransactionListItem && orderId.equals(((TransactionListItem) item).description)) {
                return (TransactionListItem) item;
            }
        }
        // assertNull on the non-null id fails the test and puts the id in its message. The return
        // after it is never reached.
        assertNull(orderId);
        return null;
    }
}
