/*
 * Presenter for the result and receipt screen after a payment, refund or void, reading the outcome
 * stored in state.result. start() sorts that outcome into one of three cases and posts the
 * matching result event on uiBus. For a finished transaction it also submits the receipt and posts
 * the details; the other cases are an unfinished transaction and a failed call. The handled flag
 * marks the failure path, which makes onNextPressed skip the email and blocks submitReceipt.
 * state.submitted keeps SpendTask from being submitted twice.
 */
package app.history;

import android.content.OperationApplicationException;

import app.api.ErrorCode;
import c.c.d.b2.task.SpendTask;
import app.log.AppLog;
import app.model.enums.CardType;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;
import app.settings.AppSettings;
import app.core.ui.ReceiptPresenter.CardPaymentResult;
import app.core.ui.ReceiptPresenter.PaymentResult;
import app.core.ui.ReceiptPresenter.VoidPayment;

import java.util.ArrayList;

import javax.inject.Inject;

public class TransactionResultPresenter extends app.core.ui.ReceiptPresenter {
    @Inject public FlowState state;

    public boolean handled = false;

    public TransactionResultPresenter() {
        TransactionScreen.getComponent().inject(this);
    }

    @Override
    public void onEmailLoaded(String email) {
        state.email = email;
    }

    @Override
    public CardInfo getCustomer() {
        // Returns null when the result carries no data; state.result itself must be non-null.
        return state.result.getData() == null ? null :
                state.result.getData().getPayload();
    }

    @Override
    public ArrayList<CardInfo> getCustomers() {
        return state.items;
    }

    @Override
    public void start() {

        super.start();


        // i is used only outside the final-status branch, so those branches need a current
        // transaction.
        CardInfo i = state.currentTransaction();
        if (state.result.isSuccess())
        {
            TransactionStatus xstatus=null;
            if(state.result.getData()!=null && state.result.getData().getPayload()!=null) {
                xstatus = state.result.getData().getPayload().status;
            }
            // Accepted, Declined, Canceled and Error count as final. Any other status, or no
            // payload at all (xstatus stays null), falls to the else branch. That branch posts
            // CardPaymentResult with the payload's extra, or with null when there is no payload.
            if(xstatus==TransactionStatus.Accepted || xstatus==TransactionStatus.Declined
                    || xstatus==TransactionStatus.Canceled || xstatus==TransactionStatus.Error){
                applyDefaultNote();
                submitReceipt();
                postCustomer();
                postCustomers();
            }else{
                CardType extra=null;
                if ((state.result.getData()!=null) && (state.result.getData().getPayload() != null)) {
                    extra = state.result.getData().getPayload().extra;
                }
                uiBus.post(new CardPaymentResult(extra, i.amount, i.date, i.type));
            }
        } else {
            // Set before any event is posted, so onNextPressed and submitReceipt already see the
            // failure.
            handled = true;
            ErrorCode status = state.result.getStatus();
            TransactionType action = currentAction();
            // Only a server timeout or a network-down error gets an event keyed by action: refund
            // and void post VoidPayment, and a purchase posts PaymentResult. Every other error
            // posts CardPaymentResult with no extra.
            if ((status == ErrorCode.SERVER_TIMEOUT) || (status == ErrorCode.NETWORK_DOWN)) {
                if (action == TransactionType.Refund || action == TransactionType.Void) {
                    uiBus.post(new VoidPayment(i.amount, i.date));
                }
                else {
                    uiBus.post(new PaymentResult(i.amount, i.date, action));
                }
            } else {
                uiBus.post(new CardPaymentResult(null, i.amount, i.date, i.type));
            }
        }
    }

    /**
     * Returns the auto-update setting. If AppSettings.getInstance throws
     * OperationApplicationException, the error is logged and the argument is returned instead.
     * submitReceipt passes false, so it submits no SpendTask in that case.
     */
    public final boolean checkPendingWrite(boolean isExists) {
        AppSettings settings = null;
        try {
            settings = AppSettings.getInstance();
            return (settings.isAutoUpdateEnabled());

        } catch (OperationApplicationException e) {
            AppLog.error(this,e.getMessage(),e);
        }
        return isExists;
    }

    public void confirmAndFinish() {
        // The reset runs before the event, so it has already happened when NextFragmentEvent
        // subscribers react.
        state.reset();
        uiBus.post(new NextFragmentEvent());
    }

    /**
     * Maps state.mode: VOID gives Void, REFUND gives Refund, and any other mode gives Purchase. A
     * null mode throws NullPointerException from the switch.
     */
    public final TransactionType currentAction()
    {
        switch (state.mode) {
            case VOID: return TransactionType.Void;
            case REFUND: return TransactionType.Refund;
        }
        return TransactionType.Purchase;
    }

    public void onNextPressed() {
        if (handled) {
            uiBus.post(new NextFragmentEvent());
        } else {
            postEmail();
        }
    }

    public final void submitReceipt() {
        boolean updateFlag=checkPendingWrite(false);

        if (state.result.getData() != null && state.result.getData().getPayload() != null &&
                !handled && updateFlag && !state.submitted) {
            // Set before submitting, so a later start() in the same flow cannot submit SpendTask
            // again; RefundController.start sets it back to false.
            state.submitted = true;
            CardInfo info = state.result.getData().getPayload();
            executor.submit(new SpendTask(info.id, info.createdAt, info.description, info.type));
        }
    }

    public static class NextFragmentEvent {}
}
