/*
 * Fragment for the manual entry step of a lock screen flow. onCreateView injects navigator from
 * the TransactionPresenter component and installs a new SaleFlowFragment as presenter before the
 * base class builds the view. onViewCreated then inflates the toolbar stub, sets the title, shows
 * the continue button and makes the back button pop the back stack. When SaleStartedEvent arrives,
 * the handler asks navigator for the screen after LOCK_MANUAL_ENTRY and shows it through the lock
 * host.
 */
package app.inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;

import com.mirelor.mpos2.base.BaseLockFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManualEntryFragment2 extends BaseLockFragment {

    @Inject
    public FlowNavigator navigator;

    public static ManualEntryFragment2 newInstance(){
        return new ManualEntryFragment2();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(SaleFlowFragment.SaleStartedEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the next fragment is shown
        // from there.
        getLockHost().showFragment(FragmentFactory.createFragment(navigator.nextScreen(TransactionAction.LOCK_MANUAL_ENTRY)));
    }

    /**
     * Makes the bank logo invisible while keeping its space, shows the primary button with the
     * continue label and hides the keypad.
     */
    public final void showContinueButton() {
        m_bankLogo.setVisibility(View.INVISIBLE);
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.continue_button);
        hideKeypad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before super.onCreateView, so navigator and presenter are both set by the time the
        // base class creates the view.
        TransactionPresenter.getComponent().inject(this);
        presenter = new SaleFlowFragment();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewStub toolbarViewStub = view.findViewById(R.id.lock_toolbar_stub);
        View toolbar = toolbarViewStub.inflate();
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(R.string.manual_entry_title);
        showContinueButton();

        View back = toolbar.findViewById(R.id.toolbar_back_button);
        back.setOnClickListener(v -> {
            // Pops the back stack at once instead of scheduling the pop.
            requireFragmentManager().popBackStackImmediate();
        });
    }
}
