/*
 * Sends a password-reset request for an email address off the calling thread and turns its outcome
 * into one of three UI events. requestPasswordReset submits a StringResultTask to the executor,
 * and the task reports back on the task bus. onForgotPasswordEvent runs on the main thread and
 * posts a success, network-error or generic-error event on the UI bus. register must be called
 * before a request so that the result event reaches this object, and unregister stops that
 * delivery.
 */
package app.core.model;

import app.api.ErrorCode;
import app.model.PasswordResetResult;
import app.model.onboarding.EmailRequest;
import app.task.StringResultTask;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordPresenter
{
	@Inject
	@Named("UI")
	public EventBus uiBus;

	@Inject
	@Named("Task")
	public EventBus taskBus;

	@Inject
	public ExecutorService executor;

	/**
	 * The component fills the injected fields here, so the buses and the executor are set before
	 * any other method runs.
	 */
	public ForgotPasswordPresenter()
	{
		ComponentProvider.getComponent().injectMerchantData(this);
	}

	public void register()
	{
		taskBus.register(this);
	}

	public void unregister()
	{
		taskBus.unregister(this);
	}

	public void requestPasswordReset(String email)
	{
		// The task is handed the task bus so that its StringResultEvent comes back to
		// onForgotPasswordEvent, which only receives it while this presenter is registered.
		executor.submit(new StringResultTask(new EmailRequest(email), taskBus));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onForgotPasswordEvent(StringResultTask.StringResultEvent event)
	{
		if (event.result.isSuccess())
		{
			uiBus.post(new ForgotPasswordSuccessEvent());
		}
		else
		{
			// Missing data is mapped to -1, the same value used for a missing error code. When
			// forValue returns null, the request status decides the event instead.
			final PasswordResetResult result = PasswordResetResult.forValue(event.result.getData() != null ?
					event.result.getData().errorCodeOr(-1) : -1);
			if (result == null)
			{
				// Only NETWORK_DOWN and SERVER_TIMEOUT count as network failures; any other status
				// without a reset code shows the generic error.
				if ((event.result.getStatus() == ErrorCode.NETWORK_DOWN) || event.result.getStatus() == ErrorCode.SERVER_TIMEOUT)
					uiBus.post(new NetworkErrorEvent());
				else
					uiBus.post(new ForgotPasswordErrorEvent());
			}
			else
			{
				// Every reset result, NO_ERROR included, ends in the generic error event.
				switch (result)
				{
					case NO_ERROR:
					case UNKNOWN_ERROR:
					default:
						uiBus.post(new ForgotPasswordErrorEvent());
						break;
				}
			}
		}
	}

	public class ForgotPasswordSuccessEvent
	{
		public ForgotPasswordSuccessEvent()
		{
		}
	}

	public class ForgotPasswordErrorEvent
	{
		public ForgotPasswordErrorEvent()
		{
		}
	}

	public class NetworkErrorEvent
	{
		public NetworkErrorEvent()
		{
		}
	}
}
