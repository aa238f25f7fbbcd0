/*
 * Gives an Integer credential id its own type by passing the value straight to ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class MerchantPaymentProcessorCredentialId extends ValueHolder<Integer> {


    public MerchantPaymentProcessorCredentialId(Integer value) {
        super(value);
    }
}
