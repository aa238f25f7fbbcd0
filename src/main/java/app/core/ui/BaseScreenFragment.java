/*
 * Base class for flow screens: it is registered on the injected UI bus while started, sends
 * navigation back to its BaseFragmentActivity, switches full screen on the host window, and shows
 * a help dialog with call and close buttons. uiBus must be injected before onStart because
 * registration uses it there. The catch-all Object subscriber gives every subclass at least one
 * @Subscribe method, which EventBus requires for register to succeed.
 */
package app.core.ui;

import androidx.fragment.app.FragmentManager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.di.DialogFactory;
import app.di.NavigationState;

import com.mirelor.mpos2.transaction.ScreenMode;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unused")
public abstract class BaseScreenFragment extends Fragment {

    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    public NavigationState appConfig;

    public void navigateTo(BaseScreenFragment fragment, boolean backstack) {
        BaseFragmentActivity activity = requireFlowActivity();

        // When the host is destroyed or below STARTED, the replacement is skipped and the request
        // is dropped, not queued.
        if (!activity.isDestroyed() && activity.isFragmentActive()) {
            activity.replaceFragment(fragment, backstack);
        }
    }

    public BaseFragmentActivity getFlowActivity() {
        return (BaseFragmentActivity) getActivity();
    }

    public void measureDimension(int dimenId) {
        getResources().getDimensionPixelSize(dimenId);
    }

    public void popBackStack() {
        // getFragmentManager can return null when the fragment is not attached, and then nothing
        // is popped.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
        }
    }

    @SuppressWarnings("deprecation")
    public void hideSystemUi() {
        requireFlowActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @SuppressWarnings("deprecation")
    public void enterFullScreen() {
        requireFlowActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public BaseFragmentActivity requireFlowActivity() {
        // Throws IllegalStateException when the fragment is not attached, whereas getFlowActivity
        // returns null in that case.
        return (BaseFragmentActivity) requireActivity();
    }

    public void setScreenMode(ScreenMode mode) {
        // Only FULL_SCREEN has an effect here, and exitFullScreen undoes it.
        if (mode == ScreenMode.FULL_SCREEN) {
            enterFullScreen();
            hideSystemUi();
        }
    }

    @SuppressWarnings("deprecation")
    public void exitFullScreen() {
        requireFlowActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only the light status bar flag is set, which replaces the fullscreen flag that
        // hideSystemUi set.
        requireFlowActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public Dialog helpDialog;

    public void onItemSelected2(int id) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDummyEvent(Object o) {

    }

    public void showHelpDialog() {
        helpDialog = DialogFactory.createHelpDialog(requireContext(), R.string.popup_help_title, R.string.popup_help_text);
        // The help dialog layout must contain base_primary_button and base_secondary_button,
        // because findViewById returns null otherwise.
        Button primary = (Button) helpDialog.findViewById(R.id.base_primary_button);
        primary.setText(R.string.call_now);
        primary.setOnClickListener(v -> DialogFactory.dialCustomerSupport(requireContext()));

        Button secondary = (Button) helpDialog.findViewById(R.id.base_secondary_button);
        secondary.setText(R.string.close);
        secondary.setVisibility(View.VISIBLE);
        // The lambda reads the helpDialog field at the moment of the click.
        secondary.setOnClickListener(v -> helpDialog.dismiss());
        helpDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps events from reaching a screen
        // that is not started.
        uiBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        uiBus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed here so it does not outlive the view it was shown over.
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        }
        super.onDestroyView();
    }
}
