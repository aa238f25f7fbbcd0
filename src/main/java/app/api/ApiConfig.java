/*
 * Holds one shared public constant whose value is null.
 */
package app.api;

public final class ApiConfig {
    public static final String emptyValue = null;
}
