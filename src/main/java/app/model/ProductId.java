/*
 * Typed wrapper for an integer product identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class ProductId extends ValueHolder<Integer> {

    public ProductId(Integer value) {
        super(value);
    }
}
