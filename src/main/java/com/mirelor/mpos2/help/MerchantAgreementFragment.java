/*
 * Binds and shows the agreement layout, injects its dependencies and sets the activity title each
 * time the fragment starts.
 */
package com.mirelor.mpos2.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;
import app.di.help.HelpComponentHolder;

import com.samsung.android.spaytouch.R;

/**
 * The merchant agreement, opened from the drawer. The activity toolbar carries the title, so the
 * screen's own header stays hidden.
 */
public class MerchantAgreementFragment extends BaseScreenFragment {
    @BindView(R.id.toolbarTop)
    public View m_Header;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_merchant_agreement, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection follows binding, as in the other help screens.
        HelpComponentHolder.getComponent().injectMerchantAgreement(this);
        m_Header.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onFlowStart runs before the title is set, so the title reflects this screen.
        requireFlowActivity().onFlowStart();
        requireFlowActivity().setTitleRes(R.string.merchant_agreement);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bound in onCreateView.
        unbinder.unbind();
    }
}
