/*
 * Tests the change-PIN screen against the mock merchant server. Setup signs a user in locally and
 * at the server with PIN 123456, hosts ChangePinFragment in HostActivity and keeps its presenter.
 * Each test puts a whole PIN into the hidden holder, then waits with Screens.await until the
 * presenter's step or retry flag changes, and checks the header, error text, toast or dialog. The
 * steps run OLD_PIN, NEW_PIN, CONFIRM_PIN; a wrong old PIN keeps the presenter at OLD_PIN, and a
 * mismatched confirmation returns it to NEW_PIN.
 */
package com.mirelor.mpos2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.api.client.ServiceRegistry;
import app.api.client.mock.MerchantAuthMock;
import app.core.ui.PinBasePresenter.PinStep;
import app.model.WelteRel;
import app.request.session.LoginCredentials;
import app.user.pin.ChangePinFragment;
import app.user.pin.ChangePinPresenter;
import app.user.pin.ComponentHolder;

import com.samsung.android.spaytouch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    private ChangePinFragment screen;
    private ChangePinPresenter presenter;
    private WelteRel user;

    @Before
    public void openTheScreen() throws Exception {
        user = Screens.signIn();
        // The server-side PIN must equal the one the tests type as the old PIN.
        Screens.signInAtServer(user, "123456");
        screen = new ChangePinFragment();
        Screens.host(new ComponentHolder(), screen);
        // The cast relies on the fragment having built its presenter while it was hosted.
        presenter = (ChangePinPresenter) screen.presenter;
    }

    private void type(String pin) {
        // Sets the whole PIN at once; the presenter reacts asynchronously, which is why each call
        // is followed by an await.
        screen.hiddenPinHolder.setText(pin);
    }

    @Test
    public void theOldPinIsCheckedThenTheNewPinIsConfirmedAndSent() throws Exception {
        assertEquals(screen.getString(R.string.old_pin), screen.m_Header.getText().toString());

        type("123456");
        Screens.await(() -> presenter.step == PinStep.NEW_PIN);
        assertEquals(screen.getString(R.string.enter_pin), screen.m_Header.getText().toString());

        type("654321");
        Screens.await(() -> presenter.step == PinStep.CONFIRM_PIN);
        assertEquals(screen.getString(R.string.confirm_pin), screen.m_Header.getText().toString());

        type("654321");
        // The latest dialog can be null or hidden until the change completes, so all three
        // conditions are polled together.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog()).contains(screen.getString(R.string.change_pin_success_header)));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.base_primary_button).isShown());
        // The mock server now holds the new PIN, and a login with the old one must fail.
        assertEquals("654321", MerchantAuthMock.findUser(user.login).password);
        assertFalse(ServiceRegistry.getSessionService()
                .Login("1", new LoginCredentials(user.login, "123456").toRequest()).execute().isSuccessful());
    }

    @Test
    public void aWrongOldPinIsRefused() throws Exception {
        type("111111");
        // retryPending clears once the check of the old PIN has returned.
        Screens.await(() -> !presenter.retryPending);
        assertEquals(PinStep.OLD_PIN, presenter.step);
        // The entered PIN is cleared, so entry starts again from empty.
        assertEquals("", presenter.pin);
        assertEquals(screen.getString(R.string.reset_pin_invalid_old_pin_header), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.old_pin), screen.m_Header.getText().toString());
    }

    @Test
    public void aNewPinThatIsNotConfirmedIsEnteredAgain() throws Exception {
        type("123456");
        Screens.await(() -> presenter.step == PinStep.NEW_PIN);
        type("654321");
        Screens.await(() -> presenter.step == PinStep.CONFIRM_PIN);
        type("999999");
        // A confirmation that differs sends the flow back to NEW_PIN, not to OLD_PIN.
        Screens.await(() -> presenter.step == PinStep.NEW_PIN);
        assertEquals(screen.getString(R.string.reset_pin_different_pin_header),
                screen.tv_pinEntryErrorMessage.getText().toString());
    }

    /**
     * Flattens the dialog's whole view tree to text so that contains can search every label at
     * once.
     */
    static String text(Dialog dialog) {
        return com.mirelor.mpos2.ScreenDump.of(dialog.getWindow().getDecorView());
    }
}
