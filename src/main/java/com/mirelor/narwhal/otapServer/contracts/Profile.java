/*
 * Profile record with its typed id, name, unique identifier and app signature.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class Profile {
    public ProfileId ID;
    public String Name;
    public String UniqueIdentifier;
    public String AppSignature;
}
