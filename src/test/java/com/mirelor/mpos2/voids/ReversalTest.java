package com.mirelor.mpos2.voids;

import static org.junit.Assert.assertEquals;

import api.reversal.ReversalClient;
import app.api.ErrorCode;
import app.model.Transaction;
import app.model.enums.TransactionStatus;

import com.mirelor.hivesdk3.database.Reversal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.TransactionAction;

/**
 * What runs of the reversal job: the reversal that ReversalService.sendReversal sends for a stored
 * record (storing, finding and marking the records is blocked: the greenDAO table is never
 * created; the alarm is blocked by a hidden service name; see the area report).
 */
@RunWith(RobolectricTestRunner.class)
public class ReversalTest {

    @Test
    public void aReversalRecordOfAnUnconfirmedSaleReversesItOnTheServer() throws Exception {
        Terminal.signIn(TransactionAction.SALE);
        Transaction sale = Terminal.sale("12.50");
        // the record TransactionService.saveReversal makes while the sale is in flight
        Reversal reversal = new Reversal(sale.clientSequenceId, sale.localTerminalTime, sale.orderId);

        assertEquals(ErrorCode.SUCCESS, new ReversalClient().reverse(reversal.ToReversalRequest()).getStatus());
        assertEquals(TransactionStatus.Reversed, sale.transactionStatus);
    }
}
