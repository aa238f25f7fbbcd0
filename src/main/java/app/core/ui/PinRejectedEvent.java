package app.core.ui;

import app.core.ui.errors.UnhandledErrorEvent;

/**
 * A PIN request that failed for a reason the screen cannot handle itself.
 */
public class PinRejectedEvent extends UnhandledErrorEvent {
}
