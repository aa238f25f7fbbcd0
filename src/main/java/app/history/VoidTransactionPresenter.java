/*
 * Presenter for the void PIN screen. Once the PIN is verified, it marks the shared state as a void
 * and asks the fragment to move on.
 */
package app.history;

import app.core.ui.PinPresenter;
import session.TransactionAction;

import javax.inject.Inject;

public class VoidTransactionPresenter
        extends PinPresenter
{
    @Inject
    TransactionState state;

    private boolean started = false;


    public VoidTransactionPresenter()
    {
        TransactionScreen.getComponent().inject(this);
    }


    @Override
    public void onPinVerified()
    {
        // The started flag makes this run at most once per presenter, even if verification is
        // reported again.
        if (started)
        {
            return;
        }
        started = true;
        state.mode = TransactionState.Mode.VOID;
        uiBus.post(new NextFragmentEvent());
    }


    @Override
    public void registerBus()
    {
        super.registerBus();
        onUserLoaded(TransactionAction.VOID);
    }


    public class NextFragmentEvent
    {

    }
}
