/*
 * Result enum whose only constant, SUCCESS, is what PasswordUpdateResult2 carries.
 */
package app.model.type;

public enum ResultType {
    SUCCESS
}
