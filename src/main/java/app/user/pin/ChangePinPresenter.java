/*
 * Drives the change-PIN flow for the user who is logged in when the presenter is built. It checks
 * the old PIN through a CartSubmitTask. After new-PIN entry, it submits a CredentialUpdateTask
 * once the two entries match. Progress and results go to the fragment as events on uiBus. The step
 * field records whether old-PIN or new-PIN entry is expected, and each branch sets it before or
 * after posting.
 */
package app.user.pin;

import android.content.OperationApplicationException;

import app.core.ui.PinBasePresenter;
import app.core.ui.NetworkErrorEvent;
import app.core.ui.PinRejectedEvent;
import app.api.ErrorCode;
import app.log.AppLog;
import app.model.WelteRelPasswordRequest;
import app.settings.AppSettings;
import app.tasks.CartSubmitTask;
import app.tasks.SyncTask;
import app.user.pin.task.CredentialUpdateTask;
import app.user.pin.task.CredentialUpdateTask.CredentialResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for changing the pin of the logged in user.
 */
public class ChangePinPresenter extends PinBasePresenter {
	public ChangePinPresenter() {
		ComponentHolder.getComponent().injectChangePinPresenter(this);
		// The login is read once at construction, so a later session change does not affect this
		// presenter.
		login = sessionManager.getCurrent().login;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnPinUpdated(CredentialResult result) {
		// Event is coming after success or failure of the update task
		if (result.result.isSuccess()) {
			uiBus.post(new PinChangedEvent());
		} else if (result.result.getStatus() == ErrorCode.AUTHENTICATION_ERROR) {
			step = PinStep.OLD_PIN;
			uiBus.post(new InvalidOldPinEvent());
			uiBus.post(new ShowOldPinEvent());
		} else if (result.result.getStatus() == ErrorCode.NETWORK_DOWN || result.result.getStatus() == ErrorCode.SERVER_TIMEOUT) {
			uiBus.post(new NetworkErrorEvent());
		} else {
			uiBus.post(new PinRejectedEvent());
		}
	}

	@Override
	public void resetPinState() {
		// Shows the invalid-old-PIN state and the old-PIN fields, but leaves step unchanged.
		uiBus.post(new InvalidOldPinEvent());
		uiBus.post(new ShowOldPinEvent());
	}

	@Override
	public void onPinRejected() {
		super.onPinRejected();
		this.uiBus.post(new PinRejectedEvent());
	}

	/**
	 * Hide progress dialog and show new pin fields
	 */
	@Override
	public void requestNewPin() {
		// The event goes out before step changes, so subscribers on the posting thread still see
		// the old step.
		this.uiBus.post(new EnterNewPinEvent());
		this.step = PinStep.NEW_PIN;
	}

	/**
	 * Show old pin fields
	 */
	@Override
	public void requestOldPin() {
		super.requestOldPin();

		this.step = PinStep.OLD_PIN;
		this.uiBus.post(new ShowOldPinEvent());
	}

	@Override
	public void startPinFlow() {
		// A SyncTask is queued on the shared executor before the base flow starts.
		executor.submit(new SyncTask());
		super.startPinFlow();
	}

	/**
	 * Submits request for credentials update.
	 */
	@Override
	public void submitPinChange() {
		// The update is only sent when newPin equals pin. If they differ, the entry is reset and
		// the flow returns to NEW_PIN, with no request made.
		if (newPin.equals(pin)) {
			try {
				// If building the task throws, nothing is submitted, no progress event is posted
				// and the error is only logged.
				executor.submit(new CredentialUpdateTask(taskBus, new WelteRelPasswordRequest(oldPin, newPin), AppSettings.getInstance().getSessionTimeout()));
				uiBus.post(new RequestInProgressEvent());
			} catch (OperationApplicationException ex) {
				AppLog.error(this, ex.getMessage(), ex);
			}
		} else {
			// Reset pin to new
			uiBus.post(new ResetPinEvent());
			// Back at first step
			uiBus.post(new EnterNewPinEvent());
			step = PinStep.NEW_PIN;
		}
	}

	@Override
	public void refreshPinState() {
		super.refreshPinState();
		// CheckingPinEvent makes the fragment show progress; the fragment hides it again in its
		// EnterNewPin, InvalidOldPin and OnUnhandledErrorEvent handlers.
		uiBus.post(new CheckingPinEvent());
		// Checks the current oldPin for the login captured in the constructor, with results
		// reported on taskBus.
		executor.submit(new CartSubmitTask(taskBus, tracker, login, oldPin));
	}
}
