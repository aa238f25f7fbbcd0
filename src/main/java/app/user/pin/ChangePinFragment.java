/*
 * Runs the change-PIN screen on top of BasePinFragment. It creates a ChangePinPresenter and
 * replaces the activity's action bar with a toolbar inflated from a stub. It shows or hides a
 * progress indicator as presenter events arrive on the main thread. When the bus reports
 * PinChangedEvent, it shows a success dialog that can only be left through its done button. Both
 * that button and the toolbar's close button return the user by calling reselectLastItem on the
 * MainActivity.
 */
package app.user.pin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.core.ui.BasePinFragment;
import app.core.ui.PinBasePresenter.CheckingPinEvent;
import app.core.ui.PinBasePresenter.EnterNewPinEvent;
import app.core.ui.PinBasePresenter.InvalidOldPinEvent;
import app.core.ui.PinBasePresenter.PinChangedEvent;
import app.core.ui.PinBasePresenter.RequestInProgressEvent;
import app.core.ui.PinRejectedEvent;
import app.di.DialogFactory;
import app.di.KeyboardUtils;

import com.mirelor.mpos2.MainActivity;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for changing the pin of the logged in user.
 */
public class ChangePinFragment extends BasePinFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Injection and presenter creation happen before super.onCreateView, so the base view
		// setup runs with both fields already set.
		ComponentHolder.getComponent().injectChangePinFragment(this);
		this.presenter = new ChangePinPresenter();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		requireFlowActivity().setTitle2(getString(R.string.change_pin_title));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only on first creation, so the PIN state is checked again each
		// time the screen returns to the foreground.
		refreshPinState();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Init base toolbar
		setupToolbar(view);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the ab.hide() done in setupToolbar; without this the action bar stays hidden for
		// later screens in the same activity.
		ActionBar ab = requireFlowActivity().getSupportActionBar();

		if (ab != null) {
			ab.show();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnCheckingPin(CheckingPinEvent event) {
		// Shown while the check started by the presenter's refreshPinState runs; EnterNewPin,
		// InvalidOldPin and OnUnhandledErrorEvent hide it again.
		showProgress(R.string.checking_pin);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnRequestInProgress(RequestInProgressEvent event) {
		// Posted by the presenter right after the credential update task has been submitted.
		showProgress(R.string.change_pin_updating);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnSuccess(PinChangedEvent event) {
		hideProgress();
		// Hides the keyboard before the dialog appears, so the PIN keyboard does not stay over it.
		KeyboardUtils.hideKeyboard(getActivity());

		// Success
		Dialog dialog = DialogFactory.createDialog(requireContext(), getString(R.string.change_pin_success_header), getString(R.string.change_pin_success_text), R.string.popup_done);
		// The dialog from DialogFactory has this primary button; it is made visible here and given
		// the only way out of the dialog.
		Button done = dialog.findViewById(R.id.base_primary_button);
		done.setVisibility(View.VISIBLE);
		done.setOnClickListener(v -> {
			dialog.dismiss();
			((MainActivity) requireFlowActivity()).reselectLastItem();
		});
		// Not cancelable, so back or an outside tap cannot close it; the user must press done,
		// which also navigates away.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Hide progress dialog for entering new pin.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EnterNewPin(EnterNewPinEvent event) {
		// Progress is hidden first, then the base class switches the screen to new-PIN entry.
		hideProgress();
		super.EnterNewPin(event);
	}

	/**
	 * Hide progress dialog for entering old pin.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void InvalidOldPin(InvalidOldPinEvent event) {
		// Hides the progress indicator started by the check before the base class shows the
		// old-PIN error.
		hideProgress();
		super.InvalidOldPin(event);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnUnhandledErrorEvent(PinRejectedEvent event) {
		// Hides progress first, so it does not stay on screen after a rejected request.
		hideProgress();
		super.OnUnhandledErrorEvent(null);
	}

	/**
	 * Setup custom toolbar.
	 */
	public final void setupToolbar(View view) {
		// Hidden here and shown again in onDestroyView, so the custom toolbar is the only one
		// visible while this screen exists.
		ActionBar ab = requireFlowActivity().getSupportActionBar();

		if (ab != null) {
			ab.hide();
		}

		// Inflate the custom toolbar from its stub
		ViewStub toolbarStub = view.findViewById(R.id.lock_toolbar_stub);
		// A ViewStub can be inflated only once, so this method must run once per created view, as
		// onViewCreated does.
		View toolbarView = toolbarStub.inflate();

		final TextView title = toolbarView.findViewById(R.id.toolbar_title);
		final ImageView backButton = toolbarView.findViewById(R.id.toolbar_back_button);

		title.setText(R.string.change_pin_title);
		// The close icon replaces the usual back arrow and is tinted with ic_close_tint_color.
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_close, null));
		backButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.ic_close_tint_color));
		// Leaves the screen the same way as the success dialog's done button.
		backButton.setOnClickListener(v -> ((MainActivity) requireFlowActivity()).reselectLastItem());
	}
}
