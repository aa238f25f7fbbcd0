/*
 * Mutable holder for one publicly writable int count that starts at zero.
 */
package app.device;

public final class Counter {

    public int count = 0;

}
