/*
 * Captures a handwritten signature in landscape, full-screen mode and submits it as a bitmap
 * through SignatureProcessor. The buttons start disabled with a hint. The SignatureView listener
 * enables them and clears the hint, and Clear wipes the drawing and disables them again. Confirm
 * hands the bitmap to saveSignature. A SignatureSavedEvent shows a progress dialog, and a
 * SignatureAcceptedEvent dismisses it and opens the screen FlowNavigator names after SIGNATURE.
 */
package com.mirelor.mpos2.transaction;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.Utils$1;

import com.mirelor.mpos2.signature.SignatureView;
import com.samsung.android.spaytouch.R;

import app.inject.FlowNavigator;
import app.inject.SignatureProcessor;
import app.inject.TransactionPresenter;
import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignatureFragment extends BaseScreenFragment {


    public Unbinder unbinder;
    /**
     * Created in onCreateView rather than injected.
     */
    public SignatureProcessor signatureSubmitter;

    @Inject
    public FlowNavigator paymentFlow;

    @BindView(R.id.signature_sign_view) public SignatureView m_Signature;
    @BindView(R.id.base_primary_button) public Button m_Confirm;
    @BindView(R.id.base_secondary_button) public Button m_Clear;
    @BindView(R.id.signature_text) public EditText m_Text;


    /**
     * Null until the first SignatureSavedEvent; each such event creates a new dialog and stores it
     * here.
     */
    public ProgressDialog progressDialog;

    public static SignatureFragment newInstance() {
        return new SignatureFragment();
    }

    @OnClick(R.id.base_secondary_button)
    public void OnClearClicked(View v) {
        m_Signature.clear();
        // Returns to the blank state, so Confirm stays disabled until the view reports new input
        // through its listener.
        disableActions();
    }

    @OnClick(R.id.base_primary_button)
    public void OnConfirmClicked(View v) {
        // Only submits the bitmap; the progress dialog and navigation come from the two event
        // handlers below.
        signatureSubmitter.saveSignature(m_Signature.captureBitmap());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragmentEvent(SignatureProcessor.SignatureAcceptedEvent event) {

        // The null check covers an accepted event that arrives without a saved event before it.
        if (progressDialog != null) progressDialog.dismiss();

        getFlowActivity().showFragment(FragmentFactory.createFragment(paymentFlow.nextScreen(TransactionAction.SIGNATURE)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSendingSignature(SignatureProcessor.SignatureSavedEvent event) {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(Utils$1.indexOf(2989, ""));
        progressDialog.setIndeterminate(true);
        // Cannot be cancelled, so it stays up until the accepted event dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void disableActions() {
        m_Confirm.setEnabled(false);
        m_Clear.setEnabled(false);
        m_Text.setHint(R.string.hint_signature);
    }

    public void enableActions() {
        m_Confirm.setEnabled(true);
        m_Clear.setEnabled(true);
    }

    public void showActionButtons() {
        m_Confirm.setVisibility(View.VISIBLE);
        m_Clear.setVisibility(View.VISIBLE);
        m_Confirm.setText(R.string.continue_button);
        m_Clear.setText(R.string.clear);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_signature, container, false);
        unbinder = ButterKnife.bind(this, view);

        TransactionPresenter.getComponent().inject(this);
        signatureSubmitter = new SignatureProcessor();
        // Disabling comes before showing, so the buttons appear inactive until the listener fires.
        disableActions();
        showActionButtons();
        // Forces landscape orientation on the hosting activity.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Reverses disableActions: it enables both buttons and clears the hint.
        m_Signature.setListener(() -> {
            enableActions();
            m_Text.setHint("");
        });
        setScreenMode(ScreenMode.FULL_SCREEN);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
