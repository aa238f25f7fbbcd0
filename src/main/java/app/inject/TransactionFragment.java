package app.inject;

import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;

import javax.inject.Inject;

/**
 * Screen of the payment flow. The navigator picks the screen that follows this one.
 */
public abstract class TransactionFragment extends BaseScreenFragment {
    @Inject
    public FlowNavigator presenter;
    @Inject
    public CatalogDao transactionState;

    public void showNext(TransactionAction current) {
        requireFlowActivity().showFragment(FragmentFactory.createFragment(presenter.nextScreen(current)));
    }
}
