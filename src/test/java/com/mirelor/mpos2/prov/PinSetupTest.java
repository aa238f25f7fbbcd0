package com.mirelor.mpos2.prov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import app.core.model.ComponentProvider;
import app.core.model.PinSetupFragment;
import app.core.ui.PinBasePresenter;
import app.model.MerchantId;
import app.model.WelteRel;
import app.model.WelteRelId;


import com.mirelor.mpos2.HostActivity;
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

    @Before
    public void setUp() {
        SplashState.sdkReady();
        HostActivity.flow = new ComponentProvider();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        screen = new PinSetupFragment();
        ComponentProvider.getComponent().inject(screen);
        WelteRel user = new WelteRel();
        user.ID = new WelteRelId(7);
        user.merchantId = new MerchantId(3);
        user.login = "clerk";
        user.forceChangePassword = false;
        screen.state.setCurrentUser(user);
        activity.navigateTo(screen, false);
        ShadowLooper.idleMainLooper();
    }

    private void type(String pin) {
        screen.hiddenPinHolder.setText(pin);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newPinIsAskedTwiceAndSent() {
        type("123456");
        assertEquals(PinBasePresenter.PinStep.CONFIRM_PIN, ((PinBasePresenter) screen.presenter).step);
        type("123456");

        assertEquals("123456", ((PinBasePresenter) screen.presenter).newPin);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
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
