/*
 * Drives sign-in on the device. It loads the user list, lets the user pick an account and checks
 * that the account can log in. It then submits a login task with the entered PIN, or with
 * credentials carried by a launch intent. Background tasks report on the task bus, and the
 * handlers turn each result into UI-bus events; many of these are sticky, so a screen that
 * subscribes later still gets them. selectedAccount, multipleAccounts and accountsLoaded are
 * shared state, set by loadAccounts and OnUserClicked and read by startLogin, checkLoginReady and
 * the lock handling.
 */
package app.core.model;

import android.text.TextUtils;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.ErrorCode;
import app.attestation.AttestationListener;
import app.attestation.AttestationManager;
import app.di.Defaults;
import app.di.DialogFactory;
import app.di.NavigationState;
import app.core.ui.MenuItem2;
import app.core.ui.PinPresenter;
import app.inject.TransactionPresenter;
import app.model.WelteRel;
import app.model.enums.AttestationError;
import app.request.session.LoginCredentials;
import app.security.checks.ApiConstants;
import app.task.ImageDetailTask;
import app.tasks.CartFetchTask;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.MposApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends PinPresenter
{

	@Inject
	public AppState session;

	@Inject
	public NavigationState userManager;

	@Inject
	public MposApplication application2;

	/**
	 * Once users are known, this flag stops registerBus from rebuilding the account list each time
	 * the bus is registered.
	 */
	public boolean accountsLoaded = false;
	public boolean multipleAccounts = false;
	/**
	 * Null until OnUserClicked, loadAccounts or the lock handling sets it. startLogin reads its
	 * login unless intent credentials apply.
	 */
	public WelteRel selectedAccount;

	public LoginPresenter()
	{
		ComponentProvider.getComponent().injectLoginPresenter(this);
	}

	private void requestAttestation2()
	{
		// Starts device attestation with the application and the API key. Success calls startLogin
		// again, and each listed error maps to a UI event.
		AttestationManager.getInstance().start(application2, ApiConstants.getApiKey(), new AttestationListener()
		{

			@Override
			public void onAttested()
			{
				startLogin();
			}

			@Override
			public void onError(AttestationListener.AttestationError error)
			{
				// Error values not listed here post nothing.
				switch (error)
				{
					case NETWORK_ERROR:
						uiBus.post(new NetworkErrorEvent());
						break;
					case GET_NONCE_FAILED:
						uiBus.post(new TerminalNotActivatedEvent());
						break;
					case ATTESTATION_FAILED:
					case SAFETY_NET_FAILED:
						showAttestationError();
						break;
				}
            }
        });
    }

    private void showAttestationError()
    {
        uiBus.post(new AttestationFailedEvent());
    }

	@Subscribe
	public void OnGetUserList(CartFetchTask.CartFetchEvent event)
	{
		// Success needs a non-empty payload. An empty list falls to the error branch and posts
		// UserListErrorEvent, unless the status is network-down or timeout.
		if (event.result.isSuccess() && (event.result.getData() != null) && (event.result.getData().getPayload() != null) && (event.result.getData().getPayload().size() > 0))
		{
			// The sticky event is posted before the users are stored and the accounts loaded, so a
			// subscriber that registers later still sees that the load finished.
			uiBus.postSticky(new UserListLoadedEvent());
			session.setUsers(event.result.getData().getPayload());
			loadAccounts();
		}
		else
		{
			if ((event.result.getStatus() == ErrorCode.NETWORK_DOWN) || event.result.getStatus() == ErrorCode.SERVER_TIMEOUT)
				uiBus.post(new NetworkErrorEvent());
			else
				uiBus.post(new UserListErrorEvent());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnLoginEvent(ImageDetailTask.DetailLoadEvent event)
	{
		// Clears the flag that startLogin set, whatever the result.
		retryPending = false;
		if (event.result.isSuccess() && (event.result.getData() != null) && (event.result.getData().getPayload() != null))
		{
			completeSetup(event.result.getData().getPayload().termsVersion);
		}
		else
		{
			// Missing data maps to -1. When forValue returns null, the failure is judged by the
			// request status instead.
			final AttestationError errorType = AttestationError.forValue(event.result.getData() != null ? event.result.getData().errorCodeOr(-1) : -1);
			if (errorType == null)
			{
				if ((event.result.getStatus() == ErrorCode.NETWORK_DOWN) || event.result.getStatus() == ErrorCode.SERVER_TIMEOUT)
					uiBus.post(new NetworkErrorEvent());
				else
					onPinRejected();
			}
			else
			{
				switch (errorType)
				{
					case INVALID_LOGIN_PASSWORD:
						onInvalidPassword();
						break;

					case USER_ACCOUNT_LOCKED:
						// Marks the account locked, when one is selected, before the event is
						// built.
						if (selectedAccount != null)
							lockCurrentUser();
						// The user name is null when no account is selected, as in an intent
						// login.
						uiBus.post(new AccountLockedEvent(multipleAccounts, DialogFactory.isActiveUser(selectedAccount), selectedAccount != null ? selectedAccount.name : null));
						break;

					case MERCHANT_ACCOUNT_LOCKED:
						uiBus.postSticky(new MerchantLockedEvent());
						break;

					case TERMINAL_NOT_ACTIVATED:
						uiBus.post(new TerminalNotActivatedEvent());
						break;

					// These three codes restart attestation, and its success calls startLogin, so
					// the login is retried with the same account and PIN.
					case INVALID_DEVICE_IDENTIFIER_OR_ATTESTATION_TOKEN:
					case ATTESTATION_CLAIMED:
					case ATTESTATION_EXPIRED:
						requestAttestation2();
						break;

					case ATTESTATION_NOT_SUCCESSFUL:
						showAttestationError();
						break;

					default:
						onPinRejected();
						break;
				}
			}
		}
	}

	@Subscribe
	public void OnUserClicked(MenuItem2.MenuItemClickEvent event)
	{
		// event.itemId is a list index, because toAccountItems numbers items from 0 in the order
		// of the session's users.
		selectedAccount = session.getUsers().get(event.itemId);
		session.setCurrentUser(selectedAccount);
		if (checkLoginReady())
		{
			uiBus.post(new UserSelectedEvent(selectedAccount.name));
		}
	}

	public final List<MenuItem2> toAccountItems(ArrayList<WelteRel> responseData)
	{
		List<MenuItem2> items = new ArrayList<>();
		// Each item's id is its position i, which OnUserClicked later uses to look the user up.
		for (int i = 0; i < responseData.size(); i++)
			items.add(new MenuItem2(i, responseData.get(i), true, taskBus));
		return items;
	}

	public final void checkEulaVersion(String version)
	{
		// Both versions are mapped through DialogFactory.compareVersions first. If the login
		// result's version maps lower than the EulaVersion setting, EulaRequiredEvent is posted.
		if (DialogFactory.compareVersions(version) < DialogFactory.compareVersions(userManager.getSettings().EulaVersion))
			uiBus.post(new EulaRequiredEvent());
		else
			uiBus.post(new EulaAcceptedEvent());
	}

	@Override
	public void verifyPin()
	{
		startLogin();
	}

	public final void completeSetup(String eulaVersion)
	{
		// The session and the user manager record the logged-in account and the user history
		// before the EULA check posts its event.
		DialogFactory.setUpdated(true);
		session.loggedIn = true;
		userManager.setCurrent(selectedAccount);
		userManager.setHistory(session.getUsers());
		TransactionPresenter.getComponent();
		checkEulaVersion(eulaVersion);
	}

	@Override
	public void onPinVerified()
	{
	}

	@Override
	public void onPinRejected()
	{
		// Clearing the PIN makes the next attempt start from an empty entry.
		pin = "";
		uiBus.post(new PinRejectedEvent());
	}

	@Override
	public void registerBus()
	{
		super.registerBus();
		// There are three start paths. An intent logs in at once, known users reload the account
		// list once, and otherwise the user list is fetched.
		if (userManager.getIntent() != null)
		{
			uiBus.post(new LoadingStartedEvent());
			executor.submit(new ImageDetailTask(taskBus, tracker, intentCredentials()));
		}
		else if (session.getUsers().size() > 0)
		{
			if (!accountsLoaded)
				loadAccounts();
		}
		else
		{
			uiBus.post(new LoadUsersEvent());
			executor.submit(new CartFetchTask(taskBus));
		}
	}

	public final void handleLockState()
	{
		// Values of nextState not listed here post nothing. In every case nextState is reset to
		// USER afterwards, so a lock state is handled only once.
		switch (session.nextState)
		{
			case MERCHANT_LOCKED:
				uiBus.postSticky(new MerchantLockedEvent());
				break;

			case USER_LOCKED:
				selectedAccount = userManager.getPrevious();
				session.setCurrentUser(selectedAccount);
				uiBus.postSticky(new AccountLockedEvent(multipleAccounts, DialogFactory.isActiveUser(selectedAccount),
						selectedAccount.name));
				break;

			case ADMIN_LOCKED:
				selectedAccount = DialogFactory.findAdminUser(session.getUsers());
				session.setCurrentUser(selectedAccount);
				uiBus.postSticky(new AccountLockedEvent(multipleAccounts, DialogFactory.isActiveUser(selectedAccount),
						selectedAccount.name));
				break;

			case SESSION_TIMEOUT:
				uiBus.post(new SessionTimeoutEvent());
				break;

			case TERMINAL_NOT_ACTIVATED:
				uiBus.post(new TerminalNotActivatedEvent());
				break;
		}
		session.nextState = app.core.ui.ErrorCode.USER;
	}

	// locked / password / installed / updated
	public final boolean checkLoginReady()
	{
		// The checks run in order, and the first that fails posts its sticky event and returns
		// false. ContinueLoginEvent is posted only when all of them pass.
		if (selectedAccount.locked)
		{
			uiBus.postSticky(new AccountLockedEvent(multipleAccounts, DialogFactory.isActiveUser(selectedAccount),
					selectedAccount.name));
			return false;
		}
		if (DialogFactory.isActiveUser(selectedAccount) && (selectedAccount.forceChangePassword || selectedAccount.resetPassword))
		{
			// passwordPending is set only when a password is stored and the session still holds
			// one.
			if (DialogFactory.isPasswordStored() && !TextUtils.isEmpty(session.password))
				session.passwordPending = true;
			// The flag is true when the session password is empty, telling the screen that a
			// password must be typed.
			uiBus.postSticky(new PasswordRequiredEvent(!!TextUtils.isEmpty(session.password)));
			return false;
		}
		if (!DialogFactory.isInstalled())
		{
			session.requiredAction = AppState.RequiredAction.INSTALL;
			uiBus.postSticky(new InstallRequiredEvent());
			return false;
		}
		// An update is demanded only when the CheckForBeeUpdates setting is on; with it off, an
		// outdated install still continues.
		if (!DialogFactory.isUpdated() && userManager.getSettings().CheckForBeeUpdates)
		{
			session.requiredAction = AppState.RequiredAction.UPDATE;
			uiBus.postSticky(new InstallRequiredEvent());
			return false;
		}
		else
			uiBus.postSticky(new ContinueLoginEvent());
		return true;
	}

	public final void lockCurrentUser()
	{
		// The lock is copied onto every listed user with the same ID, so loadAccounts sees it when
		// it reuses the list.
		selectedAccount.locked = true;
		for (WelteRel user : session.getUsers())
			if (user.ID == selectedAccount.ID)
				user.locked = true;
		session.setCurrentUser(selectedAccount);
	}

	public final void startLogin()
	{
		retryPending = true;
		uiBus.post(new LoadingStartedEvent());
		// Intent credentials are used only when no account is chosen and an intent exists.
		// Otherwise selectedAccount's login is paired with the entered PIN.
		if (selectedAccount == null && userManager.getIntent() != null)
			executor.submit(new ImageDetailTask(taskBus, tracker, intentCredentials()));
		else
			executor.submit(new ImageDetailTask(taskBus, tracker, new LoginCredentials(selectedAccount.login, pin)));
	}

	/**
	 * The login and PIN that a launch intent carries as extras.
	 */
	private LoginCredentials intentCredentials()
	{
		return new LoginCredentials(
				userManager.getIntent().getStringExtra(TextDrawable$2.split(")x?{", -4, 47)),
				userManager.getIntent().getStringExtra(DebouncingOnClickListener$1.endsWith(5, 119, "u+7")));
	}

	public void proceedToLoginOrSetup()
	{
		if (DialogFactory.isActiveUser(selectedAccount))
			uiBus.postSticky(new LoginSuccessEvent());
		else
			uiBus.post(new NoUserEvent());
	}

	public final void loadAccounts()
	{
		// Two or more users show a list, and exactly one user is chosen directly. registerBus and
		// OnGetUserList call this only after finding users.
		if (session.getUsers().size() > 1)
		{
			multipleAccounts = true;
			uiBus.postSticky(new AccountListEvent(toAccountItems(session.getUsers())));
		}
		else
		{
			selectedAccount = session.getUsers().get(0);
			// When Defaults.EMPTY_INTEGER is non-null, it replaces 0 as the index of the chosen
			// user.
			if (Defaults.EMPTY_INTEGER != null)
				selectedAccount = session.getUsers().get(Defaults.EMPTY_INTEGER);
			session.setCurrentUser(selectedAccount);
			checkLoginReady();
		}
		accountsLoaded = true;
		// Pending lock states are handled after the list or readiness event, so their sticky lock
		// event follows it.
		handleLockState();
	}

	public void refreshAccounts()
	{
		loadAccounts();
	}

	public static class UserListLoadedEvent
	{
		public UserListLoadedEvent()
		{
		}
	}

	public static class UserListErrorEvent
	{
		public UserListErrorEvent()
		{
		}
	}

	public static class AccountListEvent
	{
		public final List<MenuItem2> accounts;

		public AccountListEvent(List<MenuItem2> accounts)
		{
			this.accounts = accounts;
		}

		public List<MenuItem2> getAccounts()
		{
			return accounts;
		}

		@Override
		public String toString()
		{
			return AccountListEvent.class.getSimpleName() + Utils$1.indexOf(583, "<=:/9\0$=;m") + accounts + "}";
		}
	}

	public static class UserSelectedEvent
	{
		public final String userName;

		public UserSelectedEvent(String userName)
		{
			this.userName = userName;
		}

		@Override
		public String toString()
		{
			return UserSelectedEvent.class.getSimpleName() + BuildConfig$1.equals(6, 114, "}\u0016+1+}5") + userName + "'}";
		}
	}

	public static class NoUserEvent
	{
		public NoUserEvent()
		{

		}
	}

	public static class LoginSuccessEvent
	{
		public LoginSuccessEvent()
		{
		}
	}

    public static class AttestationFailedEvent
    {
        public AttestationFailedEvent()
        {
        }
    }

	public static class TerminalNotActivatedEvent
	{
		public TerminalNotActivatedEvent()
		{
		}
	}

	public static class MerchantLockedEvent
	{
		public MerchantLockedEvent()
		{
		}
	}

	/**
	 * canLogin carries DialogFactory.isActiveUser for the locked account, and multipleAccounts
	 * tells whether a list was shown.
	 */
	public static class AccountLockedEvent
	{
		public final boolean multipleAccounts;
		public final String userName;
		public final boolean canLogin;

		public AccountLockedEvent(boolean multipleAccounts, boolean canLogin, String userName)
		{
			this.multipleAccounts = multipleAccounts;
			this.canLogin = canLogin;
			this.userName = userName;
		}
	}

	public static class SessionTimeoutEvent
	{
		public SessionTimeoutEvent()
		{
		}
	}

	public static class ContinueLoginEvent
	{
		public ContinueLoginEvent()
		{
		}
	}

	public static class PasswordRequiredEvent
	{
		public boolean passwordRequired;

		public PasswordRequiredEvent(boolean passwordRequired)
		{
			this.passwordRequired = passwordRequired;
		}
	}

	public static class PasswordChangeRequiredEvent
	{
		public PasswordChangeRequiredEvent()
		{
		}
	}

	public static class InstallRequiredEvent
	{
		public InstallRequiredEvent()
		{
		}
	}

	public static class LoadUsersEvent
	{
	}

	public static class LoadingStartedEvent
	{
	}

	public static class EulaRequiredEvent
	{
		public EulaRequiredEvent()
		{
		}
	}

	public static class EulaAcceptedEvent
	{
		public EulaAcceptedEvent()
		{
		}
	}

	public static class UnusedLoginEvent
	{
	}
}
