/*
 * Integer key for a settlement batch, stored by the ValueHolder superclass.
 */
package app.model;

import app.api.paging.ValueHolder;

public class SettlementBatchKey extends ValueHolder<Integer> {
    public SettlementBatchKey(Integer value) {
        super(value);
    }
}
