/*
 * Chooses the screen that follows each step of the payment flow. It reads the transaction mode and
 * amount from the CatalogDao and the tip permission from the SettingsStore, and may zero the tip
 * as a side effect.
 */
package app.inject;

import app.model.enums.TransactionMode;
import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import app.di.DialogFactory;
import app.di.NavigationState;
import app.history.money.Money;
import app.history.money.TransactionAction;
import app.settings2.SettingsStore;

public class FlowNavigator {

    public final CatalogDao transactionManager;
    public final SettingsStore settings;

    public FlowNavigator(CatalogDao transactionManager, NavigationState navigationState, SettingsStore settingsStore) {
        this.transactionManager = transactionManager;
        settings = settingsStore;
    }

    /**
     * @return the default start screen.
     */
    public static TransactionAction defaultScreen() {
        return TransactionAction.CART;
    }

    public TransactionAction nextScreen(TransactionAction action) {
        switch (action) {
            case AMOUNT:
            case CART: // go to tip selector
                // Tips are offered only when settings.isAllowed() holds and the flow is not a
                // refund; otherwise the tip is forced to zero and control drops to the card-screen
                // choice below the switch.
                if (settings.isAllowed() && transactionManager.getTransactionState() != TransactionMode.REFUND) {
                    return TransactionAction.TIP;
                }
                transactionManager.setTipAmount(Money.ZERO);
                break;
            // These steps leave the switch and reach the same card-screen choice as a cart with
            // tips turned off.
            case TIP:
            case TIP_CUSTOM:
            case HVT_PAYMENT_METHOD:
                break;
            case TAP_CARD:
            case LOCK_VOID:
            case MANUAL_ENTRY:
                return TransactionAction.TRANSACTION_PROGRESS;
            case LOCK_MANUAL_ENTRY:
                return TransactionAction.MANUAL_ENTRY;
            case SIGNATURE:
            case TRANSACTION_PROGRESS:
            case HVT: // go to receipt
                return TransactionAction.RECEIPT;
            case RECEIPT:
            case CANCEL_TRANSACTION:
            case SETTLE_NOW:
                return defaultScreen();
            case LOCK_REFUND:
                return TransactionAction.AMOUNT;
            // Any action without a case ends here with an UnsupportedOperationException whose
            // message includes that action.
            default:
                throw new UnsupportedOperationException(ViewCollections$1.substring("",
                        104) + action + Utils$1.indexOf(4, ""));
        }
        // choose between the hvt payment method and the tap card screen
        if (action != TransactionAction.HVT_PAYMENT_METHOD && transactionManager.getTransactionState() == TransactionMode.TAP_CARD &&
                DialogFactory.isHvtAllowed(transactionManager.getAmount())) {
            // Example: CART with tips off, while the mode is TAP_CARD and
            // DialogFactory.isHvtAllowed accepts the amount, zeroes the tip and lands here. From
            // HVT_PAYMENT_METHOD itself the same state yields TAP_CARD, so that screen never leads
            // back to itself.
            return TransactionAction.HVT_PAYMENT_METHOD;
        }
        return TransactionAction.TAP_CARD;
    }

}
