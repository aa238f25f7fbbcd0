/*
 * Welcome screen shown before document signing: an HTML message with tappable links and a Continue
 * button that asks SignaturePendingViewModel to complete signing. Observers are registered in
 * onCreate with the fragment itself as owner, so they are kept across view recreation instead of
 * being re-added per view. The loading status drives a single reused loading dialog, and status
 * codes choose between a network dialog, a generic dialog or a packet-failure dialog with retry
 * and call actions. onResume asks the view model to report its signature error again, and
 * onDestroyView dismisses and drops both dialogs before unbinding.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.sdk.client.api.model.ErrorCode;
import app.di.DialogFactory;
import app.di.Readiness;
import app.onboarding.SignaturePendingViewModel;

import com.samsung.android.spaytouch.R;

public class DocumentsWelcomeFragment extends Fragment implements Readiness {

    public SignaturePendingViewModel viewModel;

    @BindView(R.id.base_primary_button)
    public Button btnNavNext;
    @BindView(R.id.tv_doc_message)
    public TextView docMessage;

    public Unbinder unbinder;
    public Dialog loadingDialog;
    public Dialog errorDialog;

    public static DocumentsWelcomeFragment newInstance() {

        DocumentsWelcomeFragment fragment = new DocumentsWelcomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(SignaturePendingViewModel.class);

        // Registered once per fragment instance, because the owner is the fragment rather than its
        // view.
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_doc_welcome, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupButtons();

        // The string resource is parsed as HTML, and LinkMovementMethod makes the links in it
        // respond to taps.
        docMessage.setText(Html.fromHtml(getString(R.string.ready_to_generate_doc_message)));
        docMessage.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the view model can re-emit a pending signature error after the
        // screen returns.
        viewModel.showSignatureError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        dismissLoading();
        // Fields are nulled after dismissal, so the next view builds new dialogs from its current
        // context instead of reusing old ones.
        loadingDialog = null;
        dismissErrorDialog();
        errorDialog = null;

        unbinder.unbind();
    }

    // Ready if cannot go back
    @Override
    public boolean isReady() {
        // Always sets result 1 on the activity and returns false, so no back step is consumed
        // here.
        requireActivity().setResult(1);
        return false;
    }

    public final void observeViewModel() {

        viewModel.getSignedStatus().observe(this, this::handleLoading);
        viewModel.observeStatusCode().observe(this, this::handleError);
        viewModel.observeSignedUrl().observe(this, this::onBooleanEvent);
    }

    public final void handleError(Integer code) {

        // Unlike the signature screen, a null code returns without dismissing an error dialog that
        // is already showing.
        if (code == null) {
            return;
        }

        dismissErrorDialog();

        Dialog dialog = null;

        // Example outcomes: NO_ERROR dismisses the old dialog and shows nothing.
        // CREATE_DOCUMENT_PACKET_FAILED shows the retry/call popup. A code that forValue cannot
        // map leaves dialog null, so nothing new is shown.
        ErrorCode errorCode = ErrorCode.forValue(code);
        if (errorCode != null) {

            switch (errorCode) {
                case NO_ERROR:
                    return;

                case CREATE_DOCUMENT_PACKET_FAILED:
                    showDocumentPacketError();
                    return;

                case NETWORK_DOWN_OR_SERVER_TIMEOUT:
                    dialog = DialogFactory.createNetworkErrorDialog(requireContext());
                    break;

                default:
                    dialog = DialogFactory.createErrorDialog(requireContext());
                    break;
            }

        }

        // errorDialog is replaced only when a new dialog was actually built.
        if (dialog != null) {
            errorDialog = dialog;
            dialog.show();
        }
    }

    public final void onBooleanEvent(Boolean flag) {
        // Ignore
    }

    public final void handleLoading(Boolean isLoading) {

        if (Boolean.TRUE.equals(isLoading)) {
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            }

            loadingDialog.show();
        } else {
            dismissLoading();
        }
    }

    public final void dismissLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void dismissErrorDialog() {

        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    public final void showDocumentPacketError() {

        String headerText = getString(R.string.error_elavon_title);
        String bodyText = getString(R.string.error_elavon_message);

        // The popup is stored in errorDialog, so dismissErrorDialog and onDestroyView can close it
        // later.
        errorDialog = new Dialog(requireContext());
        errorDialog.setContentView(R.layout.popup_elavon_error);
        ((TextView) errorDialog.findViewById(R.id.popup_header)).setText(headerText);
        ((TextView) errorDialog.findViewById(R.id.popup_text)).setText(bodyText);
        Button primaryBtn = (Button) errorDialog.findViewById(R.id.base_primary_button);
        primaryBtn.setVisibility(View.VISIBLE);
        primaryBtn.setText(R.string.retry);
        // Retry restarts the same completeSigning call as Continue, then closes the popup.
        primaryBtn.setOnClickListener(view -> {
            viewModel.completeSigning();
            dismissErrorDialog();
        });

        Button secondaryBtn = (Button) errorDialog.findViewById(R.id.base_secondary_button);
        secondaryBtn.setVisibility(View.VISIBLE);
        secondaryBtn.setText(R.string.call_us);
        secondaryBtn.setOnClickListener(view -> {
            // Call us leaves the popup open while DialogFactory.callSupport runs.
            DialogFactory.callSupport(requireContext());
        });

        errorDialog.show();
    }

    public final void setupButtons() {
        btnNavNext.setText(R.string.continue_button);
    }

    @OnClick(R.id.base_primary_button)
    public void onNavStart() {
        viewModel.completeSigning();
    }
}
