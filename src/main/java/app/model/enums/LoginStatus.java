/*
 * Login outcome enum whose only constant is SUCCESS; it carries no code.
 */
package app.model.enums;

public enum LoginStatus {
    SUCCESS
}
