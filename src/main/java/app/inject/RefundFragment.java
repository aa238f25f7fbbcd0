/*
 * Lock screen fragment for the refund step. onCreateView injects session and transactionState
 * through the TransactionPresenter component and installs a new RefundController as presenter
 * before the base view is built. onStart sets the header text before the base start, then tells
 * the lock host the session has ended. onViewCreated inflates a back toolbar whose button reopens
 * the transaction list with the selection and filter kept in transactionState. When
 * RefundReadyEvent arrives on the main thread, any progress dialog is dismissed and the screen
 * after LOCK_REFUND is shown.
 */
package app.inject;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.base.BaseLockFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundFragment extends BaseLockFragment {

    public static RefundFragment newInstance(){
        return new RefundFragment();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(RefundController.RefundReadyEvent event) {
        hideProgress();
        getLockHost().showFragment(FragmentFactory.createFragment(session.nextScreen(TransactionAction.LOCK_REFUND)));
    }

    /**
     * Does nothing when no dialog is held.
     */
    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Inject
    public FlowNavigator session;

    public ProgressDialog progressDialog;

    @Inject
    public CatalogDao transactionState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TransactionPresenter.getComponent().inject(this);
        presenter = new RefundController();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        setHeaderText(R.string.refund_transaction_text);
        super.onStart();
        getLockHost().onSessionEnd();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewStub toolbarViewStub = view.findViewById(R.id.lock_toolbar_stub);
        // The layout has to be set before inflate; this stub gets the toolbar layout with the back
        // button.
        toolbarViewStub.setLayoutResource(R.layout.toolbar_back);
        View toolbar = toolbarViewStub.inflate();
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(R.string.refund_title);

        View back = toolbar.findViewById(R.id.toolbar_back_button);
        // Casts the lock host to MainActivity, so any other host throws ClassCastException when
        // back is pressed.
        back.setOnClickListener(v -> {
           ((MainActivity) getLockHost()).openTransactionList(transactionState.getListSelection(), transactionState.getListFilter());
        });
    }

}
