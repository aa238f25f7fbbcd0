/*
 * Typed Integer wrapper for terminal ids, also used as the id type of TerminalFilter.
 */
package app.model;

import app.api.paging.ValueHolder;

public class TerminalId extends ValueHolder<Integer> {


    public TerminalId(Integer value) {
        super(value);
    }
}
