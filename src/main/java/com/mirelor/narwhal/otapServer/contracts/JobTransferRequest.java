/*
 * Request for one transfer step, naming the connection, a transfer command, an APDU sequence
 * number and a list of JobCommand entries.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumTransferCommand;

import java.util.ArrayList;
import java.util.UUID;

public final class JobTransferRequest {
    public UUID ConnectionId;
    public EnumTransferCommand Command;
    public int ApduSequence;
    public ArrayList<JobCommand> RapduList;
}
