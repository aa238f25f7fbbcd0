/*
 * Typed wrapper for an integer WelteRel identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class WelteRelId extends ValueHolder<Integer> {

    public WelteRelId(Integer value) {
        super(value);
    }
}
