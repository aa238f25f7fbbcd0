package app.core.ui;

import a.j.a.h;
import a.j.a.m;
import a.m.g_2;

import androidx.fragment.app.Fragment;

import a.b.k.e_2;

import app.di.KeyboardUtils;

import com.mirelor.mpos2.cart.CartFragment;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.samsung.android.spaytouch.R;

/**
 * Hosts one screen fragment at a time in frame_container and routes navigation through it.
 */
public abstract class BaseFragmentActivity extends e_2 {

    public FilterView presenter;

    /**
     * By default the target is added to the back stack.
     */
    public void navigateTo(BaseScreenFragment fragment) {
        navigateTo(fragment, true);
    }

    public boolean isMainFlowFragment(Fragment fragment) {
        return fragment instanceof AmountFragment || fragment instanceof CartFragment;
    }

    public abstract void onFlowState(FlowState state);

    public abstract void setTitleRes(int titleResId);

    public abstract void onFlowStart();

    public abstract void setTitle2(String title);

    public abstract void onSessionEnd();

    /**
     * The keyboard is hidden first. A started current fragment handles the navigation itself.
     * Otherwise the activity replaces the fragment directly.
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
        m ft = getSupportFragmentManager().a();
        currentFragment();
        // Replaces whatever is in frame_container. With backstack set, an entry with an empty name
        // is added.
        ft.b(R.id.frame_container, fragment);

        if (backstack) {
            ft.a("");
        }

        ft.a();
    }

    public BaseScreenFragment currentFragment() {
        return (BaseScreenFragment) getSupportFragmentManager().a(R.id.frame_container);
    }

    /**
     * presenter must be set before this runs. finishFlow runs before the activity and its affinity
     * are closed.
     */
    public void exitApp() {
        this.presenter.finishFlow();
        finishAffinity();
    }

    public void popBackStack() {
        h fm = getSupportFragmentManager();
        if (fm != null) {
            fm.a(null, 1);
        }
    }

    /**
     * True once the lifecycle state is at least STARTED.
     */
    public boolean isFragmentActive() {
        return getLifecycle().a().isAtLeast(g_2.b_2.STARTED);
    }


}
