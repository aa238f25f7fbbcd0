/*
 * The fragment creates a ProvisioningController when its view is built, starts it in onStart and
 * stops it in onStop. In between it reacts to the events the controller posts, each delivered on
 * the main thread. Ready and merchant-image events lead to sign-in, a success event to the
 * provisioning screen, an unsupported-version event to its own screen, and a nonce failure to the
 * activity's flow state. Every other error event shows a non-cancelable dialog whose retry button
 * starts the controller again and whose close button exits the app. Only one dialog is kept in the
 * dialog field at a time.
 */
package app.core.model;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.core.ui.BaseScreenFragment;
import app.core.ui.ErrorCode;
import app.di.DialogFactory;

import com.mirelor.mpos2.login.ProvisionBeeFragment;
import com.mirelor.mpos2.login.SignInFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown while the app starts: the SDK, the server and the card reader are checked and the
 * merchant's profile is loaded, then sign-in follows.
 */
public class SplashScreenFragment extends BaseScreenFragment {
    /**
     * OnUnavailable reads this to pick its dialog. The injector fills it in onCreateView, so it
     * stays null until the view is built.
     */
    @Inject
    public AppState session;

    /**
     * A new controller is created in each onCreateView call and is started and stopped with the
     * fragment; the retry button also starts it.
     */
    public ProvisioningController presenter;

    /**
     * Holds the dialog on screen, or null. showRetryDialog replaces it and dismissDialog clears
     * it.
     */
    public Dialog dialog;

    /**
     * Both the ready event and the merchant-image event lead here.
     */
    public final void showSignIn() {
        requireFlowActivity().navigateTo(new SignInFragment(), false);
    }

    /**
     * The start can be tried again from the dialog; otherwise the app closes.
     */
    public final void showRetryDialog(Dialog errorDialog) {
        // Any dialog already shown is closed first, so a second error does not stack a second
        // dialog over the first.
        dismissDialog();
        dialog = errorDialog;
        // Because the dialog is not cancelable, back or an outside tap cannot close it; the user
        // must pick retry or close.
        dialog.setCancelable(false);
        Button retry = dialog.findViewById(R.id.base_primary_button);
        retry.setVisibility(View.VISIBLE);
        retry.setText(R.string.popup_try_again);
        // Retry reruns the whole start sequence, and a later error event opens a fresh dialog.
        retry.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.start();
        });
        Button close = dialog.findViewById(R.id.base_secondary_button);
        close.setVisibility(View.VISIBLE);
        close.setText(R.string.close);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            requireFlowActivity().exitApp();
        });
        dialog.show();
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Handlers run on the main thread because each one touches views or navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReady(ProvisioningController.ReadyEvent event) {
        showSignIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnStarted(ProvisioningController.MerchantImageEvent event) {
        showSignIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSetupPending(ProvisioningController.SuccessEvent event) {
        requireFlowActivity().navigateTo(new ProvisionBeeFragment(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnavailable(ProvisioningController.ErrorEvent event) {
        // The reason is read from the shared AppState, not from the event. NFC gives the NFC-off
        // dialog, INTERNET gives the no-internet dialog, and any other value, null included, gives
        // the network-error dialog.
        if (session.unavailableReason == AppState.UnavailableReason.NFC) {
            showRetryDialog(DialogFactory.createDialog(requireContext(), R.string.nfc_off,
                    R.string.merchant_registration_error_info));
        } else if (session.unavailableReason == AppState.UnavailableReason.INTERNET) {
            showRetryDialog(DialogFactory.createNoInternetDialog(requireContext()));
        } else {
            showRetryDialog(DialogFactory.createNetworkErrorDialog(requireContext()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoInternet(ProvisioningController.NoInternetEvent event) {
        showRetryDialog(DialogFactory.createNoInternetDialog(requireContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnServerDown(ProvisioningController.ServerDownEvent event) {
        showRetryDialog(DialogFactory.createNetworkErrorDialog(requireContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnsupportedVersion(ProvisioningController.UnsupportedVersionEvent event) {
        requireFlowActivity().navigateTo(new UnsupportedVersionFragment(), false);
    }

    /**
     * A failed nonce request is not retried here; the activity decides what follows from
     * TERMINAL_NOT_ACTIVATED.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalNotActivated(ProvisioningController.GetNonceFailedEvent event) {
        requireFlowActivity().onFlowState(ErrorCode.TERMINAL_NOT_ACTIVATED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAttestationFailed(ProvisioningController.AttestationFailedEvent event) {
        showRetryDialog(DialogFactory.createUnhandledErrorDialog(requireContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGenericError(ProvisioningController.GenericErrorEvent event) {
        showRetryDialog(DialogFactory.createGenericErrorDialog(requireContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInitError(ProvisioningController.InitErrorEvent event) {
        showRetryDialog(DialogFactory.createErrorDialog(requireContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        // Injection fills session here, before onStart starts the controller whose error events
        // read it.
        ComponentProvider.getComponent().injectSplashScreenFragment(this);
        // Each new view gets a fresh controller, and the one from an earlier view is dropped.
        presenter = new ProvisioningController();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        // This stop pairs with the start in onStart. The dialog is also closed so none is left
        // open while the fragment is stopped.
        presenter.stop();
        dismissDialog();
        super.onStop();
    }
}
