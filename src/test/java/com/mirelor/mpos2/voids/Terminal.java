package com.mirelor.mpos2.voids;

import android.app.Application;
import android.content.ComponentName;
import android.content.OperationApplicationException;
import android.os.Binder;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.api.client.mock.PaymentMock;
import app.api.client.mock.WelteRelMock;
import app.inject.TransactionPresenter;
import app.model.TerminalId;
import app.model.Transaction;
import app.model.WelteRel;
import app.model.WelteRelId;
import app.model.enums.CardBrand;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.flow.PaymentController;
import app.settings.AppSettings;
import app.settings.ConfigStore;
import app.settings3.InjectionLifecycle;
import app.util.PreferenceStore;

import butterknife.ViewCollections$1;

import com.mirelor.mpos2.Loop;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.ReversalStore;
import com.mirelor.narwhal.transaction.CardPaymentService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import nfc.reader.CardCore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import session.Session;
import session.SessionToken;
import session.TransactionAction;

/**
 * Test helper: the state a signed-in terminal in mock mode is in once the start, the login and a
 * PIN elevation are behind it (those steps are blocked in this build, see the area report).
 */
public final class Terminal {

    static final int TERMINAL_ID = 50;
    static final int MERCHANT_ID = 3;

    private Terminal() {
    }

    public static void signIn(TransactionAction... roles) throws OperationApplicationException {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.instance = null;
        AppSettings.instance = null;
        TransactionPresenter.component = null;
        InjectionLifecycle.component = null;
        PaymentMock.transactions.clear();

        SdkManager.config = new ConfigStore(app, ConfigStore.SERVER_TYPE_DEFAULT, "1001", "http://localhost/",
                "sdk", "api", "secret", ConfigStore.ENVIRONMENT_MOCK);
        SdkManager.init(app);
        // the settings the login stores: the terminal and merchant ids as TerminalService stores them
        AppSettings.getInstance().setCurrencyPrecision(TERMINAL_ID);
        AppSettings.getInstance().setSessionLimit(MERCHANT_ID);
        SdkManager.getPrefs().put(ViewCollections$1.substring("", -2), "1.0");
        ReversalStore.open();

        SessionToken token = new SessionToken("");
        for (TransactionAction role : roles) {
            token.roles.add(role);
        }
        token.expiry = System.currentTimeMillis() + 600000;
        Session.current = token;
        Session.previous = token;
        WelteRel user = new WelteRel();
        user.login = "admin";
        // the user whose PIN (123456) the PIN screens check at the mock server
        user.ID = new WelteRelId(1);
        user.password = "123456";
        ((WelteRelMock) ServiceRegistry.getPaymentProcessorCredentialService()).users.put(1, user);
        MposApplication.getAppComponent().getNavigationState().setCurrent(user);
    }

    /**
     * A card reader that never answers: the amount screens run, no card is read.
     */
    static void silentCardReader() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CardPaymentService.class), new Binder());
    }

    /**
     * The card reader service, bound in the same process as Android would bind it: a card that
     * a test presents (CardCore.presentCard) is read once the flow has started the service.
     */
    static ServiceController<CardPaymentService> cardReader() {
        Application app = RuntimeEnvironment.getApplication();
        PaymentController.instance = null;
        // the device configuration exists once the sign-in has provisioned the terminal
        MposApplication.getAppComponent().getDeviceConfig();
        CardCore.setSecureElement(true, true);
        ServiceController<CardPaymentService> reader = Robolectric.buildService(CardPaymentService.class).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CardPaymentService.class), reader.get().onBind(null));
        return reader;
    }

    /**
     * Starts the bound reader service with the intent the flow started it with.
     */
    static void startReader(ServiceController<CardPaymentService> reader) {
        reader.get().onStartCommand(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 1);
        ShadowLooper.idleMainLooper();
    }

    static Transaction sale(String amount) {
        Transaction sale = PaymentMock.newTransaction(TransactionType.Purchase, TransactionStatus.Accepted);
        sale.clientSequenceId = UUID.randomUUID();
        sale.orderId = "order-" + sale.posSequenceNumber;
        sale.amount = new BigDecimal(amount);
        sale.tipAmount = BigDecimal.ZERO;
        sale.cardBrand = CardBrand.Visa;
        sale.terminalId = new TerminalId(TERMINAL_ID);
        sale.localTerminalTime = new Date();
        PaymentMock.transactions.add(sale);
        return sale;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        Loop.until(done);
        ShadowLooper.idleMainLooper();
    }
}
