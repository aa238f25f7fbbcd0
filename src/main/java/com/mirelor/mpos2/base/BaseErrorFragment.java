/*
 * Base for full-screen error screens. onCreateView injects dependencies, inflates
 * fragment_base_error and binds the five views with Butter Knife. It then calls initViews and
 * initContent, so subclasses can use the bound views in both hooks. The unbinder kept from binding
 * is released in onDestroyView.
 */
package com.mirelor.mpos2.base;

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

import app.core.model.AppState;
import app.core.model.ComponentProvider;
import app.core.ui.BaseScreenFragment;

import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

/**
 * Full screen error with a title, a body and two buttons. Subclasses fill the views in
 * initViews and initContent; the secondary button closes the app.
 */
public abstract class BaseErrorFragment extends BaseScreenFragment {
    @Inject
    public AppState presenter;

    @BindView(R.id.toolbar_title)
    public TextView m_toolbarTitle;

    @BindView(R.id.base_error_title)
    public TextView m_errorTitle;

    @BindView(R.id.base_error_body)
    public TextView m_errorBody;

    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;

    @BindView(R.id.base_secondary_button)
    public Button m_SecondaryButton;

    public Unbinder unbinder;

    public abstract void initViews();

    public abstract void initContent();

    @OnClick(R.id.base_secondary_button)
    public void onCloseButtonClick() {
        // Only the secondary button gets a handler here; the primary button is left to subclasses.
        requireFlowActivity().exitApp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation, so presenter is set when the subclass hooks run.
        ComponentProvider.getComponent().injectErrorFragment(this);
        View view = inflater.inflate(R.layout.fragment_base_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Both hooks run on each view creation, including a return from the back stack, so they
        // must be safe to repeat.
        initContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields become null here, so subclasses cannot use them after onDestroyView.
        unbinder.unbind();
    }
}
