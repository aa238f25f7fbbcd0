/*
 * Typed wrapper for an integer language definition identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class LanguageDefinitionId extends ValueHolder<Integer> {

    public LanguageDefinitionId(Integer value) {
        super(value);
    }
}
