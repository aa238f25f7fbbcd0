/*
 * Integer identifier for jobs, kept as its own type apart from other ids.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class JobId extends ObjectIdentifier<Integer> {
    public JobId (Integer value) {
        Value = value;
    }
}
