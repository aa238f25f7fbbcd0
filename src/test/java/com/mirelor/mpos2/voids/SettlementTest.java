/*
 * Tests manual settlement and the daily settlement time in a HostActivity over the mock server.
 * Setup signs in with the MANUAL_SETTLEMENT role, adds two accepted sales, moves one of them to
 * another terminal id, and installs a reader that never answers. Settlement is run both from the
 * settle PIN screen and from the advanced-settings button, and each path must settle only this
 * terminal's sale. The time picker must save a time, and nextSettlementDate must give a future
 * date for a time that has just passed.
 */
package com.mirelor.mpos2.voids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.TimePickerDialog;

import app.inject.SettleNowFragment;
import app.inject.TransactionPresenter;
import app.model.TerminalId;
import app.model.Transaction;
import app.settings3.InjectionLifecycle;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.settings.AdvancedSettingsFragment;
import com.samsung.android.spaytouch.R;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTimePickerDialog;

import session.TransactionAction;

@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    Transaction ownSale;
    Transaction otherTerminalSale;
    HostActivity activity;

    @Before
    public void twoOpenSalesOnTheServer() throws Exception {
        Terminal.signIn(TransactionAction.MANUAL_SETTLEMENT);
        ownSale = Terminal.sale("12.50");
        otherTerminalSale = Terminal.sale("7.00");
        // TERMINAL_ID + 1 gives 51 instead of the 50 that Terminal.sale sets, so this sale belongs
        // to another terminal and must stay unsettled.
        otherTerminalSale.terminalId = new TerminalId(Terminal.TERMINAL_ID + 1);
        Terminal.silentCardReader();
        // Reset because the field is static and would otherwise carry over from an earlier test.
        HostActivity.flow = null;
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void settleNowAfterASaleClosesTheBatchOfThisTerminal() throws Exception {
        TransactionPresenter flow = new TransactionPresenter();
        activity.presenter = flow;
        flow.showMainMenu();
        SettleNowFragment pinScreen = SettleNowFragment.newInstance();
        activity.navigateTo(pinScreen, false);
        ShadowLooper.idleMainLooper();

        // Setting the PIN text is the only input that starts the settlement.
        pinScreen.hiddenPinHolder.setText("123456");
        try {
            // The condition never holds, so the wait ends only by an exception. The assertion in
            // the catch checks that the exception is the expected one, and fail catches the case
            // where the wait ends some other way.
            Terminal.await(() -> false);
            fail();
        } catch (RuntimeException blocked) {
            // the flow then returns to the cart screen, whose catalog Room tables can't be created (hidden SQL)
            assertTrue(String.valueOf(rootCause(blocked).getStackTrace()[2]).contains("ProductDaoImpl.getAll"));
        }

        // The success toast and the progress dialog were shown before the exception, so the
        // settlement itself completed.
        assertEquals(text(R.string.settlement_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(
                dialog -> text(R.string.settlement_progress).equals(String.valueOf(Shadows.shadowOf(dialog).getTitle()))));
        // Only the sale that carries this terminal's id is settled.
        assertTrue(ownSale.isSettled);
        assertFalse(otherTerminalSale.isSettled);
        assertNull(flow.transactions.getTransactionState());
    }

    /**
     * Follows getCause down to the innermost throwable, whose stack holds the failing DAO call.
     */
    static Throwable rootCause(Throwable e) {
        return e.getCause() == null ? e : rootCause(e.getCause());
    }

    @Test
    public void theSettleButtonOfTheAdvancedSettingsClosesTheBatchOfThisTerminal() throws Exception {
        AdvancedSettingsFragment settings = openAdvancedSettings();

        // On this path no PIN is entered; the test waits for the first toast.
        settings.settleNowButton.performClick();
        Terminal.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.settlement_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(ownSale.isSettled);
        assertFalse(otherTerminalSale.isSettled);
    }

    @Test
    public void theDailySettlementTimeIsPickedAndSavedOnTheServer() throws Exception {
        AdvancedSettingsFragment settings = openAdvancedSettings();

        settings.mSettlementTimePicker.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        ShadowTimePickerDialog shadow = org.robolectric.Shadows.shadowOf(picker);
        // The picker opens on the hour currently held in settlementTime.
        assertEquals(settings.settlementTime.get(Calendar.HOUR_OF_DAY), shadow.getHourOfDay());
        // Sets 23:30; the positive button confirms it, and the settings_saved toast reports that
        // it was saved.
        picker.updateTime(23, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        Terminal.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(text(R.string.settings_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTimeEarlierInTheCurrentHourIsScheduledForTomorrow() throws Exception {
        AdvancedSettingsFragment settings = openAdvancedSettings();
        // One minute before now; at 10:15 that is 10:14, and the next settlement must be tomorrow
        // at 10:14, which is after the current instant.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MINUTE, -1);

        Date next = settings.presenter.nextSettlementDate(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        assertTrue(next.after(new Date()));
    }

    AdvancedSettingsFragment openAdvancedSettings() throws Exception {
        InjectionLifecycle flow = new InjectionLifecycle();
        activity.presenter = flow;
        flow.showMainMenu();
        AdvancedSettingsFragment settings = new AdvancedSettingsFragment();
        activity.navigateTo(settings, false);
        // The wait ends once the fragment has filled its settlement time label.
        Terminal.await(() -> settings.m_SettlementTime != null && settings.m_SettlementTime.getText().length() > 0);
        return settings;
    }

    /**
     * Resolves a string resource through the Robolectric application, for comparison with toasts
     * and dialog titles.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
