/*
 * Holds mutable state for the user-management screens. It keeps the edit form, the loaded user
 * list, the selected user and loading and refresh flags. A single instance is passed to presenters
 * and fragments through injection. reset returns every field to its starting value.
 */
package app.user.pin;

import app.model.WelteRel;
import app.welterel.service.WelteRelDetails;
import app.strings.codec.StringCodec;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.util.ArrayList;

/**
 * Management feature application state.
 */
public class ManagementState {
	public WelteRelDetails form = new WelteRelDetails();
	public ArrayList<WelteRel> users = new ArrayList<>();
	public WelteRel selectedUser = null;
	public boolean loading = false;
	public boolean refreshNeeded = false;

	/**
	 * reset swaps in a new form but empties the users list in place. Any other holder of that same
	 * list reference sees it emptied too.
	 */
	public void reset() {
		this.form = new WelteRelDetails();
		this.users.clear();
		this.selectedUser = null;
		this.loading = false;
		this.refreshNeeded = false;
	}

	public void setForm(WelteRelDetails form) {
		this.form = form;
	}

	public void setSelectedUser(WelteRel selectedUser) {
		this.selectedUser = selectedUser;
	}

	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show up here.
	 */
	public void setUsers(ArrayList<WelteRel> users) {
		this.users = users;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public ArrayList<WelteRel> getUsers() {
		return users;
	}

	public void setRefreshNeeded(boolean refreshNeeded) {
		this.refreshNeeded = refreshNeeded;
	}

	public WelteRelDetails getForm() {
		return form;
	}

	public WelteRel getSelectedUser() {
		return selectedUser;
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isRefreshNeeded() {
		return refreshNeeded;
	}

	@Override
	public String toString() {
		// Builds the text from the class's simple name and each field in turn, with strings from
		// helper calls between them.
		return ManagementState.class.getSimpleName() +
				BuildConfig$1.equals(82, 93, "") + form + StringCodec.decode(35, 35, "") + users +
				ButterKnife$1.concat("", 189) + selectedUser + ViewCollections$1.substring("", 5) + loading +
				ViewCollections$1.substring("", 507) + refreshNeeded + "";
	}
}
