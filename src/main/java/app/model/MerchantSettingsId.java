/*
 * Typed wrapper for an integer merchant settings identifier, built on ValueHolder.
 */
package app.model;

import app.api.paging.ValueHolder;

public class MerchantSettingsId extends ValueHolder<Integer> {

    public MerchantSettingsId(Integer value) {
        super(value);
    }
}
