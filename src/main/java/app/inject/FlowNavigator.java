package app.inject;

import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import app.di.DialogFactory;
import app.di.NavigationState;
import app.history.money.Money;
import app.mpos.di.core.model.Screen;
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
    public static Screen defaultScreen() {
        return Screen.CART;
    }

    public Screen nextScreen(Screen action) {
        switch (action) {
            case AMOUNT:
            case CART: // go to tip selector
                if (settings.isAllowed() && transactionManager.getTransactionState() != CatalogDao.TransactionMode.REFUND) {
                    return Screen.TIP;
                }
                transactionManager.setTipAmount(Money.ZERO);
                break;
            case TIP:
            case TIP_CUSTOM:
            case HVT_PAYMENT_METHOD:
                break;
            case TAP_CARD:
            case LOCK_VOID:
            case MANUAL_ENTRY:
                return Screen.TRANSACTION_PROGRESS;
            case LOCK_MANUAL_ENTRY:
                return Screen.MANUAL_ENTRY;
            case SIGNATURE:
            case TRANSACTION_PROGRESS:
            case HVT: // go to receipt
                return Screen.RECEIPT;
            case RECEIPT:
            case CANCEL_TRANSACTION:
            case SETTLE_NOW:
                return defaultScreen();
            case LOCK_REFUND:
                return Screen.AMOUNT;
            default:
                throw new UnsupportedOperationException(ViewCollections$1.substring("",
                        104) + action + Utils$1.indexOf(4, ""));
        }
        // choose between the hvt payment method and the tap card screen
        if (action != Screen.HVT_PAYMENT_METHOD && transactionManager.getTransactionState() == CatalogDao.TransactionMode.TAP_CARD &&
                DialogFactory.isHvtAllowed(transactionManager.getAmount())) {
            return Screen.HVT_PAYMENT_METHOD;
        }
        return Screen.TAP_CARD;
    }

}
