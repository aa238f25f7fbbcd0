/*
 * Mutable currency resource keyed by CurrencyId; every field is public and boxed, so any of them
 * may be null.
 */
package app.model;

import app.api.paging.BaseResource;

public class Currency extends BaseResource<CurrencyId> {

    public String alphaCode;
    public Integer decimals;
    public String name;
    public Integer numericCode;
}
