/*
 * One command within a job, ordered by Sequence, with its raw command bytes.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class JobCommand {
    public int Sequence;
    public JobId JobId;
    public int Modifier;
    public String CommandName;
    public byte[] CommandData;
}
