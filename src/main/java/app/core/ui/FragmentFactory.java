/*
 * Maps a TransactionAction to a new screen fragment through each fragment's static newInstance, so
 * callers can navigate by action instead of by class. Each call creates a new instance, and
 * nothing is cached. An action without a case throws UnsupportedOperationException, and its
 * message includes the action.
 */
package app.core.ui;

import butterknife.ButterKnife$1;

import app.history.money.TransactionAction;
import app.inject.CancelTransactionFragment;
import app.inject.ManualEntryFragment2;
import app.inject.PinEntryFragment;
import app.inject.ReceiptFragment;
import app.inject.RefundFragment;
import app.inject.SettleNowFragment;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.cart.CartFragment;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.CustomTipFragment;
import com.mirelor.mpos2.transaction.HvtFragment;
import com.mirelor.mpos2.transaction.HvtPaymentMethodFragment;
import com.mirelor.mpos2.transaction.ManualEntryFragment;
import com.mirelor.mpos2.transaction.SignatureFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.mirelor.mpos2.transaction.TipFragment;
import com.mirelor.mpos2.transaction.TransactionProgressFragment;

public class FragmentFactory {

    public static BaseScreenFragment createFragment(TransactionAction action) {
        // Switching on a null action throws NullPointerException before any case is checked.
        switch (action) {
            case AMOUNT:
                return AmountFragment.newInstance();
            case CART:
                return CartFragment.newInstance();
            case TIP:
                return TipFragment.newInstance();
            case TIP_CUSTOM:
                return CustomTipFragment.newInstance();
            case TAP_CARD:
                return TapCardFragment.newInstance();
            case SIGNATURE:
                return SignatureFragment.newInstance();
            case HVT:
                return HvtFragment.newInstance();
            case HVT_PAYMENT_METHOD:
                return HvtPaymentMethodFragment.newInstance();
            case RECEIPT:
                return ReceiptFragment.newInstance();
            case TRANSACTION_PROGRESS:
                return TransactionProgressFragment.newInstance();
            case CANCEL_TRANSACTION:
                return CancelTransactionFragment.newInstance();
            // LOCK_MANUAL_ENTRY and MANUAL_ENTRY lead to different classes: ManualEntryFragment2
            // from app.inject and ManualEntryFragment from the transaction package.
            case LOCK_MANUAL_ENTRY:
                return ManualEntryFragment2.newInstance();
            case MANUAL_ENTRY:
                return ManualEntryFragment.newInstance();
            case LOCK_REFUND:
                return RefundFragment.newInstance();
            case LOCK_VOID:
                return PinEntryFragment.newInstance();
            case SETTLE_NOW:
                return SettleNowFragment.newInstance();
            // Constants that have no case reach this branch at run time, because the compiler does
            // not require every constant to be listed.
            default:
                // The message is built from two helper-produced strings placed around the action
                // name.
                throw new UnsupportedOperationException(ButterKnife$1.concat("Simqznoykk0bqaqpx7?", 134) + action
                        + ColorGenerator$1.lastIndexOf("\"!", 5, 123));
        }
    }
}
