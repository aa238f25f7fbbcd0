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

public class CancelTransactionFragment extends BaseLockFragment {

    @Inject
    public FlowNavigator viewModel;

    public static CancelTransactionFragment newInstance() {
        return new CancelTransactionFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(SaleFragment.SaleDoneEvent event) {
        getNavigator().showFragment(FragmentFactory.createFragment(viewModel.nextScreen(TransactionAction.CANCEL_TRANSACTION)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TransactionPresenter.getComponent().inject(this);
        this.presenter = new SaleFragment();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View hear = ((ViewStub) view.findViewById(R.id.lock_toolbar_stub)).inflate();
        ((TextView) hear.findViewById(R.id.toolbar_title)).setText(R.string.cancel_transaction_title);
        hideKeypad();
        m_Header.setText(R.string.cancel_transaction_text);
        hear.findViewById(R.id.toolbar_back_button).setOnClickListener((v) -> {
            requireFragmentManager().popBackStack();
        });
    }
}
