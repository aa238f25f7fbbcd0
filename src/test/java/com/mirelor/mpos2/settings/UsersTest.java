/*
 * Robolectric tests of user management. The shared setup signs in with edit-user rights, empties
 * the WelteRelMock's users and hosts UserListFragment. It then adds one user by placing a filled
 * form in the list presenter's state and driving UserPinFragment, so each test starts with that
 * user on the mock and in the list. Tests open a user by finding its name in the view tree and
 * clicking the nearest clickable ancestor. They edit or delete through EditUserFragment and check
 * the mock's stored record. One test swaps in a mock whose calls all fail and afterwards puts the
 * original back.
 */
package com.mirelor.mpos2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.client.ServiceRegistry;
import app.api.client.mock.WelteRelMock;
import app.api.service.WelteRelApi;
import app.model.SequenceId;
import app.model.types.SubscriptionType;
import app.mpos.sdk.model.api.enums.UserGroup;
import app.user.pin.ComponentHolder;
import app.user.pin.UserPinFragment;
import app.welterel.service.WelteRelDetails;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.ScreenDump;
import com.mirelor.mpos2.management.AddUserFragment;
import com.mirelor.mpos2.management.EditUserFragment;
import com.mirelor.mpos2.management.UserListFragment;
import com.samsung.android.spaytouch.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

import session.TransactionAction;

/**
 * User management from the user list that the drawer opens. AddUserFragment refuses at its own
 * start check, so a user is added from the form it would leave behind: the PIN step onwards,
 * and the list that follows shows the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    private WelteRelMock server;
    private HostActivity activity;

    @Before
    public void addAUser() throws Exception {
        Screens.signIn(TransactionAction.EDIT_USER);
        server = (WelteRelMock) ServiceRegistry.getPaymentProcessorCredentialService();
        // The mock is emptied so that the user added below is its only one.
        server.users.clear();
        activity = Screens.host(new ComponentHolder(), new UserListFragment());

        WelteRelDetails form = new WelteRelDetails();
        form.name = "Ann Lee";
        form.login = "AnnLee";
        form.email = "ann@example.com";
        form.mposGroupId = new SequenceId(UserGroup.Sales.getValue());
        form.subscriptionType = Arrays.asList(SubscriptionType.RECEIPTS);
        ((UserListFragment) activity.currentFragment()).presenter.state.setForm(form);
        activity.navigateTo(new UserPinFragment(), false);
        ShadowLooper.idleMainLooper();
        UserPinFragment pin = (UserPinFragment) activity.currentFragment();
        // The same six digits are set twice, with the looper drained between, so the first entry
        // is handled before the second arrives. The setup then waits until the list shows the new
        // name.
        pin.hiddenPinHolder.setText("246810");
        ShadowLooper.idleMainLooper();
        pin.hiddenPinHolder.setText("246810");
        Screens.await(() -> listShows("Ann Lee"));
    }

    @Test
    public void aUserIsAddedAndListed() {
        // The single user is read under key 1, not at a list position, and its password is the PIN
        // typed in setup.
        assertEquals(1, server.users.size());
        assertEquals("AnnLee", server.users.get(1).login);
        assertEquals("246810", server.users.get(1).password);
        assertEquals(Arrays.asList(SubscriptionType.RECEIPTS), server.users.get(1).subscriptionType);
    }

    @Test
    public void aUserIsEditedWithItsNameRequiredAndThenDeleted() throws Exception {
        EditUserFragment edit = open("Ann Lee");
        edit.m_EditTextName.setText("");
        // Saving with an empty name puts an error on the name field and changes nothing on the
        // server, which still holds the old name.
        edit.requireView().findViewById(R.id.user_save_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(edit.getString(R.string.error_empty_name), String.valueOf(edit.errorFilter_addUserName.getError()));
        assertEquals("Ann Lee", server.users.get(1).name);

        edit.m_EditTextName.setText("Ann Smith");
        edit.requireView().findViewById(R.id.user_save_button).performClick();
        // A valid name is saved and the list comes back showing it; the password stays the PIN
        // from creation.
        Screens.await(() -> listShows("Ann Smith"));
        assertEquals("Ann Smith", server.users.get(1).name);
        assertEquals("246810", server.users.get(1).password);

        edit = open("Ann Smith");
        // Confirming with the dialog's primary button flags the server record as deleted; the
        // record itself stays in the map.
        edit.showDeleteDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_primary_button).performClick();
        Screens.await(() -> Boolean.TRUE.equals(server.users.get(1).isDeleted));
    }

    @Test
    public void anAdminEmailThatTheServerDoesNotTakeIsReportedAsAFailedEdit() throws Exception {
        SequenceId admin = new SequenceId(UserGroup.Administrator.getValue());
        // The signed-in user and the edited user are both made administrators before the edit
        // screen opens.
        MposApplication.getAppComponent().getNavigationState().getCurrent().mposGroupId = admin;
        server.users.get(1).mposGroupId = admin;
        EditUserFragment edit = open("Ann Lee");
        // With no delay and a 100% failure rate, every call through the swapped-in mock fails.
        NetworkBehavior down = NetworkBehavior.create();
        down.setDelay(0, TimeUnit.MILLISECONDS);
        down.setFailurePercent(100);
        ServiceRegistry.paymentProcessorCredentialService = new WelteRelMock(new MockRetrofit.Builder(
                new Retrofit.Builder().baseUrl("http://localhost/").build()).networkBehavior(down).build().create(WelteRelApi.class));

        edit.m_EditTextEmail.setText("ann.lee@example.com");
        edit.requireView().findViewById(R.id.user_save_button).performClick();
        Screens.await(() -> ShadowToast.getLatestToast() != null);
        // The working mock goes back into the static registry as soon as the toast shows. The
        // check below confirms that the failed edit left the stored email unchanged.
        ServiceRegistry.paymentProcessorCredentialService = server;

        assertEquals(edit.getString(R.string.edit_user_error), ShadowToast.getTextOfLatestToast());
        assertEquals("ann@example.com", server.users.get(1).email);
    }

    @Test
    public void theListStillOpensAUserAfterAPauseWithoutAStop() throws Exception {
        // The hosted activity is paused and resumed without a stop; the list must still open the
        // user with its name filled in.
        Screens.hosted.pause().resume();

        assertEquals("Ann Lee", open("Ann Lee").m_EditTextName.getText().toString());
    }

    private EditUserFragment open(String name) throws Exception {
        // If the name is not shown, findText returns null and the loop throws
        // NullPointerException. Otherwise the loop climbs to the first ancestor that has a click
        // listener.
        View row = findText(activity.currentFragment().requireView(), name);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Waits until the edit screen is both current and resumed, so that its fields are ready.
        Screens.await(() -> activity.currentFragment() instanceof EditUserFragment && activity.currentFragment().isResumed());
        return (EditUserFragment) activity.currentFragment();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * string, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAddUserScreenIsRefusedByItsCheck() {
        // The AssertionError thrown by fail() carries a stack trace, so the empty-trace check in
        // the catch tells the start check's Error apart from it.
        try {
            activity.navigateTo(new AddUserFragment(), false);
            ShadowLooper.idleMainLooper();
            fail();
        } catch (Error e) {
            // AddUserFragment.onCreateView: the start check refuses
            assertEquals(0, e.getStackTrace().length);
        }
    }

    private boolean listShows(String name) {
        // Matches against ScreenDump's text form, in which the title view appears as #titleTv
        // followed by the quoted name.
        return activity.currentFragment() instanceof UserListFragment
                && text(activity.currentFragment().requireView()).contains("#titleTv \"" + name + "\"");
    }

    private static String text(View view) {
        return ScreenDump.of(view);
    }
}
