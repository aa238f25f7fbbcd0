package app.inject;

import app.core.ui.PinPresenter;

import javax.inject.Inject;

/**
 * PIN presenter of the payment flow; it works on the current transaction.
 */
public abstract class ConfigActivity extends PinPresenter {
    @Inject
    public CatalogDao transactions;
}
