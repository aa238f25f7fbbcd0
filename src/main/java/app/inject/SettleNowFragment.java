/*
 * A PIN-entry screen that starts a settlement. onCreateView injects appState and creates a new
 * SettlementController as the presenter. onViewCreated inflates the toolbar from a stub, and
 * onStart fills in the header, body and title text. A ResetEvent opens a progress dialog. The
 * result event closes it, shows a success or failure toast, and moves on to the screen appState
 * picks after SETTLE_NOW.
 */
package app.inject;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;

import com.mirelor.mpos2.base.BaseLockFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettleNowFragment extends BaseLockFragment {

    public TextView titleView;
    public ProgressDialog progressDialog;

    @Inject
    public FlowNavigator appState;

    public static SettleNowFragment newInstance() {
        return new SettleNowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection and the new presenter are both in place before super.onCreateView runs, and a
        // new controller is made each time the view is created.
        TransactionPresenter.getComponent().inject(this);

        // initialize the logic
        presenter = new SettlementController();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onStart() {
        setHeaderText(R.string.enter_your_pin);
        setBodyText(R.string.settle_now_text);
        // titleView is set in onViewCreated, which runs before onStart, so it is available here.
        // All three texts are applied before super.onStart.
        titleView.setText(R.string.settle_now_title);
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each created view has its own stub, which is inflated once here. The back button pops
        // this fragment off the back stack immediately.
        ViewStub stub = view.findViewById(R.id.lock_toolbar_stub);
        View toolbar = stub.inflate();
        titleView = toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.toolbar_back_button).setOnClickListener(view1 -> requireFragmentManager().popBackStackImmediate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(final SettlementController.SettlementResultEvent event) {
        // Expects a ResetEvent to have opened the dialog before the result arrives, since only
        // that handler assigns progressDialog.
        progressDialog.dismiss();
        if (event.success)
            Toast.makeText(requireContext(), R.string.settlement_successful, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(requireContext(), R.string.settlement_failed, Toast.LENGTH_LONG).show();

        // This screen is popped first, then the next screen is opened, so back navigation from
        // there skips the settlement screen.
        requireFlowActivity().popBackStack();
        requireFlowActivity().navigateTo(FragmentFactory.createFragment(appState.nextScreen(TransactionAction.SETTLE_NOW)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSettlementProgress(final SettlementController.ResetEvent event) {
        // Each ResetEvent creates a new dialog and replaces the reference. Only the latest dialog
        // is dismissed by the result handler.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setTitle(R.string.settlement_progress);
        progressDialog.show();
    }
}
