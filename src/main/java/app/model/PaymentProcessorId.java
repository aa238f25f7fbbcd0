/*
 * Typed wrapper for an integer payment processor identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class PaymentProcessorId extends ValueHolder<Integer> {

    public PaymentProcessorId(Integer value) {
        super(value);
    }
}
