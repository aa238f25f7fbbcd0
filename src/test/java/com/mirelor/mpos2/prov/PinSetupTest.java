package com.mirelor.mpos2.prov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import app.core.model.ComponentProvider;
import app.core.model.PinSetupFragment;
import app.core.ui.PinBasePresenter;
import app.api.client.ServiceRegistry;
import app.api.client.mock.WelteRelMock;
import app.di.DialogFactory;
import app.model.WelteRel;
import app.settings.AppSettings;
import app.welterel.service.WelteRelDetails;
import app.welterel.service.WelteRelService;


import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.login.ProvisionBeeFragment;
import com.samsung.android.spaytouch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PinSetupTest {
    private PinSetupFragment screen;
    private HostActivity activity;
    private WelteRel user;

    @Before
    public void setUp() throws Exception {
        SplashState.sdkReady();
        HostActivity.flow = new ComponentProvider();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        screen = new PinSetupFragment();
        ComponentProvider.getComponent().inject(screen);
        // what sign-up and user management leave: the terminal's ids and a user of the merchant
        AppSettings.getInstance().setCurrencyPrecision(7);
        AppSettings.getInstance().setSessionLimit(3);
        DialogFactory.setSetupDone(false);
        WelteRelDetails details = new WelteRelDetails();
        details.name = "Clerk";
        details.login = "clerk";
        details.password = "111111";
        details.locked = false;
        details.forceChangePassword = false;
        details.resetPassword = false;
        details.isDeleted = false;
        WelteRelMock users = (WelteRelMock) ServiceRegistry.getPaymentProcessorCredentialService();
        users.users.clear();
        int id = new WelteRelService().createUser(details).getData().getPayload().getValue();
        user = users.users.get(id);
        screen.state.setCurrentUser(user);
        activity.navigateTo(screen, false);
        ShadowLooper.idleMainLooper();
    }

    private void type(String pin) {
        screen.hiddenPinHolder.setText(pin);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newPinIsAskedTwiceSentAndSignsIn() throws Exception {
        type("123456");
        assertEquals(PinBasePresenter.PinStep.CONFIRM_PIN, ((PinBasePresenter) screen.presenter).step);
        type("123456");

        assertEquals("123456", ((PinBasePresenter) screen.presenter).newPin);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the server keeps the new PIN, the user signs in with it, and a terminal not set up yet
        // goes on to the card applet's setup
        for (int round = 0; round < 2000 && !(current() instanceof ProvisionBeeFragment); round++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(current() instanceof ProvisionBeeFragment);
        assertEquals("123456", user.password);
    }

    @Test
    public void differentConfirmationAsksForTheNewPinAgain() {
        type("123456");
        type("654321");

        assertEquals(PinBasePresenter.PinStep.NEW_PIN, ((PinBasePresenter) screen.presenter).step);
        assertEquals(screen.getString(R.string.reset_pin_different_pin_header),
                screen.tv_pinEntryErrorMessage.getText().toString());
        assertTrue(current() instanceof PinSetupFragment);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
