/*
 * Runs a PIN change as three entry steps: the old PIN (only when the current user must change
 * password), the new PIN, and a confirmation. verifyPin dispatches on step. A matching
 * confirmation submits a CountedFetchTask with the old password and the new PIN, and if that
 * succeeds, a login task with the new PIN. The result handlers run on the main thread. They either
 * post PinChangedEvent after the login or send the user back to the old or new PIN prompt.
 */
package app.core.model;

import android.content.OperationApplicationException;
import android.text.TextUtils;

import app.api.ErrorCode;
import app.di.DialogFactory;
import app.di.NavigationState;
import app.core.ui.PinBasePresenter;
import app.core.ui.PinPresenter;
import app.log.AppLog;
import app.model.WelteRelCredentials;
import app.request.session.LoginCredentials;
import app.settings.AppSettings;
import app.task.CountedFetchTask;
import app.task.ImageDetailTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinChangePresenter extends PinBasePresenter
{
	@Inject
	public AppState session;

	@Inject
	public NavigationState userManager;

	public PinChangePresenter()
	{
		ComponentProvider.getComponent().injectMerchantPresenter(this);
	}

	@Override
	public void registerBus()
	{
		super.registerBus();
		// The old PIN is asked first only when forceChangePassword is set; otherwise the flow
		// starts at the new PIN.
		if (session.getCurrentUser().forceChangePassword)
		{
			uiBus.post(new PromptOldPinEvent());
			step = PinStep.OLD_PIN;
		}
		else
		{
			uiBus.post(new PromptNewPinEvent());
			step = PinStep.NEW_PIN;
		}
	}

	@Override
	public void onPinVerified()
	{

	}

	@Override
	public void onOldPinVerified()
	{
		super.onOldPinVerified();
		step = PinStep.NEW_PIN;
		uiBus.post(new PromptNewPinEvent());
	}

	@Override
	public void verifyPin()
	{
		// Steps not listed are ignored.
		switch (step)
		{
			case OLD_PIN:
				onOldPinVerified();
				break;

			case NEW_PIN:
				promptConfirmPin();
				break;

			case CONFIRM_PIN:
				confirmNewPin();
				break;
		}
	}

	public void startNewPin()
	{
		step = PinStep.NEW_PIN;
		uiBus.post(new PromptNewPinEvent());
	}

	@Override
	public void confirmNewPin()
	{
		// newPin is compared with the latest entry in pin. For example, 1234 followed by 1243
		// posts a mismatch and returns to NEW_PIN.
		if (newPin.equals(pin))
		{
			String oldPassword = session.lastPassword;
			// The old password comes from lastPassword, else storedPassword, else the settings
			// value. If reading the settings throws, the error is logged and oldPassword keeps its
			// empty or null value.
			if (TextUtils.isEmpty(oldPassword))
			{
				if (!TextUtils.isEmpty(session.storedPassword))
					oldPassword = session.storedPassword;
				else
					try
					{
						oldPassword = AppSettings.getInstance().getReceiptFooter();
					}
					catch (OperationApplicationException e)
					{
						AppLog.error(this, e.getMessage(), e);
					}
			}
			WelteRelCredentials credentials = new WelteRelCredentials(oldPassword, session.password, newPin, session.getCurrentUser().merchantId);
			// The task is keyed by the current user's ID value and reports on the task bus to
			// OnPinUpdated.
			executor.submit(new CountedFetchTask(session.getCurrentUser().ID.value, credentials, taskBus));
			uiBus.post(new ConfirmPinEvent());
		}
		else
		{
			uiBus.post(new PinMismatchEvent());
			uiBus.post(new PromptNewPinEvent());
			step = PinStep.NEW_PIN;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnPinUpdated(CountedFetchTask.CountedFetchEvent event)
	{
		if (event.result.isSuccess())
		{
			// The follow-up login uses the new PIN, and only its SUCCESS status leads to
			// completeLogin.
			executor.submit(new ImageDetailTask(taskBus, tracker, new LoginCredentials(session.getCurrentUser().login, newPin)));
		}
		else
		{
			// Only an authentication error returns to the old PIN step. Other failures post
			// PinRejectedEvent without changing step.
			if (event.result.getStatus() == ErrorCode.AUTHENTICATION_ERROR)
			{
				step = PinStep.OLD_PIN;
				uiBus.post(new InvalidPinEvent());
				uiBus.post(new PromptOldPinEvent());
			}
			else
			{
				uiBus.post(new PinPresenter.PinRejectedEvent());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnLoggedIn(ImageDetailTask.DetailLoadEvent loginEvent)
	{
		if (loginEvent.result.isSuccess() && (loginEvent.result.getData() != null) && (loginEvent.result.getData().getPayload() != null))
		{
			// Any login status other than SUCCESS counts as a rejected PIN.
			switch (loginEvent.result.getData().getPayload().loginStatus)
			{
				case SUCCESS:
					completeLogin();
					break;

				default:
					uiBus.post(new PinPresenter.PinRejectedEvent());
					break;
			}
		}
		else
		{
			uiBus.post(new PinPresenter.PinRejectedEvent());
		}
	}

	public final void completeLogin()
	{
		// The user is stored and PinChangedEvent posted only when the app is both installed and
		// updated. Otherwise a sticky NotReadyEvent lets a later subscriber pick the state up.
		if (DialogFactory.isInstalled() && DialogFactory.isUpdated())
		{
			userManager.setCurrent(session.getCurrentUser());
			DialogFactory.setUpdated(true);
			uiBus.post(new PinChangedEvent());
		}
		else
		{
			uiBus.postSticky(new NotReadyEvent());
		}
	}
}
