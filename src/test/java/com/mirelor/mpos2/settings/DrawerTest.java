/*
 * Checks MainActivity's navigation drawer on a 400 by 1200 dp screen. It covers which items appear
 * for a plain user and for one with EDIT_USER and CREATE_USER_REPORT, that clicking each item
 * opens its screen and presenter, that logout starts LoginActivity and finishes the activity, and
 * that a handed-over error state reopens login. Screens.signIn sets the session roles and
 * Screens.mainActivity builds the activity with its drawer. click opens the drawer, finds an item
 * by its visible label through a recursive view search and clicks its parent, and it idles the
 * main looper after each step.
 */
package com.mirelor.mpos2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.client.core.model.StartFragment;
import app.core.ui.BaseScreenFragment;
import app.core.ui.ErrorCode;
import app.di.help.HelpComponentHolder;
import app.reports.di.ReportsInjectable;
import app.user.pin.ChangePinFragment;
import app.user.pin.ComponentHolder;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.help.HelpFragment;
import com.mirelor.mpos2.help.MerchantAgreementFragment;
import com.mirelor.mpos2.login.LoginActivity;
import com.mirelor.mpos2.login.LoginRun;
import com.mirelor.mpos2.management.UserListFragment;
import com.mirelor.mpos2.reports.TransactionReportsFragment;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import session.TransactionAction;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class DrawerTest {

    @Test
    public void theDrawerListsTheItemsTheAppAddsForTheUsersPermissions() throws Throwable {
        Screens.signIn();
        MainActivity clerk = Screens.mainActivity();
        // A plain user gets six items; the list must match in both content and order.
        assertEquals(names(clerk, R.string.drawer_item_purchase, R.string.drawer_item_history,
                R.string.drawer_item_help, R.string.drawer_item_settings, R.string.drawer_item_change_pin,
                R.string.drawer_item_logout), itemNames(clerk.drawer.getDrawerLayout()));

        Screens.signIn(TransactionAction.EDIT_USER, TransactionAction.CREATE_USER_REPORT);
        MainActivity admin = Screens.mainActivity();
        // The two permissions add reports and user management, giving eight items.
        assertEquals(names(admin, R.string.drawer_item_purchase, R.string.drawer_item_history,
                R.string.drawer_item_reports, R.string.drawer_user_management, R.string.drawer_item_help,
                R.string.drawer_item_settings, R.string.drawer_item_change_pin, R.string.drawer_item_logout),
                itemNames(admin.drawer.getDrawerLayout()));
    }

    @Test
    public void aClickOnEachItemReachesTheHandlerAndOpensItsScreen() throws Throwable {
        Screens.signIn(TransactionAction.EDIT_USER, TransactionAction.CREATE_USER_REPORT);
        MainActivity activity = Screens.mainActivity();

        click(activity, R.string.drawer_user_management);
        // Each screen is checked by the selectedId it records, the presenter type it installs and
        // the fragment it shows; user management records 7.
        assertScreen(activity, 7, ComponentHolder.class, UserListFragment.class);
        click(activity, R.string.drawer_item_reports);
        assertScreen(activity, 5, ReportsInjectable.class, TransactionReportsFragment.class);
        click(activity, R.string.drawer_item_help);
        assertScreen(activity, 8, HelpComponentHolder.class, HelpFragment.class);
        click(activity, R.string.drawer_item_change_pin);
        assertScreen(activity, 6, ComponentHolder.class, ChangePinFragment.class);
        // the agreement is registered but not listed: it is reached through the same handler
        activity.handleDrawerItemClick(activity.drawerItems.get(9));
        // Calling the handler directly skips click, so the looper is idled here by hand.
        ShadowLooper.idleMainLooper();
        assertScreen(activity, 9, HelpComponentHolder.class, MerchantAgreementFragment.class);

        // Logout is clicked last because it finishes the activity.
        click(activity, R.string.drawer_item_logout);
        Intent login = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStateHandedOverFromTheMainScreenOpensItsLoginScreen() throws Throwable {
        Screens.signIn();
        MainActivity main = Screens.mainActivity();
        click(main, R.string.drawer_item_help);
        // Reports ATTESTATION_FAILED to the main screen; the intent that it starts is then passed
        // to a separate LoginActivity.
        main.onFlowState(ErrorCode.ATTESTATION_FAILED);
        Intent handed = Shadows.shadowOf(main).getNextStartedActivity();

        LoginActivity login = LoginRun.loginActivity();
        login.handleLaunchIntent(handed);
        ShadowLooper.idleMainLooper();
        assertTrue(login.getCurrentFragment() instanceof StartFragment);
    }

    @Test
    public void settingsAndHistoryOpenedFromTheDrawerAreRefusedByTheirChecks() throws Throwable {
        Screens.signIn();
        // Each click is expected to throw from the screen's own check, so each sits in its own try
        // with fail() after it.
        try {
            click(Screens.mainActivity(), R.string.drawer_item_settings);
            fail();
        } catch (InternalError e) {
            // MerchantSettingsPresenter.registerBus: the PIN lock of the settings refuses
        }
        try {
            // A fresh activity is built for the second click because the first one threw partway
            // through its click.
            click(Screens.mainActivity(), R.string.drawer_item_history);
            fail();
        } catch (ExceptionInInitializerError e) {
            // HistoryListFragment: the history list refuses
        }
    }

    /**
     * Shared checks after a click: the selected id, the presenter type, the fragment type, that
     * the fragment is shown, and that the drawer closed.
     */
    private static void assertScreen(MainActivity activity, int id, Class<?> holder,
                                     Class<? extends BaseScreenFragment> screen) {
        assertEquals(id, activity.selectedId);
        assertTrue(holder.isInstance(activity.presenter));
        assertTrue(screen.isInstance(activity.currentFragment()));
        assertTrue(activity.currentFragment().requireView().isShown());
        assertFalse(activity.drawer.isDrawerOpen());
    }

    /**
     * Opens the drawer first so its item views exist, then looks the item up by its translated
     * label and clicks the label's parent view.
     */
    private static void click(MainActivity activity, int name) {
        activity.drawer.openDrawer();
        ShadowLooper.idleMainLooper();
        String text = activity.getString(name);
        // find returns null when no label matches; the next line then throws NullPointerException.
        View item = find(activity.drawer.getDrawerLayout(), text);
        ((View) item.getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> names(MainActivity activity, int... ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) {
            names.add(activity.getString(id));
        }
        return names;
    }

    /**
     * Walks the view tree depth first and collects the text of every material_drawer_name view in
     * child order.
     */
    private static List<String> itemNames(View view) {
        List<String> names = new ArrayList<>();
        if (view.getId() == R.id.material_drawer_name) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                names.addAll(itemNames(group.getChildAt(i)));
            }
        }
        return names;
    }

    /**
     * A depth-first search that returns the first material_drawer_name view whose text equals
     * name, or null if none matches.
     */
    private static View find(View view, String name) {
        if (view.getId() == R.id.material_drawer_name && name.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
