package app.core.ui.errors;

import app.core.ui.PinPresenter;

/**
 * An error without a specific screen of its own; PIN screens show the unhandled error dialog.
 */
public class UnhandledErrorEvent extends PinPresenter.PinRejectedEvent {
}
