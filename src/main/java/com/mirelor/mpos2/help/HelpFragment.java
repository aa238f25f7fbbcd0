/*
 * Shows support contacts and opens them on request: e-mail and the user guide go out as intents,
 * and calling is delegated to DialogFactory. Both intents pass through startSupportActivity, which
 * logs instead of crashing when no app can handle them. The views are bound and filled in
 * onCreateView, and the activity title is set each time the fragment starts.
 */
package com.mirelor.mpos2.help;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;
import app.di.DialogFactory;
import app.di.help.HelpComponentHolder;
import app.log.AppLog;

import com.samsung.android.spaytouch.R;

/**
 * Ways to reach support: the user guide, e-mail and phone.
 */
public class HelpFragment extends BaseScreenFragment {
    @BindView(R.id.help_user_guide)
    public TextView userGuideTextView;

    @BindView(R.id.help_email)
    public TextView emailTextView;

    @BindView(R.id.help_call)
    public TextView callTextView;

    public Unbinder unbinder;

    @OnClick(R.id.email_button)
    public void onClickEmail() {
        // The mailto address is the text shown on screen, which onCreateView sets from a string
        // resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailTextView.getText()));
        startSupportActivity(intent);
    }

    @OnClick(R.id.faq_button)
    public void onClickFAQ() {
        // The guide's address comes from a string resource, not from the displayed text.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ui_help_user_guide_url)));
        startSupportActivity(intent);
    }

    @OnClick(R.id.call_now_button)
    public void onClickCallNow() {
        DialogFactory.callSupport(requireContext());
    }

    public final void startSupportActivity(Intent intent) {
        // With no app able to handle the intent, ActivityNotFoundException is logged and the
        // screen stays as it is.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.logError(HelpFragment.class, e.getMessage(), e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding, so the bound views already exist when it happens.
        HelpComponentHolder.getComponent().injectHelp(this);

        emailTextView.setText(R.string.ui_help_email_address);
        callTextView.setText(R.string.help_number);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onFlowStart runs before the title is set.
        requireFlowActivity().onFlowStart();
        requireFlowActivity().setTitleRes(R.string.drawer_item_help);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
