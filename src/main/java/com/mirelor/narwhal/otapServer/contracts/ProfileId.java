/*
 * Integer identifier for profiles, kept as its own type apart from other ids.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class ProfileId extends ObjectIdentifier<Integer> {
    public ProfileId (Integer value) {
        Value = value;
    }
}
