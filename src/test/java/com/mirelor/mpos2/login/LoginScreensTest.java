/*
 * Drives the login and onboarding screens under Robolectric, each test showing one screen, acting
 * on its widgets and checking the result. Screens run either in the HostActivity from
 * LoginRun.start(), through show(), or in a LoginActivity from LoginRun.loginActivity(). Work that
 * goes through presenters is awaited with ui.await on events posted to the uiBus. Outcomes are
 * read from the latest dialog, the current fragment in frame_container, the next started activity,
 * or the service mocks in ServiceRegistry. setUp must run its steps in order, because start()
 * clears the registry, preferences, settings and session that the later steps write.
 */
package com.mirelor.mpos2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.api.client.mock.TerminalActivationMock;
import app.api.client.mock.TermsMock;
import app.api.client.mock.WelteRelMock;
import app.client.core.model.StartFragment;
import app.core.model.ComponentProvider;
import app.api.local.LocalServer;
import app.core.model.ConfigPresenter;
import app.core.model.ForgotPasswordPresenter;
import app.core.model.LoginPresenter;
import app.core.model.MerchantRegistrationPresenter;
import app.core.model.PinSetupFragment;
import app.core.model.UnsupportedVersionFragment;
import app.core.model.UpdateController;
import app.core.ui.ErrorCode;
import app.model.onboarding.AppInfoRequest;
import app.terminal.ActivationRequest;
import app.terminal.DeviceInfo;
import app.terminal.TerminalService;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.Loop;
import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.WelcomeActivity;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login screens hosted as LoginActivity would show them (it refuses its own start).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * Host of the screens that show() navigates to, rebuilt in every setUp.
     */
    HostActivity host;
    EventBus uiBus;
    LoginRun.Events ui;
    /**
     * Set only by tests that run a LocalServer, so that tearDown can stop it.
     */
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Comes first, because it resets the static state that the next two calls fill in.
        host = LoginRun.start();
        LoginRun.activatedTerminal();
        // Version 1.0 is the EULA version that the acceptance test expects the terms service to
        // record.
        LoginRun.settings("1.0");
        uiBus = new UpdateController().uiBus;
        // Records every event posted to the uiBus from this point on; await and count both read
        // this record.
        ui = LoginRun.Events.on(uiBus);
    }

    @After
    public void tearDown() {
        // Null in every test that starts no server.
        if (server != null) {
            server.stop();
        }
    }

    <T extends Fragment> T show(T fragment) {
        // Navigates without the flag that navigateTo takes as its second argument. The cast fails
        // for a fragment that is not a BaseScreenFragment. Idling the looper runs the fragment
        // transaction, so the caller gets a fragment with a view.
        host.navigateTo((app.core.ui.BaseScreenFragment) fragment, false);
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    Fragment current() {
        return host.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Reads a text view from the latest dialog; this throws if no dialog has been shown.
     */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void forgotPasswordSendsItsRequestAndReportsAnUnknownEmail() throws Exception {
        server = new LocalServer();
        server.start(0);
        List<String> mails = new ArrayList<>();
        // Collects the address of each mail the onboarding server sends.
        server.getOnboarding().setMailListener((email, key) -> mails.add(email));
        // Registers the account first, so that its address is known to the forgot-password
        // request.
        server.getOnboarding().signUp(new AppInfoRequest("owner@shop.example", "en", "shop"));
        // Clears any mail the sign-up sent, so the list counts only reset mails.
        mails.clear();
        // Points the SDK's requests at the local server.
        SdkManager.getConfig().interceptedUrl = server.getUrl();

        // Reaches the forgot-password screen through the link on the sign-up password screen, not
        // by showing it directly.
        show(new SignUpPasswordFragment()).requireView().findViewById(R.id.forgot_password).performClick();
        ShadowLooper.idleMainLooper();
        ForgotPasswordFragment screen = (ForgotPasswordFragment) current();
        screen.mEditEmail.setText("owner@shop.example");
        assertTrue(screen.btn_sendLink.isEnabled());
        screen.btn_sendLink.performClick();
        ui.await(ForgotPasswordPresenter.ForgotPasswordSuccessEvent.class);
        // Exactly one mail, to the address that was entered.
        assertEquals(List.of("owner@shop.example"), mails);
        assertEquals(host.getString(R.string.check_email_popup_title), dialogText(R.id.popup_header));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.base_primary_button).isShown());

        // An address that never signed up gets the generic error header, and no mail goes out, so
        // the count stays at 1.
        screen.mEditEmail.setText("nobody@shop.example");
        screen.btn_sendLink.performClick();
        ui.await(ForgotPasswordPresenter.ForgotPasswordErrorEvent.class);
        assertEquals(host.getString(R.string.provisioning_other_error_header), dialogText(R.id.popup_header));
        assertEquals(1, mails.size());
    }

    @Test
    public void acceptingTheNewEulaIsRecordedAndOpensTheMainScreen() throws Throwable {
        // A LoginActivity whose own onCreate start check is skipped, so the screen can be placed
        // in it by hand.
        LoginActivity login = LoginRun.loginActivity();
        NewEULAFragment screen = new NewEULAFragment();
        login.navigateTo(screen, false);
        ShadowLooper.idleMainLooper();

        screen.m_PrimaryButton.performClick();
        ui.await(UpdateController.UpdateSuccessEvent.class);
        TermsMock terms = (TermsMock) ServiceRegistry.getTermsService();
        assertEquals("1.0", terms.accepted.termsConditionsVersion);
        // 4 is the value that LoginRun.activatedTerminal writes for the merchant.
        assertEquals(4, terms.accepted.merchantId.getValue().intValue());
        // getNextStartedActivity also consumes the intent, so a second call would not see it.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewPinHandsOverToTheMainScreen() throws Throwable {
        // Creates the user and returns the id under which WelteRelMock stores it; that id picks
        // the user below.
        int id = LoginRun.addUser("Anna", "123456", false);
        LoginActivity login = LoginRun.loginActivity();
        PinSetupFragment screen = new PinSetupFragment();
        // Injected before navigating, so that its state object exists for setCurrentUser.
        ComponentProvider.getComponent().inject(screen);
        screen.state.setCurrentUser(((WelteRelMock) ServiceRegistry.getPaymentProcessorCredentialService()).users.get(id));
        login.navigateTo(screen, false);
        ShadowLooper.idleMainLooper();

        // The same PIN is set twice, with the looper idled between, so each entry is handled
        // before the next one arrives.
        screen.hiddenPinHolder.setText("654321");
        ShadowLooper.idleMainLooper();
        screen.hiddenPinHolder.setText("654321");
        // Waits until an activity start is queued; peek leaves the intent in place for the read on
        // the next line.
        Loop.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSignInsDialogOpensSignUp() throws Throwable {
        LoginActivity login = LoginRun.loginActivity();
        // The not-activated code should raise a dialog whose primary button leads to sign-up.
        login.onFlowState(ErrorCode.TERMINAL_NOT_ACTIVATED);
        View signUp = ShadowDialog.getLatestDialog().findViewById(R.id.base_primary_button);
        assertTrue(signUp.isShown());

        signUp.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(login.getCurrentFragment() instanceof SignUpFragment);
    }

    @Test
    public void theStartScreenShows() throws Throwable {
        LoginActivity login = LoginRun.loginActivity();
        // Resetting to start should leave a StartFragment current and on screen.
        login.resetToStart();
        ShadowLooper.idleMainLooper();
        assertTrue(login.getCurrentFragment() instanceof StartFragment);
        assertTrue(login.getCurrentFragment().requireView().isShown());
    }

    @Test
    public void theTermsReadFromTheWelcomeScreenCloseOnAgree() {
        // WelcomeActivity is built on its own, outside the shared host.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.readTac();
        ShadowLooper.idleMainLooper();
        EULAWelcomeFragment terms = (EULAWelcomeFragment) welcome.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        assertEquals(host.getString(R.string.merchant_agreement), terms.m_toolbarTitle.getText().toString());

        terms.m_PrimaryButton.performClick();
        ShadowLooper.idleMainLooper();
        // Agreeing removes the terms screen, leaving the container empty.
        assertNull(welcome.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    @Test
    public void signUpAssignsTheTerminalThenActivatesItWithThePassword() throws Exception {
        SignUpFragment signUp = show(new SignUpFragment());
        signUp.m_Login.setText("owner");
        // Submitting a login moves to the password screen once ImageReadyEvent is posted.
        signUp.m_PrimaryButton.performClick();
        ui.await(MerchantRegistrationPresenter.ImageReadyEvent.class);
        SignUpPasswordFragment password = (SignUpPasswordFragment) current();

        // An empty password is refused on the field, and registration is not started again, so the
        // started event is still counted once.
        password.m_PrimaryButton.performClick();
        assertEquals(host.getString(R.string.sign_in_enter_password), password.m_Password.getError().toString());
        assertEquals(1, count(MerchantRegistrationPresenter.RegistrationStartedEvent.class));

        password.m_Password.setText("secret");
        password.m_PrimaryButton.performClick();
        ui.await(MerchantRegistrationPresenter.RegistrationCompletedEvent.class);
        assertEquals("owner", password.presenter.merchantState.getCurrentUser().login);
        assertEquals(4, password.presenter.merchantState.getCurrentUser().merchantId.getValue().intValue());
        // The TerminalActivationMock returned as the report service stores each activation
        // password under its login.
        assertEquals("secret", ((TerminalActivationMock) ServiceRegistry.getReportService()).passwords.get("owner"));
    }

    /**
     * Counts every recorded event that is an instance of the type, subclasses included.
     */
    int count(Class<?> type) {
        int n = 0;
        for (Object event : ui.posted) {
            n += type.isInstance(event) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void forgotPinValidatesTheMerchantAndRefusesAWrongPassword() throws Exception {
        // Builds a terminal activated for the merchant owner with password secret, and a user,
        // then signs in. The ContinueLoginEvent must arrive before proceedToLoginOrSetup.
        TerminalService terminal = new TerminalService();
        terminal.assignTerminal(new DeviceInfo("owner"));
        terminal.activateTerminal(new ActivationRequest("secret", "1.0"));
        LoginRun.addUser("Anna", "123456", false);
        LoginPresenter signIn = new LoginPresenter();
        signIn.registerBus();
        ui.await(LoginPresenter.ContinueLoginEvent.class);
        signIn.proceedToLoginOrSetup();
        ui.await(LoginPresenter.LoginSuccessEvent.class);

        ValidateMerchantFragment screen = show(ValidateMerchantFragment.newInstance());
        screen.m_AccountNumber.setText("owner");
        screen.m_PrimaryButton.performClick();
        ui.await(ConfigPresenter.EnterPasswordEvent.class);
        // Takes the host through a pause, stop and restart cycle, then checks that the password
        // field revealed by EnterPasswordEvent is still visible.
        LoginRun.hosted.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.m_PasswordLayout.getVisibility());

        // A wrong password gets the invalid-credentials dialog and leaves the screen in place for
        // another try.
        screen.m_Password.setText("secret1");
        screen.m_PrimaryButton.performClick();
        ui.await(ConfigPresenter.InvalidCredentialsEvent.class);
        assertEquals(host.getString(R.string.invalid_credentials_header), dialogText(R.id.popup_header));

        screen.m_Password.setText("secret");
        screen.m_PrimaryButton.performClick();
        ui.await(ConfigPresenter.NextFragmentEvent.class);
        // The accepted password is kept in the presenter's state, and the flow moves on to PIN
        // setup.
        assertEquals("secret", screen.presenter.state.password);
        assertTrue(current() instanceof PinSetupFragment);
    }

    @Test
    public void aLockedMerchantCanCallSupport() {
        MerchantLockedFragment screen = show(new MerchantLockedFragment());
        assertEquals(host.getString(R.string.your_merchant_account_is_suspended), screen.m_errorTitle.getText().toString());

        screen.m_PrimaryButton.performClick();
        // The dial intent is read from the application's shadow.
        Intent dial = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void anUnsupportedVersionOnlyLetsTheAppClose() {
        UnsupportedVersionFragment screen = show(new UnsupportedVersionFragment());
        assertEquals(host.getString(R.string.unsupported_header), screen.m_toolbarTitle.getText().toString());

        // The screen is ready and the host is already finishing, with no click needed.
        assertTrue(screen.isReady());
        assertTrue(host.isFinishing());
    }

    @Test
    public void thankYouUpdatedSaysTheUpdateSucceeded() {
        ThankYouUpdatedFragment screen = show(new ThankYouUpdatedFragment());
        // Checks the body text of the card.
        assertEquals(host.getString(R.string.update_success_text), screen.m_CardviewText.getText().toString());
    }
}
