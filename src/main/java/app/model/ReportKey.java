/*
 * Typed Integer key that hands its value straight to ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class ReportKey extends ValueHolder<Integer> {
    public ReportKey(Integer value) {
        super(value);
    }
}
