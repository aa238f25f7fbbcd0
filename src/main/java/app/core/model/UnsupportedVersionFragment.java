/*
 * Error screen shown for an unsupported device. It hides the primary button, shows a close button,
 * and fills the toolbar, title and body with the device-not-supported texts. isReady exits the app
 * before returning true, so any call to it ends the app.
 */
package app.core.model;

import android.view.View;

import com.mirelor.mpos2.base.BaseErrorFragment;
import com.samsung.android.spaytouch.R;

import app.di.Readiness;

public class UnsupportedVersionFragment extends BaseErrorFragment implements Readiness {

    @Override
    public void initViews() {
        m_PrimaryButton.setVisibility(View.GONE);
        m_SecondaryButton.setText(R.string.close);
        m_SecondaryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initContent() {
        m_toolbarTitle.setText(R.string.unsupported_header);
        m_errorTitle.setText(R.string.error_device_not_supported_header);
        m_errorBody.setText(R.string.error_device_not_supported);
    }

    @Override
    public boolean isReady() {
        // The exit is requested before true is returned to the caller.
        requireFlowActivity().exitApp();
        return true;
    }
}
