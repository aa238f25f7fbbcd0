/*
 * Drives the PIN creation screen of the login flow. It reacts on the main thread to
 * PinBasePresenter events: it switches the header, prompt and back button between the enter and
 * confirm steps, shows progress while a request runs, and leaves either for the main activity or
 * for the provisioning fragment. onCreateView injects the shared AppState and installs a
 * PinChangePresenter before the base class builds the view. onViewCreated then inflates the
 * toolbar, whose back button restarts PIN entry.
 */
package app.core.model;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ui.BasePinFragment;
import app.core.ui.PinBasePresenter;
import app.core.ui.errors.UnhandledErrorEvent;
import app.di.DialogFactory;

import com.mirelor.mpos2.login.LoginActivity;
import com.mirelor.mpos2.login.ProvisionBeeFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinSetupFragment extends BasePinFragment {
    /**
     * Assigned only in onViewCreated, so it is null until the view exists; both PIN-step handlers
     * dereference it.
     */
    public ImageView backButton;
    @Inject public AppState state;

    public static PinSetupFragment newInstance() {
        return new PinSetupFragment();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EnterNewPin(PinBasePresenter.EnterNewPinEvent event) {
        // The base handler runs first, so the text changes below override whatever it set for this
        // step.
        super.EnterNewPin(event);
        hideKeypad();
        // Hidden in the first step; ConfirmNewPin shows it again so the user can restart entry
        // from there.
        backButton.setVisibility(View.GONE);
        m_Text.setText(R.string.lock_pin);
        m_Text.setVisibility(View.VISIBLE);
        m_Header.setText(R.string.create_new_pin);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConfirmNewPin(PinBasePresenter.ConfirmNewPinEvent event) {
        // Unlike EnterNewPin, this step leaves the keypad and header as the base handler set them.
        super.ConfirmNewPin(event);
        backButton.setVisibility(View.VISIBLE);
        m_Text.setText(R.string.lock_pin);
        m_Text.setVisibility(View.VISIBLE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnhandledErrorEvent(UnhandledErrorEvent event) {
        hideProgress();
        Dialog alertDialog = DialogFactory.createErrorDialog(requireContext());
        // Not cancelable, so the secondary button is the only way out, and it exits the app.
        alertDialog.setCancelable(false);
        Button button = (Button) alertDialog.findViewById(R.id.base_secondary_button);
        button.setOnClickListener(view -> requireFlowActivity().exitApp());
        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGoToMainActivityEvent(PinBasePresenter.GoToMainActivityEvent event) {
        // The cast needs the host activity to be a LoginActivity; any other host throws
        // ClassCastException.
        hideProgress();
        ((LoginActivity) requireFlowActivity()).openMainActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRequestInProgress(PinBasePresenter.RequestInProgressEvent event) {
        showProgress(R.string.sign_in_logging_in);
    }

    /**
     * Sticky, so the event is delivered even if it was posted before this fragment subscribed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnSetupPaymentAcceptance(PinBasePresenter.SetupPaymentAcceptanceEvent event) {
        hideProgress();
        requireFlowActivity().navigateTo(new ProvisionBeeFragment(), false);
        // Removing the sticky event after navigating stops it from firing again when a subscriber
        // registers later, for example after the fragment is recreated.
        uiBus.removeStickyEvent(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fills state before onViewCreated reads state.pinReset. The presenter must be a
        // PinChangePresenter because the back-button listener casts to it.
        ComponentProvider.getComponent().inject(this);
        presenter = new PinChangePresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewStub stub = (ViewStub) view.findViewById(R.id.lock_toolbar_stub);
        View toolbar = stub.inflate();
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Shows the reset title when state.pinReset is true and the registration title otherwise;
        // the title view is then hidden.
        title.setText(state.pinReset ?
                R.string.reset_pin :
                R.string.merchant_registration_title);
        backButton = (ImageView) toolbar.findViewById(R.id.toolbar_back_button);
        backButton.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        // Restarts the flow at the new-PIN step through the presenter installed in onCreateView.
        backButton.setOnClickListener(view1 -> ((PinChangePresenter) presenter).startNewPin());
    }
}
