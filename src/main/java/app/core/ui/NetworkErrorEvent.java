package app.core.ui;

/**
 * The server could not be reached; PIN screens show the no internet dialog.
 */
public class NetworkErrorEvent extends PinPresenter.NetworkErrorEvent {
}
