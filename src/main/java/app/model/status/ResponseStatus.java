/*
 * Response status enum; SUCCESS is its only constant.
 */
package app.model.status;

public enum ResponseStatus {
    SUCCESS
}
