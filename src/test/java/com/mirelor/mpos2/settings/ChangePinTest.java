package com.mirelor.mpos2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.core.ui.PinBasePresenter.PinStep;
import app.model.WelteRel;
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

import session.Session;
import session.SessionToken;

@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    private ChangePinFragment screen;
    private ChangePinPresenter presenter;

    @Before
    public void openTheScreen() throws Exception {
        WelteRel user = Screens.signIn();
        Screens.signInAtServer(user, "123456");
        screen = new ChangePinFragment();
        Screens.host(new ComponentHolder(), screen);
        presenter = (ChangePinPresenter) screen.presenter;
    }

    private void type(String pin) {
        screen.hiddenPinHolder.setText(pin);
    }

    /**
     * The mock server's answer to a right PIN carries a token that SessionToken splits by a hidden
     * separator, so this begins with the session already elevated, as SessionService lets it pass.
     */
    @Test
    public void theOldPinIsCheckedThenTheNewPinIsConfirmedAndSent() throws Exception {
        Session.push(new SessionToken(""));
        assertEquals(screen.getString(R.string.old_pin), screen.m_Header.getText().toString());

        type("123456");
        Screens.await(() -> presenter.step == PinStep.NEW_PIN);
        assertEquals(screen.getString(R.string.enter_pin), screen.m_Header.getText().toString());

        type("654321");
        Screens.await(() -> presenter.step == PinStep.CONFIRM_PIN);
        assertEquals(screen.getString(R.string.confirm_pin), screen.m_Header.getText().toString());

        type("654321");
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog()).contains(screen.getString(R.string.change_pin_success_header)));
    }

    @Test
    public void aWrongOldPinIsRefused() throws Exception {
        type("111111");
        Screens.await(() -> !presenter.retryPending);
        assertEquals(PinStep.OLD_PIN, presenter.step);
        assertEquals("", presenter.pin);
        assertEquals(screen.getString(R.string.reset_pin_invalid_old_pin_header), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.old_pin), screen.m_Header.getText().toString());
    }

    @Test
    public void aNewPinThatIsNotConfirmedIsEnteredAgain() throws Exception {
        Session.push(new SessionToken(""));
        type("123456");
        Screens.await(() -> presenter.step == PinStep.NEW_PIN);
        type("654321");
        Screens.await(() -> presenter.step == PinStep.CONFIRM_PIN);
        type("999999");
        Screens.await(() -> presenter.step == PinStep.NEW_PIN);
        assertEquals(screen.getString(R.string.reset_pin_different_pin_header),
                screen.tv_pinEntryErrorMessage.getText().toString());
    }

    static String text(Dialog dialog) {
        return com.mirelor.mpos2.ScreenDump.of(dialog.getWindow().getDecorView());
    }
}
