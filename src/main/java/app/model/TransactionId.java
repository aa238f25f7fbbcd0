/*
 * Typed wrapper for an integer transaction identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class TransactionId extends ValueHolder<Integer> {

    public TransactionId(Integer value) {
        super(value);
    }
}
