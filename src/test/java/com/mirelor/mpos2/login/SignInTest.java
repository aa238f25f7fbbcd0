/*
 * Robolectric tests that drive LoginPresenter directly through sign-in. setUp prepares a started
 * and activated terminal whose settings carry "1.0". Each test then adds users through LoginRun
 * and opens sign-in, types a PIN, and waits on the presenter's uiBus for the events it posts. The
 * same Events recorder both awaits events and looks them up, so a null from find is checked only
 * after the event it follows has been awaited. Results are read from presenter.session,
 * presenter.userManager and the static Session.
 */
package com.mirelor.mpos2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import app.api.SdkException;
import app.api.SdkManager;
import app.api.client.mock.MerchantAuthMock;
import app.core.model.LoginPresenter;
import app.core.model.UpdateController;
import app.core.ui.ErrorCode;
import app.core.ui.PinPresenter;
import app.model.WelteRel;
import app.request.session.SessionService;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import session.Session;
import session.SessionToken;

/**
 * Sign in behind SignInFragment's refused check: the presenter that the fragment drives, its
 * tasks, SessionService and the MerchantAuthApi mock.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Built by openSignIn, or by hand in the launch-intent test, and then used by typePin and
     * every assertion.
     */
    LoginPresenter presenter;
    /**
     * Records every event posted on presenter.uiBus from the moment it is attached; reassigning it
     * starts an empty record.
     */
    LoginRun.Events ui;

    @Before
    public void setUp() throws Exception {
        // The order matters: the terminal is started, then activated, then given settings. A test
        // can still call settings again before it builds its presenter.
        LoginRun.start();
        LoginRun.activatedTerminal();
        // With "1.0" a first sign-in ends in EulaRequiredEvent; withNoNewerEulaSignInHandsOver
        // passes "" and gets EulaAcceptedEvent instead.
        LoginRun.settings("1.0");
    }

    void openSignIn() throws Exception {
        presenter = new LoginPresenter();
        // The recorder is attached before registerBus so that events posted while the bus
        // registers are not lost.
        ui = LoginRun.Events.on(presenter.uiBus);
        presenter.registerBus();
        // Waiting for the user list means the users added beforehand are loaded before any PIN is
        // typed.
        ui.await(LoginPresenter.UserListLoadedEvent.class);
    }

    void typePin(String pin) {
        // submitPin acts on the PIN stored by setPin, so the two calls must stay in this order.
        presenter.setPin(pin);
        presenter.submitPin();
    }

    @Test
    public void signInStoresTheSessionAndAsksForTheNewEula() throws Exception {
        LoginRun.addUser("Anna", "123456", false);
        openSignIn();
        ui.await(LoginPresenter.ContinueLoginEvent.class);

        typePin("123456");
        ui.await(LoginPresenter.EulaRequiredEvent.class);

        // The user was added as "Anna" and is read back with the login "anna".
        WelteRel anna = presenter.session.getCurrentUser();
        assertEquals("anna", anna.login);
        assertTrue(presenter.session.loggedIn);
        assertSame(anna, presenter.userManager.getCurrent());
        assertTrue(Session.getCurrent().isValid());
        assertFalse(Session.getCurrent().getToken().isEmpty());
        assertTrue(Session.getToken() != null);
        // Sign-in stops at the EULA, so no accepted event follows.
        assertNull(ui.find(LoginPresenter.EulaAcceptedEvent.class));
    }

    @Test
    public void withNoNewerEulaSignInHandsOver() throws Exception {
        // This replaces the "1.0" from setUp before any presenter exists.
        LoginRun.settings("");
        LoginRun.addUser("Anna", "123456", false);
        openSignIn();

        typePin("123456");
        ui.await(LoginPresenter.EulaAcceptedEvent.class);
        assertNull(ui.find(LoginPresenter.EulaRequiredEvent.class));
    }

    @Test
    public void aUserWhoAcceptedTheEulaIsNotAskedAgain() throws Exception {
        LoginRun.addUser("Anna", "123456", false);
        openSignIn();
        typePin("123456");
        ui.await(LoginPresenter.EulaRequiredEvent.class);
        // Accepting the EULA goes through UpdateController, and its success event arrives on the
        // same uiBus.
        UpdateController eula = new UpdateController();
        eula.register();
        eula.requestUpdate();
        ui.await(UpdateController.UpdateSuccessEvent.class);

        // A fresh recorder, so the find below cannot see the EulaRequiredEvent left by the first
        // sign-in.
        ui = LoginRun.Events.on(presenter.uiBus);
        typePin("123456");
        ui.await(LoginPresenter.EulaAcceptedEvent.class);
        assertNull(ui.find(LoginPresenter.EulaRequiredEvent.class));
    }

    @Test
    public void anEmptyOrShortPinIsRefusedWithoutARequest() throws Exception {
        LoginRun.addUser("Anna", "123456", false);
        openSignIn();

        // An empty PIN posts MissingPinEvent, while a 3-digit one posts EmptyPinEvent. Neither
        // starts loading.
        typePin("");
        ui.await(PinPresenter.MissingPinEvent.class);
        typePin("123");
        ui.await(PinPresenter.EmptyPinEvent.class);

        assertNull(ui.find(LoginPresenter.LoadingStartedEvent.class));
        assertFalse(presenter.session.loggedIn);
    }

    @Test
    public void aWrongPinIsClearedAndALockedAccountIsReported() throws Exception {
        LoginRun.addUser("Anna", "123456", false);
        int bob = LoginRun.addUser("Bob", "654321", false);
        openSignIn();
        LoginPresenter.AccountListEvent list = ui.await(LoginPresenter.AccountListEvent.class);
        // Both added users are listed, Anna at index 0 and Bob at index 1.
        assertEquals(2, list.getAccounts().size());

        list.getAccounts().get(0).postClick(0);
        assertEquals("Anna", ui.await(LoginPresenter.UserSelectedEvent.class).userName);
        // 111111 is not Anna's PIN, so the presenter clears its stored pin to "" and stays signed
        // out.
        typePin("111111");
        ui.await(PinPresenter.ClearPinEvent.class);
        assertEquals("", presenter.pin);
        assertFalse(presenter.session.loggedIn);

        // Bob is locked only after the list has loaded; the lock is reported once his correct PIN
        // is submitted.
        LoginRun.lockUser(bob);
        list.getAccounts().get(1).postClick(1);
        ui.await(LoginPresenter.UserSelectedEvent.class);
        typePin("654321");
        LoginPresenter.AccountLockedEvent locked = ui.await(LoginPresenter.AccountLockedEvent.class);
        assertEquals("Bob", locked.userName);
        // multipleAccounts is true because two accounts are listed.
        assertTrue(locked.multipleAccounts);
        assertFalse(locked.canLogin);
        assertTrue(presenter.session.getUsers().get(1).locked);
        assertFalse(presenter.session.loggedIn);
    }

    @Test
    public void aLockedUserSignedInByTheLaunchIntentIsReportedLocked() throws Exception {
        // addUser returns the id that lockUser takes.
        LoginRun.lockUser(LoginRun.addUser("Anna", "123456", false));
        presenter = new LoginPresenter();
        ui = LoginRun.Events.on(presenter.uiBus);
        // the login and PIN extras that registerBus reads, with no account selected
        presenter.userManager.setIntent(new Intent()
                .putExtra(TextDrawable$2.split(")x?{", -4, 47), "anna")
                .putExtra(DebouncingOnClickListener$1.endsWith(5, 119, "u+7"), "123456"));
        // registerBus signs in from the intent extras, so no PIN is typed here.
        presenter.registerBus();

        LoginPresenter.AccountLockedEvent locked = ui.await(LoginPresenter.AccountLockedEvent.class);
        assertFalse(locked.canLogin);
        assertFalse(presenter.session.loggedIn);
    }

    @Test
    public void anAccountThatIsNotReadyIsStoppedBeforeThePin() throws Exception {
        LoginRun.lockUser(LoginRun.addUser("Anna", "123456", false));
        // The last argument is true for Bob, so selecting him posts PasswordRequiredEvent instead
        // of UserSelectedEvent.
        LoginRun.addUser("Bob", "654321", true);
        openSignIn();
        LoginPresenter.AccountListEvent list = ui.await(LoginPresenter.AccountListEvent.class);

        list.getAccounts().get(0).postClick(0);
        assertFalse(ui.await(LoginPresenter.AccountLockedEvent.class).canLogin);

        list.getAccounts().get(1).postClick(1);
        assertTrue(ui.await(LoginPresenter.PasswordRequiredEvent.class).passwordRequired);
        assertNull(ui.find(LoginPresenter.UserSelectedEvent.class));
    }

    @Test
    public void aMerchantLockedIntentPostsTheLockedMerchantEvent() throws Throwable {
        LoginRun.addUser("Anna", "123456", false);
        LoginActivity login = LoginRun.loginActivity();
        // the extras that MainActivity.onFlowState hands over (settings.DrawerTest)
        login.handleLaunchIntent(new Intent().putExtra(Constants$1.valueOf(46, ""), true)
                .putExtra(ButterKnife$1.concat("", 48), ErrorCode.MERCHANT_LOCKED.getValue()));
        // Idling the looper runs the launch intent in SignInFragment; fail() makes the test fail
        // if that returns normally.
        try {
            ShadowLooper.idleMainLooper();
            fail();
        } catch (StackOverflowError e) {
            // SignInFragment refuses; its presenter is driven below
        }
        // The merchant-locked state is then seen through a presenter opened directly.
        openSignIn();
        ui.await(LoginPresenter.MerchantLockedEvent.class);
    }

    /**
     * The token the mock issues is joined, and SessionToken split, under the same hidden
     * separator; the session that SessionService saves is the one the SDK then reads.
     */
    @Test
    public void theSavedSessionIsReadBackUntilLogout() throws Exception {
        LoginRun.addUser("Anna", "123456", false);
        openSignIn();
        typePin("123456");
        ui.await(LoginPresenter.EulaRequiredEvent.class);

        // The saved session expires one hour after issue, so only the test's own run time
        // separates the remaining time from 60 minutes.
        long left = Session.getCurrent().remainingMillis();
        assertTrue(left > TimeUnit.MINUTES.toMillis(59) && left <= TimeUnit.HOURS.toMillis(1));
        // This must not throw while the session is saved.
        SdkManager.ensureLoggedIn();

        // After logout the SDK reports NOT_LOGGED_IN.
        new SessionService().logout();
        try {
            SdkManager.ensureLoggedIn();
            fail();
        } catch (SdkException e) {
            assertEquals(SdkException.ResultCode.NOT_LOGGED_IN, e.getCode());
        }
    }

    /** A token's parts are base64url, whose alphabet has - and _ where base64 has + and /. */
    @Test
    public void aTokenWhosePayloadHasUrlSafeCharactersIsRead() {
        // Three '?' bytes (0x3F each) encode in base64 as Pz8/ and in base64url as Pz8_, which is
        // where a '_' can come from. isValid then shows that SessionToken reads such a part.
        SessionToken token = new SessionToken(MerchantAuthMock.createTokens("???", null).accessToken);

        assertTrue(token.getToken().contains("_"));
        assertTrue(token.isValid());
    }
}
