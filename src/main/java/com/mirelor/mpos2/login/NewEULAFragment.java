/*
 * Shows a EULA screen whose accept action sends an update request instead of accepting locally.
 * setupContent injects dependencies, sets the toolbar text, tells the host the session has ended
 * and creates the UpdateController. onStart and onStop register and unregister that controller
 * around the visible period. Its events arrive on the main thread: success opens MainActivity
 * through LoginActivity, and each of the two failure events shows a dialog.
 */
package com.mirelor.mpos2.login;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

import app.di.DialogFactory;
import app.core.model.ComponentProvider;
import app.core.model.UpdateController;

import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewEULAFragment extends EULAFragment {

    public UpdateController eulaController;

    public Dialog loadingDialog;

    @BindView(R.id.toolbar_title)
    public TextView m_Toolbar;

    @Override
    public void setupContent() {
        ComponentProvider.getComponent().inject(this);

        m_Toolbar.setText(getString(R.string.new_eula));

        getBaseActivity().onSessionEnd();

        eulaController = new UpdateController();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdated(UpdateController.UpdateSuccessEvent event) {
        onEulaAccepted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnhandledErrorEvent(UpdateController.UpdateNetworkErrorEvent event) {
        DialogFactory.createErrorDialog(requireContext()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoInternetEvent(UpdateController.UpdateErrorEvent event) {
        DialogFactory.createDialog(requireContext()).show();
    }

    @Override
    public void onAcceptClicked() {
        // Acceptance completes only when the UpdateSuccessEvent arrives, and that happens only
        // while the controller is registered between onStart and onStop.
        eulaController.requestUpdate();
    }

    @Override
    public void onEulaAccepted() {
        ((LoginActivity) getBaseActivity()).openMainActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        eulaController.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        eulaController.unregister();
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }
}
