package com.mirelor.mpos2.history;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.api.client.mock.PaymentMock;
import app.core.ui.FilterView;
import app.model.Transaction;
import app.model.enums.CardBrand;
import app.model.enums.EntryMode;
import app.model.enums.TransactionType;
import app.payment.model.TransactionDraft;
import app.settings.AppSettings;
import app.settings.ConfigStore;
import app.util.PreferenceStore;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.MposApplication;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.ui.BaseScreenFragment;

/**
 * Shared by the history and report tests: the state that sign-in leaves (SDK in mock mode, the
 * merchant and terminal of this device in the settings), payments made through the payment
 * service the app uses, a host for the screens and a wait for the app's executor.
 */
final class HistoryTestSupport {

    static final int MERCHANT = 7;
    static final int THIS_TERMINAL = 3;
    static final int OTHER_TERMINAL = 4;

    private HistoryTestSupport() {
    }

    static void signIn() {
        MposApplication application = (MposApplication) RuntimeEnvironment.getApplication();
        SdkManager.config = new ConfigStore(application, ConfigStore.SERVER_TYPE_DEFAULT, String.valueOf(MERCHANT),
                "http://localhost/", "", "", "", ConfigStore.ENVIRONMENT_MOCK);
        PreferenceStore.instance = null;
        SdkManager.init(application);
        AppSettings.instance = null;
        PreferenceStore prefs = SdkManager.getPrefs();
        // what sign-in and provisioning store: merchant and terminal under the keys their readers use
        prefs.putInt(TextDrawable$2.split("", -19, 116), MERCHANT);
        prefs.putInt(DebouncingOnClickListener$1.endsWith(-12, 97, ""), THIS_TERMINAL);
        prefs.putInt(ColorGenerator$1.lastIndexOf("", 6, 107), MERCHANT);
        prefs.putInt(Constants$1.valueOf(3, ""), THIS_TERMINAL);
        payFrom(THIS_TERMINAL);
        PaymentMock.transactions.clear();
    }

    static void payFrom(int terminal) {
        SdkManager.getPrefs().putInt(ColorGenerator$1.lastIndexOf("", 735, 4), terminal);
    }

    static Transaction pay(String orderId, String description, String amount) throws Exception {
        return ServiceRegistry.getTransactionService().Purchase(draft(orderId, description, amount).createTransactionWithRef(orderId, null))
                .execute().body().getPayload();
    }

    static Transaction refund(String orderId, String description, String amount) throws Exception {
        return ServiceRegistry.getTransactionService().Refund(draft(orderId, description, amount).createTransactionWithRef(orderId, null))
                .execute().body().getPayload();
    }

    static Transaction decline(String orderId, TransactionType type, String amount) throws Exception {
        TransactionDraft draft = draft(orderId, "declined", amount);
        draft.setCustomer(type);
        return ServiceRegistry.getTransactionService().RecordDeclinedTransaction(draft.createTransaction())
                .execute().body().getPayload();
    }

    static TransactionDraft draft(String orderId, String description, String amount) {
        TransactionDraft draft = new TransactionDraft();
        draft.setAmount(new BigDecimal(amount));
        draft.setTerminal(EntryMode.ContactLess);
        draft.setCardType(CardBrand.Visa);
        draft.description = description;
        draft.orderNumber = orderId;
        return draft;
    }

    static HostActivity host(FilterView flow, BaseScreenFragment fragment) {
        HostActivity.flow = flow;
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.navigateTo(fragment, false);
        settle(activity);
        return activity;
    }

    /** Runs the app's executor and the main looper until both are idle (bounded). */
    static void settle(HostActivity activity) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) MposApplication.getAppComponent().getExecutorService();
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3) {
            ShadowLooper.idleMainLooper();
            // a task handed to a new worker thread is neither queued nor active until that thread runs it
            quiet = executor.getActiveCount() == 0 && executor.getQueue().isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (System.currentTimeMillis() > deadline) {
                fail("the app's tasks did not finish");
            }
        }
        // the list adapter shows its rows from delayed posts; then the screen is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }
}
