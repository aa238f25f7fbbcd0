/*
 * Settlement batch keyed by an Integer kept in ValueHolder, with its state, settlement date and
 * transaction list as public mutable fields.
 */
package app.model;

import app.api.paging.ValueHolder;
import app.model.enums.SettlementBatchState;

import java.util.Date;
import java.util.List;

public class SettlementBatch extends ValueHolder<Integer> {
    public SettlementBatchState SettlementBatchState;
    public Date SettlementDate;
    public List<Transaction> Transactions;

    public SettlementBatch(Integer value) {
        super(value);
    }
}
