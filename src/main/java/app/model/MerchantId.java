/*
 * Typed wrapper for an integer merchant identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class MerchantId extends ValueHolder<Integer> {

    public MerchantId(Integer value) {
        super(value);
    }
}
