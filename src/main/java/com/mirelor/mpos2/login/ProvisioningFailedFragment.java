/*
 * Shows the failure screen after provisioning fails, reusing the provisioned layout with an error
 * icon. After binding and injection in onCreateView, onViewCreated hides the back button, shows
 * Try again and Do it later buttons, and fills the header and body from the shared AppState's
 * error type. NFC and network errors keep both buttons. Any other error also shows the failure
 * code and message and turns the primary button into a call-support button. Try again navigates to
 * ProvisionBeeFragment; Do it later pops the back stack.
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
import butterknife.ButterKnife$1;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.core.model.AppState;
import app.core.model.ComponentProvider;
import app.core.ui.BaseScreenFragment;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

public class ProvisioningFailedFragment extends BaseScreenFragment {

    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;

    @BindView(R.id.base_secondary_button)
    public Button m_SecondaryButton;

    @BindView(R.id.toolbar_back_button)
    public ImageView m_BackButton;

    @BindView(R.id.toolbar_title)
    public TextView m_Title;

    @BindView(R.id.provisioned_body)
    public TextView m_Body;

    @BindView(R.id.provisioned_header)
    public TextView m_Header;

    @BindView(R.id.provisioned_cplc)
    public TextView m_Cplc;

    @BindView(R.id.provisioned_error)
    public TextView m_Error;

    @BindView(R.id.provisioned_image)
    public ImageView m_Image;

    public Unbinder unbinder;

    @Inject
    public AppState provisioningState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_provisioned, container, false);
        unbinder = ButterKnife.bind(this, root);

        // showErrorState reads provisioningState during onViewCreated, so injection must happen
        // here, before the view is created.
        ComponentProvider.getComponent().inject(this);

        measureDimension(R.dimen.cardview_toolbar_height);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    public final void setupView() {
        m_BackButton.setVisibility(View.GONE);
        m_Image.setImageResource(R.drawable.top_icon_x);
        // Order matters: showErrorButtons installs the Try again listener first, and
        // showErrorState may replace it through showCallButton. Swapping these calls would
        // overwrite the call button with Try again.
        showErrorButtons();
        showErrorState();
    }

    public void showErrorButtons() {
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.button_tryagain);
        m_PrimaryButton.setOnClickListener(v -> onTryAgainClicked());
        m_SecondaryButton.setVisibility(View.VISIBLE);
        m_SecondaryButton.setText(R.string.button_doitlater);
        m_SecondaryButton.setOnClickListener(v -> onDoItLaterClicked());
    }

    public final void callSupport() {
        DialogFactory.callSupport(requireContext());
    }

    public void onDoItLaterClicked() {
        requireFlowActivity().popBackStack();
    }

    public void onTryAgainClicked() {
        requireFlowActivity().navigateTo(new ProvisionBeeFragment(), false);
    }

    public final void showCallButton() {
        m_PrimaryButton.setText(R.string.call_now);
        // Replaces the Try again listener on the same button. Visibility was already set by
        // showErrorButtons, so only the text and the action change.
        m_PrimaryButton.setOnClickListener(v -> callSupport());
        m_SecondaryButton.setVisibility(View.GONE);

    }

    public final void showErrorState() {
        switch (provisioningState.getErrorType()) {
            case NFC:
                m_Header.setText(R.string.nfc_off);
                m_Body.setText(R.string.merchant_registration_error_info);
                break;
            case NETWORK:
                m_Header.setText(R.string.network_error_header);
                // The network message template is filled with the help number string before it is
                // shown.
                String text = String.format(getString(R.string.network_error_with_call),
                        getString(R.string.help_number));
                m_Body.setText(text);
                break;
            // Covers every error type other than NFC and NETWORK, and only this path reveals the
            // error and CPLC views.
            default:
                m_Header.setText(R.string.provisioning_other_error_header);
                m_Body.setText(R.string.provisioning_other_error_body);
                showErrorDetails();
                showCallButton();
                break;
        }
    }

    public final void showErrorDetails() {
        // lastFailure must be non-null here because name() is called on it; the pattern is filled
        // with the label and the failure's enum name.
        m_Error.setText(String.format(ColorGenerator$1.lastIndexOf("", 287, 61),
                getString(R.string.provisioning_other_error_code), provisioningState.lastFailure.name()));
        m_Error.setVisibility(View.VISIBLE);

        // The CPLC label and lastFailureMessage fill this pattern, and the view becomes visible
        // only after its text is set.
        m_Cplc.setText(String.format(ButterKnife$1.concat("", 5),
                getString(R.string.provisioning_other_cplc), provisioningState.lastFailureMessage));
        m_Cplc.setVisibility(View.VISIBLE);
    }
}
