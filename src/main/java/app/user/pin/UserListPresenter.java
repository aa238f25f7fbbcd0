/*
 * Loads the list of users and handles picking one from it. loadUsers queues a CartFetchTask. Its
 * result event stores the users here and in the shared ManagementState, and builds menu items
 * whose ids are list indices. A click event uses that index to pick the user. It then posts a
 * locked or manager warning, or queues a UserFetchTask whose result fills the state's form.
 * Screens learn of each step through events posted on uiBus, some of them sticky.
 */
package app.user.pin;

import app.core.ui.MenuItem2;
import app.core.ui.MenuItem2.MenuItemClickEvent;
import app.di.NavigationState;
import app.mpos.sdk.model.api.enums.UserGroup;
import app.model.WelteRel;
import app.welterel.service.WelteRelDetails;
import app.tasks.CartFetchTask;
import app.tasks.CartFetchTask.CartFetchEvent;
import app.user.pin.task.UserFetchTask;
import app.user.pin.task.UserFetchTask.FetchResult;

import com.mirelor.mpos2.MposApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the user list and handles the selection of a user.
 */
public class UserListPresenter {
	/**
	 * Typed as NavigationState; it is queried for the current user's group in OnItemClickedEvent.
	 */
	@Inject
	public NavigationState userRepository;
	@Inject
	@Named("UI")
	public EventBus uiBus;
	@Inject
	@Named("Task")
	public EventBus taskBus;
	@Inject
	public ManagementState state;
	@Inject
	public ExecutorService executor;
	@Inject
	public MposApplication application;
	/**
	 * Indexed by MenuItem2 ids, so it must be the list that was last passed to buildItems.
	 */
	public ArrayList<WelteRel> users = new ArrayList<>();
	public WelteRel selectedUser;

	public UserListPresenter() {
		ComponentHolder.getComponent().injectUserListPresenter(this);
	}

	@Subscribe
	public void OnGetUserList(CartFetchEvent getUsers) {
		if (!getUsers.result.isSuccess() || null == getUsers.result.getData() || null == getUsers.result.getData().getPayload()) {
			uiBus.postSticky(new NoUsersEvent());
			return;
		}

		// An empty payload posts nothing at all, so the users list and the state stay as they
		// were.
		if (!getUsers.result.getData().getPayload().isEmpty()) {
			// Posted sticky, so a subscriber that registers later still receives it.
			uiBus.postSticky(new UsersLoadingEvent());
			this.users = getUsers.result.getData().getPayload();
			state.setUsers(getUsers.result.getData().getPayload());
			uiBus.post(new UserListLoadedEvent(buildItems(getUsers.result.getData().getPayload())));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnItemClickedEvent(MenuItemClickEvent event) {
		// The item id is a list index set in buildItems. For example, clicking the third menu item
		// gives itemId 2, which selects users.get(2).
		selectedUser = users.get(event.itemId);
		state.setSelectedUser(selectedUser);
		// If user is locked display locked message
		if (selectedUser.locked) {
			uiBus.post(new LockedUserEvent(selectedUser.name));
		}
		// If user is admin and logged in user is manager display warning
		else if (selectedUser.mposGroupId.value.equals(UserGroup.Administrator.getValue()) && userRepository.getCurrent().mposGroupId.value.equals(UserGroup.Manager.getValue())) {
			uiBus.post(new ManagerActionEvent());
		} else {
			// Only this branch queues UserFetchTask; its FetchResult arrives in OnUserDetailEvent.
			executor.submit(new UserFetchTask(selectedUser.ID.value.intValue(), taskBus));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnUserDetailEvent(FetchResult userDetails) {
		// The form becomes null when data or payload is missing, yet UserDetailLoadedEvent is
		// still posted, so subscribers must handle a null form.
		state.setForm(userDetails.result.getData() == null || userDetails.result.getData().getPayload() == null ? null : userDetails.result.getData().getPayload().getDetails());
		uiBus.post(new UserDetailLoadedEvent());
	}

	public final List<MenuItem2> buildItems(ArrayList<WelteRel> userList) {
		List<MenuItem2> items = new ArrayList<>();
		// The loop index becomes each item's id, so ids run 0..size-1 in list order. Items are
		// given taskBus, the bus this presenter subscribes to.
		for (int i = 0; i < userList.size(); i++) {
			WelteRel obj = userList.get(i);
			items.add(new MenuItem2(i, obj, false, taskBus));
		}
		return items;
	}

	public final void loadUsers() {
		// The start event is posted before the task is queued, so the UI can show loading before
		// any result arrives.
		uiBus.post(new LoadUsersStartedEvent());
		executor.submit(new CartFetchTask(taskBus));
	}

	/**
	 * Unregisters the presenter from the task event bus.
	 */
	public void unregister() {
		taskBus.unregister(this);
	}

	/**
	 * Resets the state and registers the presenter to the task event bus.
	 */
	public void register() {
		// The shared state is reset before subscribing, so every registration starts from an empty
		// form, user list and selection.
		state.reset();
		taskBus.register(this);
		// Load users only when none have been loaded yet
		if (users.size() == 0)
			loadUsers();
	}

	/**
	 * Opens the user editor.
	 */
	public void openEditor() {
		// Requires selectedUser, which only OnItemClickedEvent sets. The form starts with just the
		// id and name of the selected user.
		WelteRelDetails form = new WelteRelDetails();
		form.id = selectedUser.ID.value.intValue();
		form.name = selectedUser.name;

		state.setForm(form);
		// Marks the state as loading and needing refresh before the editor opens.
		state.setLoading(true);
		state.setRefreshNeeded(true);
		// Sticky, so the editor receives the event even if it subscribes after this post.
		uiBus.postSticky(new EditUserEvent(selectedUser));
	}

	public class LoadUsersStartedEvent {
	}

	public class UsersLoadingEvent {
	}

	public class NoUsersEvent {
	}

	public class UserDetailLoadedEvent {
	}

	public class UserListLoadedEvent {
		public List<MenuItem2> users;

		public UserListLoadedEvent(List<MenuItem2> users) {
			this.users = users;
		}
	}

	public class LockedUserEvent {
		public String name;

		public LockedUserEvent(String name) {
			this.name = name;
		}
	}

	public class EditUserEvent {
		/**
		 * The argument is not stored, so the event carries no data.
		 */
		public EditUserEvent(WelteRel selectedUser) {
		}
	}

	public class ManagerActionEvent {
	}
}
