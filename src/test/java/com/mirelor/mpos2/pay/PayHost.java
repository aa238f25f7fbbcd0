package com.mirelor.mpos2.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.core.ui.BaseFragmentActivity;
import app.core.ui.BaseScreenFragment;
import app.inject.TransactionPresenter;
import app.payment.flow.PaymentController;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.voids.Terminal;
import com.mirelor.narwhal.transaction.CardPaymentService;

import java.util.function.BooleanSupplier;

import nfc.reader.CardCore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import session.Session;
import session.TransactionAction;

/**
 * The purchase screen as MainActivity.switchFragment opens it: a TransactionPresenter as the
 * activity's flow, which connects the card reader service (here bound in the same process, as
 * Android would bind it), then the amount screen.
 */
final class PayHost {

    final BaseFragmentActivity activity;
    final ServiceController<CardPaymentService> reader;

    PayHost() throws Exception {
        this(null);
    }

    /**
     * Hosted by the given MainActivity (built behind its start check, see settings.Screens), for
     * the screens that cast their activity to it; by a HostActivity without one.
     */
    PayHost(MainActivity main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Terminal.signIn(TransactionAction.SALE);
        // each test is a new process: no flow component or reader connection of an earlier one
        TransactionPresenter.component = null;
        PaymentController.instance = null;
        // the device configuration exists once the sign-in has provisioned the terminal
        MposApplication.getAppComponent().getDeviceConfig();
        CardCore.setSecureElement(true, true);
        reader = Robolectric.buildService(CardPaymentService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CardPaymentService.class), reader.get().onBind(null));

        HostActivity.flow = null;
        activity = main != null ? main : Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.presenter = new TransactionPresenter();
        activity.presenter.showMainMenu();
        Intent started = shadowOf(app).getNextStartedService();
        reader.get().onStartCommand(started, 0, 1);
        ShadowLooper.idleMainLooper();
    }

    /** What the signed-in terminal leaves in the process's session, for the tests that follow. */
    static void signOut() {
        Session.reset();
        Session.previous = null;
        Session.fallbackId = null;
    }

    AmountFragment openAmount() {
        return show(AmountFragment.newInstance());
    }

    <T extends BaseScreenFragment> T show(T fragment) {
        activity.navigateTo(fragment, false);
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    BaseScreenFragment current() {
        ShadowLooper.idleMainLooper();
        return activity.currentFragment();
    }

    /** Waits, idling the main looper, until the screens that the flow's executors feed get there. */
    void await(BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; !done.getAsBoolean(); tries++, Thread.sleep(10)) {
            if (tries == 1000) {
                throw new AssertionError("timed out on " + current());
            }
            ShadowLooper.idleMainLooper();
        }
    }

    static void type(AmountFragment amount, int... digits) {
        for (int digit : digits) {
            amount.m_Keypad.digitKeys[digit].performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
