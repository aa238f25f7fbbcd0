/*
 * Typed wrapper for an integer merchant category code identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class MerchantCategoryCodeId extends ValueHolder<Integer> {

    public MerchantCategoryCodeId(Integer value) {
        super(value);
    }
}
