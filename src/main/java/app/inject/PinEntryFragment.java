/*
 * Lock-screen fragment that asks for a PIN and reacts to UI events delivered on the main thread.
 * onCreateView injects the FlowNavigator and CatalogDao from TransactionPresenter's component and
 * gives the base class a UiEvents presenter before the base view is built; onViewCreated inflates
 * the toolbar stub and keeps its title view, which onStart then fills. The event handlers show a
 * progress dialog while initializing, dismiss it before moving to the tap-card or progress screen,
 * and show an NFC dialog when NFC is reported dead.
 */
package app.inject;

import app.model.enums.TransactionMode;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import app.di.DialogFactory;

import com.mirelor.mpos2.base.BaseLockFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.mirelor.mpos2.transaction.TransactionProgressFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinEntryFragment extends BaseLockFragment {

    @Inject
    public FlowNavigator presenter;

    /**
     * Assigned in onViewCreated, which runs before onStart, so onStart can set its text.
     */
    public TextView titleView;
    @Inject
    public CatalogDao transactionState;

    /**
     * Null until the first InitializingEvent; dismissProgress checks for that before dismissing.
     */
    public ProgressDialog progressDialog;

    public static PinEntryFragment newInstance() {
        PinEntryFragment fragment = new PinEntryFragment();
        return fragment;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void OnInitializing(UiEvents.InitializingEvent event) {
        this.progressDialog = DialogFactory.createProgressDialog(this.requireContext());
        this.progressDialog.show();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void OnNextFragment(UiEvents.NextFragmentEvent event) {
        this.dismissProgress();
        // VERIFIED_VOID status leads to card tapping; any other status, including null, leads to
        // the progress screen.
        if (event.status == TransactionMode.VERIFIED_VOID) {
            this.requireFlowActivity().navigateTo(new TapCardFragment());
        } else {
            this.requireFlowActivity().navigateTo(new TransactionProgressFragment());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void OnNfcDeadEvent(UiEvents.NfcDeadEvent event) {
        DialogFactory.showNfcDialog((Activity) this.requireFlowActivity());
    }

    public final void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before super.onCreateView so the injected fields are set while the base
        // view is built; super.presenter is the base class's field, separate from this class's
        // presenter.
        TransactionPresenter.getComponent().inject(this);
        super.presenter = new UiEvents();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        this.setHeaderText(R.string.enter_your_pin);
        this.titleView.setText(R.string.void_title);
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View toolbar = ((ViewStub) view.findViewById(R.id.lock_toolbar_stub)).inflate();
        this.titleView = toolbar.findViewById(R.id.toolbar_title);
        // Back pops the fragment back stack immediately rather than scheduling the pop.
        toolbar.findViewById(R.id.toolbar_back_button).setOnClickListener(button -> this.requireFragmentManager().popBackStackImmediate());
    }
}
