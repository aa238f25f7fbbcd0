/*
 * Setup request for a virtual secure element, giving device, model and unique identifiers.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class VirtualSeSetupRequest {
    public String DeviceIdentifier;
    public String ModelNumber;
    public String UniqueIdentifier;
}
