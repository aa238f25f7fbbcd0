/*
 * Generic wrapper around a single identifier value, whose type each subclass fixes.
 */
package com.mirelor.narwhal.otapServer.contracts;

public abstract class ObjectIdentifier<T> {
    public T Value;
}
