/*
 * Shows the success screen once provisioning or an update has finished. onCreateView inflates and
 * binds the views, injects the shared AppState, and picks the header text from its requiredAction.
 * onViewCreated then sets up the toolbar, the primary button and, for an update, the body text.
 * The Continue button resets the shared state and navigates to the sign-in screen, while isReady
 * pops the back stack and reports ready.
 */
package com.mirelor.mpos2.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.di.Readiness;
import app.core.model.AppState;
import app.core.model.ComponentProvider;
import app.core.ui.BaseScreenFragment;

import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

/**
 * Activated when mPOS has been successfully provisioned
 */

public class ProvisionedFragment extends BaseScreenFragment implements Readiness {

    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;

    @BindView(R.id.toolbar_back_button)
    public ImageView m_BackButton;

    @BindView(R.id.toolbar_title)
    public TextView m_Title;

    @BindView(R.id.provisioned_body)
    public TextView m_Body;

    @BindView(R.id.provisioned_header)
    public TextView m_Header;

    public Unbinder unbinder;

    @Inject
    public AppState provisioningState;

    public int titleResId;

    @OnClick(R.id.base_primary_button)
    public void OnDoneClicked() {
        // The shared state is reset before navigation, so this screen reads requiredAction only
        // while it is being set up.
        provisioningState.reset();
        requireFlowActivity().navigateTo(new SignInFragment(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_provisioned, container, false);
        // Binding must happen before any use of the m_ view fields; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);

        // Injection fills provisioningState, which the title choice below and setupContent both
        // read, so it has to stay ahead of them.
        ComponentProvider.getComponent().inject(this);

        measureDimension(R.dimen.cardview_toolbar_height);
        // Only UPDATE selects the update title; every other action, including null, gets the
        // provisioning title.
        titleResId = provisioningState.requiredAction != AppState.RequiredAction.UPDATE ? R.string.provisioning_success_title : R.string.update_success_title;
        m_Header.setText(getString(titleResId));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean isReady() {
        // Besides answering true, this check pops the back stack, so calling it also changes
        // navigation.
        requireFlowActivity().popBackStack();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
    }

    public final void setupContent() {
        showPrimaryButton();
        setupToolbar();
        // For any action other than UPDATE the body keeps the text defined in the layout.
        if (provisioningState.requiredAction == AppState.RequiredAction.UPDATE) {
            m_Body.setText(R.string.update_success_text);
        }
    }

    public final void setupToolbar() {
        m_BackButton.setVisibility(View.GONE);
        m_Title.setText(R.string.payment_acceptance_setup_header);
    }

    public void showPrimaryButton() {
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.continue_button);
    }
}
