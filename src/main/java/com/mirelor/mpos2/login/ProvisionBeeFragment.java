/*
 * Starts payment-acceptance setup through a ProvisioningManager created with each view, shows its
 * progress and moves on when the result arrives on the bus. The primary button stores an optional
 * profile id in AppState.config; if DialogFactory reports the device already set up it goes
 * straight to the provisioned screen, otherwise it shows progress and calls retryIfNeeded.
 * Progress and success arrive as sticky events, so the success handler removes them after use;
 * errors arrive as plain events.
 */
package com.mirelor.mpos2.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.model.AppState;
import app.core.model.ComponentProvider;
import app.core.model.ProvisioningManager;
import app.core.ui.BaseScreenFragment;
import app.di.DialogFactory;

import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets up payment acceptance on the card reader. Progress is shown while it runs; the result
 * opens the provisioned or the failed screen.
 */
public class ProvisionBeeFragment extends BaseScreenFragment {
    @Inject
    public AppState state;

    @BindView(R.id.payment_acceptance_setup_text) public TextView m_CardText;
    @BindView(R.id.payment_acceptance_setup_header) public TextView m_CardHeader;
    @BindView(R.id.base_primary_button) public Button m_PrimaryButton;
    @BindView(R.id.base_secondary_button) public Button m_SecondaryButton;
    @BindView(R.id.toolbar_title) public TextView m_Title;
    @BindView(R.id.setup_progress_bar_view) public RoundProgressBarView m_ProgressBar;
    @BindView(R.id.profile_id_entry) public EditText m_ProfileId;
    @BindView(R.id.bottom_bar) public View m_BottomBar;
    @BindView(R.id.page_icon) public ImageView mPageIcon;

    public Unbinder unbinder;

    /**
     * Created again each time the view is created.
     */
    public ProvisioningManager manager;

    @OnClick(R.id.base_primary_button)
    public void OnUpdateClicked() {
        // Surrounding spaces are trimmed; an empty entry leaves the stored config unchanged.
        String profileId = m_ProfileId.getText().toString().trim();
        if (!TextUtils.isEmpty(profileId)) {
            state.config = profileId;
        }
        // The provisioned screen is used only when both checks hold; if either fails, setup runs.
        if (DialogFactory.isSerialStored() && DialogFactory.isProvisioned()) {
            requireFlowActivity().navigateTo(new ProvisionedFragment(), false);
            return;
        }
        // The progress bar is shown before the call, so it is already visible when the first
        // progress event comes.
        showProgress();
        manager.retryIfNeeded();
    }

    @OnClick(R.id.base_secondary_button)
    public void OnLaterClicked() {
        // Inside the login flow skipping goes on to the main activity; anywhere else it returns to
        // the previous screen.
        if (requireFlowActivity() instanceof LoginActivity) {
            ((LoginActivity) requireFlowActivity()).openMainActivity();
        } else {
            requireFlowActivity().popBackStack();
        }
    }

    /**
     * The profile used for the setup can be entered by hand from here.
     */
    @OnClick(R.id.page_icon)
    public void OnDebugClick() {
        // Each tap on the page icon shows or hides the profile entry.
        m_ProfileId.setVisibility(m_ProfileId.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void showProgress() {
        // The buttons and profile entry are hidden while setup runs, so setup cannot be started a
        // second time from this screen.
        m_BottomBar.setVisibility(View.GONE);
        m_ProfileId.setVisibility(View.GONE);
        m_ProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sticky delivery gives a newly subscribed screen the last reported percent at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnProgress(ProvisioningManager.ProgressEvent event) {
        m_ProgressBar.setVisibility(View.VISIBLE);
        m_ProgressBar.setProgress(event.percent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnProvisioned(ProvisioningManager.ProvisionedEvent event) {
        // Both sticky events are removed, so a later subscriber neither navigates again nor shows
        // old progress.
        uiBus.removeStickyEvent(event);
        uiBus.removeStickyEvent(ProvisioningManager.ProgressEvent.class);
        requireFlowActivity().navigateTo(new ProvisionedFragment(), false);
    }

    /**
     * Not sticky: an error reaches only a screen subscribed when it is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProvisioningError(ProvisioningManager.ProvisioningErrorEvent event) {
        // The stale progress is dropped before the failed screen opens.
        uiBus.removeStickyEvent(ProvisioningManager.ProgressEvent.class);
        requireFlowActivity().navigateTo(new ProvisioningFailedFragment(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_provision_bee, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding and before the state field is used.
        ComponentProvider.getComponent().injectProvisionBeeFragment(this);
        manager = new ProvisioningManager();

        m_Title.setText(R.string.payment_acceptance_setup_header);
        m_CardHeader.setText(R.string.payment_acceptance_setup_header);
        m_CardText.setText(R.string.ui_provision_setup_text);
        m_PrimaryButton.setText(R.string.ui_provision_setup_now);
        m_SecondaryButton.setText(R.string.button_doitlater);
        m_ProfileId.setVisibility(View.GONE);

        // If setup is already running when the view is created, the progress view is shown instead
        // of the buttons.
        if (manager.isProvisioning()) {
            showProgress();
        } else {
            m_ProgressBar.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
