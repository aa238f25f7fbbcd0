/*
 * Typed Integer wrapper for currency ids, passing the value straight to ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class CurrencyId extends ValueHolder<Integer> {


    public CurrencyId(Integer value) {
        super(value);
    }
}
