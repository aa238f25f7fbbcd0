/*
 * Records transactions through the transaction service, either directly or via the
 * HistoryTestSupport helpers. It then hosts AllTerminalsHistoryFragment inside a TransactionScreen
 * and inspects the rows it draws. row() finds a row by scanning the adapter for the item whose
 * description equals the order id, and returns its bound view holder. title() and cardPart() read
 * that holder's text views. cardPart() strips the trailing formatted description so only the card
 * label is compared.
 */
package com.mirelor.mpos2.history;

import static com.mirelor.mpos2.history.HistoryTestSupport.decline;
import static com.mirelor.mpos2.history.HistoryTestSupport.draft;
import static com.mirelor.mpos2.history.HistoryTestSupport.host;
import static com.mirelor.mpos2.history.HistoryTestSupport.pay;
import static com.mirelor.mpos2.history.HistoryTestSupport.refund;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.api.client.ServiceRegistry;
import app.api.client.mock.PaymentMock;
import app.di.DialogFactory;
import app.history.TransactionListItem;
import app.history.TransactionScreen;
import app.model.enums.CardBrand;
import app.model.enums.TransactionType;
import app.payment.model.RefundDraft;
import app.payment.model.TransactionDraft;
import app.pos.ui.history.AllTerminalsHistoryFragment;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.ScreenDump;
import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The type, status and card brand of the transactions the server answers, as the history list
 * rows show them (TransactionListTask, CardInfo, TransactionListItem).
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionMappingTest {

    @Before
    public void setUp() {
        HistoryTestSupport.signIn();
    }

    @Test
    public void eachRowShowsItsTypeAndStatus() throws Exception {
        // One accepted sale, one declined purchase, one refund, and a sale that is voided below;
        // each order id becomes its row's description.
        pay("order-1", "coffee", "2.50");
        decline("order-2", TransactionType.Purchase, "4.00");
        refund("order-3", "tea", "3.00");
        pay("order-4", "juice", "5.00");
        // Voids order-4 through a RefundDraft that names that order, which should turn the order-4
        // row into a voided one.
        ServiceRegistry.getTransactionService().Void(new RefundDraft(null, new Date(), "order-4").createPayment()).execute();
        // A separate verified void recorded under its own order id, void-1, so that it gets a row
        // of its own.
        ServiceRegistry.getTransactionService().VerifiedVoid(draft("void-1", "void", "6.00")
                .createTransactionWithRef("void-1", null)).execute();

        HostActivity activity = host(new TransactionScreen(), new AllTerminalsHistoryFragment());
        // Prints the rows to the test output, so a failing assertion can be read against what the
        // list showed.
        System.out.println("History rows:\n" + ScreenDump.of(activity.findViewById(R.id.history_recycler)));

        assertTrue(title(activity, "order-1").endsWith(DialogFactory.formatAmount(new BigDecimal("2.50"))));
        // No image in the bottom-right slot means the row carries no declined mark.
        assertNull(row(activity, "order-1").bottomRightImg.getDrawable());
        // a purchase that was not accepted keeps its amount and gets the declined mark
        assertTrue(title(activity, "order-2").endsWith(DialogFactory.formatAmount(new BigDecimal("4.00"))));
        // Compares the drawable's source resource id, because drawables loaded separately are not
        // equal as objects.
        assertEquals(R.drawable.transaction_declined,
                shadowOf(row(activity, "order-2").bottomRightImg.getDrawable()).getCreatedFromResId());
        assertTrue(title(activity, "order-3").endsWith(DialogFactory.formatAmount(new BigDecimal("3.00"))));
        // A refund shows its amount like a sale and has no declined mark.
        assertNull(row(activity, "order-3").bottomRightImg.getDrawable());
        // the voided sale says so instead of its amount; a void shows no amount
        assertTrue(title(activity, "order-4").endsWith(activity.getString(R.string.voided)));
        assertFalse(title(activity, "order-4").contains(DialogFactory.formatAmount(new BigDecimal("5.00"))));
        // Compares the whole title with the enum constant's name, so nothing may be appended to
        // it.
        assertEquals(TransactionType.Void.name(), title(activity, "void-1"));
        assertNull(row(activity, "void-1").bottomRightImg.getDrawable());
    }

    @Test
    public void theSubtitleNamesTheCardBrandAndTheLastDigits() throws Exception {
        // One 1.00 purchase per brand, each using the brand name as both order id and description.
        payWith("visa", CardBrand.Visa);
        payWith("mastercard", CardBrand.MasterCard);
        payWith("interac", CardBrand.Interac);
        payWith("amex", CardBrand.AMEX);
        // Sets a known masked number on the mastercard payment, so the test can tell which digits
        // reach the row: the last four (1513) must show, and the first four (5413) must not.
        PaymentMock.findByOrderId("mastercard").maskedCardNumber = "541333******1513";

        HostActivity activity = host(new TransactionScreen(), new AllTerminalsHistoryFragment());
        String visa = cardPart(activity, "visa");
        String mastercard = cardPart(activity, "mastercard");
        String interac = cardPart(activity, "interac");

        // An AMEX payment gets no card part at all; its subtitle is only the separator space and
        // the description.
        assertEquals("", cardPart(activity, "amex"));
        assertFalse(visa.isEmpty());
        assertFalse(interac.isEmpty());
        // Visa and Interac must get different labels, not one generic text.
        assertNotEquals(visa, interac);
        assertTrue(mastercard.endsWith("1513"));
        assertFalse(mastercard.contains("5413"));
        // The Mastercard label must not begin with another brand's label, and at more than four
        // characters it holds more than the bare last digits.
        assertFalse(mastercard.startsWith(visa));
        assertFalse(mastercard.startsWith(interac));
        assertTrue(mastercard.length() > 4);
    }

    private static void payWith(String orderId, CardBrand brand) throws Exception {
        // The card type is set on the draft before createTransactionWithRef builds the request, so
        // the purchase carries the brand.
        TransactionDraft draft = draft(orderId, orderId, "1.00");
        draft.setCardType(brand);
        ServiceRegistry.getTransactionService().Purchase(draft.createTransactionWithRef(orderId, null)).execute();
    }

    /** The subtitle less the description that follows it. */
    private static String cardPart(HostActivity activity, String orderId) {
        // Builds the description exactly as the row formats it, from the shared string resource
        // and the order id.
        String description = String.format(activity.getString(R.string.transaction_sub_text_description), orderId);
        String text = row(activity, orderId).subTitleTv.getText().toString();
        // Uses the row text as the failure message, so a mismatch shows what was drawn.
        assertTrue(text, text.endsWith(" " + description));
        // Drops the description and the space before it: a 20-character text with a 7-character
        // description keeps characters 0 to 11, that is 20 - 7 - 1 = 12 characters.
        return text.substring(0, text.length() - description.length() - 1);
    }

    private static String title(HostActivity activity, String orderId) {
        return row(activity, orderId).titleTv.getText().toString();
    }

    /**
     * Matches rows by description, not by position, because the list order is up to the fragment.
     */
    private static TransactionListItem.TransactionViewHolder row(HostActivity activity, String orderId) {
        RecyclerView recycler = activity.findViewById(R.id.history_recycler);
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) recycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof TransactionListItem && orderId.equals(((TransactionListItem) item).description)) {
                // The holder exists only for rows that are laid out; a null here fails with the
                // order id as the message.
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
                assertNotNull(orderId, holder);
                return (TransactionListItem.TransactionViewHolder) holder;
            }
        }
        // Reached when no adapter item has this order id as its description.
        throw new AssertionError("no row for " + orderId);
    }
}
