/*
 * PIN-locked screen for voiding a transaction. It injects itself, creates a
 * VoidTransactionPresenter and sets up a toolbar with the void title. When the presenter posts
 * NextFragmentEvent after the PIN is verified, it moves to the progress screen.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.mirelor.mpos2.base.BaseLockFragment;
import com.mirelor.mpos2.history.TransactionProgressFragment;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoidTransactionFragment extends BaseLockFragment
{
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(VoidTransactionPresenter.NextFragmentEvent event)
    {
        requireFlowActivity().navigateTo(new TransactionProgressFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TransactionScreen.getComponent().inject(this);
        presenter = new VoidTransactionPresenter();

        return super.onCreateView(inflater,
                                  container,
                                  savedInstanceState);
    }


    @Override
    public void onStart()
    {
        // System UI is hidden before the base class starts.
        requireFlowActivity().hideSystemUi();
        super.onStart();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view,
                            savedInstanceState);
        final ViewStub stub = view.findViewById(R.id.lock_toolbar_stub);
        // A ViewStub can be inflated only once; each newly created view brings its own stub.
        View inflate = stub.inflate();
        ((TextView) inflate.findViewById(R.id.toolbar_title)).setText(R.string.void_title);

        hideKeypad();

        // The back button pops the back stack immediately instead of going through the flow
        // activity.
        inflate.findViewById(R.id.toolbar_back_button)
               .setOnClickListener(v -> requireFragmentManager().popBackStackImmediate());
    }
}
