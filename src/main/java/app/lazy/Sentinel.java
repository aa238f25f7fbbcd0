/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.lazy;

public final class Sentinel {
}
