/*
 * Integer identifier for terminals, kept as its own type apart from other ids.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class TerminalId extends ObjectIdentifier<Integer> {
    public TerminalId (Integer value) {
        Value = value;
    }
}
