/*
 * Base activity for the screen flow: it swaps BaseScreenFragment screens in the frame_container
 * view, shows or hides the action bar, and leaves flow events and titles to subclasses through
 * abstract methods. Navigation goes through the fragment currently in the container when there is
 * one and the activity is at least started; otherwise the container is replaced directly. exitApp
 * needs the presenter field to be set before it is called.
 */
package app.core.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.Fragment;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.di.KeyboardUtils;

import com.mirelor.mpos2.cart.CartFragment;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.samsung.android.spaytouch.R;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    public FilterView presenter;

    public void navigateTo(BaseScreenFragment fragment) {
        // Screens opened this way are always added to the back stack.
        navigateTo(fragment, true);
    }

    public void showFragment(BaseScreenFragment fragment) {
        navigateTo(fragment);
    }

    public void hideToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void resetToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public void setToolbarTitle(int titleResId) {
        setTitleRes(titleResId);
    }

    public void showTitle(int titleResId) {
        resetToolbar();
        setTitleRes(titleResId);
    }

    @SuppressWarnings("deprecation")
    public void hideSystemUi() {
        // All system UI flags are replaced by fullscreen alone, which clears any flags set
        // earlier.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public boolean isMainFlowFragment(Fragment fragment) {
        return fragment instanceof AmountFragment || fragment instanceof CartFragment;
    }

    public abstract void onFlowState(ErrorCode state);

    public abstract void setTitleRes(int titleResId);

    public abstract void onFlowStart();

    public abstract void setTitle2(String title);

    public abstract void onSessionEnd();

    /**
     * The keyboard is hidden first so it does not stay over the next screen. Passing the request
     * to the current fragment lets that fragment apply its own checks, and it then calls
     * replaceFragment here.
     */
    public void navigateTo(BaseScreenFragment fragment, boolean backstack) {
        KeyboardUtils.hideKeyboard(this);

        BaseScreenFragment existing = currentFragment();

        if (existing != null && isFragmentActive()) {
            existing.navigateTo(fragment, backstack);
        } else {
            replaceFragment(fragment, backstack);
        }
    }

    public void replaceFragment(BaseScreenFragment fragment, boolean backstack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        currentFragment();
        ft.replace(R.id.frame_container, fragment);

        if (backstack) {
            // The back stack entry is stored under an empty name.
            ft.addToBackStack("");
        }

        ft.commit();
    }

    public BaseScreenFragment currentFragment() {
        // The cast expects only BaseScreenFragment instances in the container, and the result is
        // null when the container is empty.
        return (BaseScreenFragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    public void exitApp() {
        // The presenter ends the flow before finishAffinity closes this activity and the ones
        // below it in the task.
        this.presenter.finishFlow();
        finishAffinity();
    }

    public void popBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            // Flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE.
            fm.popBackStack(null, 1);
        }
    }

    public boolean isFragmentActive() {
        // This is true only in the STARTED and RESUMED states.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }


}
