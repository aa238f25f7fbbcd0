/*
 * Hosts the help and merchant-agreement screens in HostActivity with a HelpComponentHolder after a
 * local sign-in, prints each view tree and checks the title each screen sets on the activity. The
 * help test also clicks the email button and expects an ACTION_SENDTO intent whose mailto address
 * comes from the same string resource the screen displays. The agreement test expects its header
 * to be hidden.
 */
package com.mirelor.mpos2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.di.help.HelpComponentHolder;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.ScreenDump;
import com.mirelor.mpos2.help.HelpFragment;
import com.mirelor.mpos2.help.MerchantAgreementFragment;
import com.samsung.android.spaytouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpIsShownAndCallsAndMailsSupport() {
        Screens.signIn();
        HelpFragment help = new HelpFragment();
        HostActivity activity = Screens.host(new HelpComponentHolder(), help);
        // Prints the view tree to standard output; nothing asserts on it.
        System.out.println(ScreenDump.of(help.requireView()));
        assertEquals(R.string.drawer_item_help, activity.titleRes);
        assertEquals(help.getString(R.string.ui_help_email_address), help.emailTextView.getText().toString());
        help.requireView().findViewById(R.id.email_button).performClick();
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data string is the shown address prefixed with mailto, so the displayed and mailed
        // addresses cannot differ.
        assertEquals("mailto:" + help.getString(R.string.ui_help_email_address), mail.getDataString());
    }

    @Test
    public void theMerchantAgreementIsShown() {
        Screens.signIn();
        MerchantAgreementFragment agreement = new MerchantAgreementFragment();
        HostActivity activity = Screens.host(new HelpComponentHolder(), agreement);
        System.out.println(ScreenDump.of(agreement.requireView()));
        assertTrue(agreement.requireView().isShown());
        assertEquals(R.string.merchant_agreement, activity.titleRes);
        assertEquals(View.GONE, agreement.m_Header.getVisibility());
    }
}
