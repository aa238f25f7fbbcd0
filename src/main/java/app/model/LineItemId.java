/*
 * Typed wrapper for an integer line item identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class LineItemId extends ValueHolder<Integer> {

    public LineItemId(Integer value) {
        super(value);
    }
}
