/*
 * Base PIN screen that reacts to PinBasePresenter events by clearing the PIN fields, switching the
 * header text or showing an error dialog, and that can show a blocking progress dialog. Each
 * subscriber runs on the main thread because it changes views, and the view fields it uses come
 * from BaseLockFragment.
 */
package app.core.ui;

import android.app.ProgressDialog;
import android.view.View;

import app.di.DialogFactory;

import com.mirelor.mpos2.base.BaseLockFragment;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePinFragment extends BaseLockFragment {

    public ProgressDialog progressDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDifferentPinDialog(PinBasePresenter.DifferentPinEvent event) {
        clearPinFields();
        // For a mismatched PIN the header stays as it is, and only the error line explains the
        // failure.
        tv_pinEntryErrorMessage.setText(R.string.reset_pin_different_pin_header);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConfirmNewPin(PinBasePresenter.ConfirmNewPinEvent event) {
        m_Header.setText(R.string.confirm_pin);
        // The error line is cleared so a message from an earlier attempt is not shown on the
        // confirm step.
        tv_pinEntryErrorMessage.setText("");
        clearPinFields();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EnterNewPin(PinBasePresenter.EnterNewPinEvent event) {
        clearPinFields();
        m_Header.setText(R.string.enter_pin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InvalidOldPin(PinBasePresenter.InvalidOldPinEvent event) {
        clearPinFields();
        DialogFactory.showDialog(requireContext(), R.string.reset_pin_invalid_old_pin_header, 362);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EnterOldPin(PinBasePresenter.EnterOldPinEvent event) {
        hideKeypad();
        forgotPinBottomAction.setVisibility(View.GONE);
        m_Header.setText(R.string.old_pin);
    }

    public void showProgress(int message) {
        // A new dialog is created on each call, and the field then points only to the latest one,
        // so hideProgress dismisses only that one.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setIndeterminate(true);
        // The dialog cannot be cancelled, so only hideProgress removes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(message));
        progressDialog.show();
    }

    public void hideProgress() {
        // Nothing happens if showProgress was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
