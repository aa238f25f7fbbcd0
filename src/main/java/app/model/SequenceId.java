/*
 * Typed Integer wrapper for sequence ids, storing the value through ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class SequenceId extends ValueHolder<Integer> {

    public SequenceId(Integer value) {
        super(value);
    }
}
