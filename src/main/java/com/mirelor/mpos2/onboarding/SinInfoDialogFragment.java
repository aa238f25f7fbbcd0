/*
 * A full-screen fragment that shows information about the social insurance number under a toolbar
 * title, with a Call Now button. Tapping the button builds an Intent whose action comes from a_2.a
 * and whose data is the URI in the support_phone_number_call string, then starts it. Each resume
 * logs a screen view through the application's event logger.
 */
package com.mirelor.mpos2.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import c.a.a.a_2;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

public class SinInfoDialogFragment  extends BaseFullScreenFragment
{
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.base_primary_button)
    public Button   mBtnCallNow;

    public Unbinder    unbinder;

    public static SinInfoDialogFragment newInstance()
    {
        return new SinInfoDialogFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.dialog_fragment_sin_info,
                container, false);
        // Binding must come before setting the title and button label, which use the bound fields.
        unbinder = ButterKnife.bind(this, v);
        toolbarTitle.setText(R.string.social_insurance_number);
        setCallButtonText();
        return v;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbind clears both bound fields, so they must not be used after the view is destroyed.
        unbinder.unbind();
    }

    public final void setCallButtonText()
    {
        mBtnCallNow.setText(R.string.call_now);
    }

    @OnClick(R.id.base_primary_button)
    public void onBtnCallNow()
    {
        // The action string is built at run time and the data URI is parsed from a string
        // resource. Whichever activity handles that intent is started.
        final Intent intent =
                new Intent(a_2.a("", 56, 4));
        intent.setData(Uri.parse(getString(R.string.support_phone_number_call)));
        startActivity(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MposApplication.appComponent.getEventLogger()
                .logScreen(TextDrawable$2.split("", 226, 110));
    }
}
