/*
 * A job record from the server: its id, processing status, type, descriptive text, ordering,
 * deletion flag and the commands it contains.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumJobProcessStatus;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumJobType;

import java.util.List;

public final class Job {
    public JobId Id;
    public EnumJobProcessStatus JobProcessStatus;
    public EnumJobType JobType;
    public String Name;
    public String Description;
    public boolean SecureCommands;
    /**
     * Raw bytes, the field type that ByteArrayConverter maps to and from Base64 text.
     */
    public byte[] SelectAid;
    public int Sequence;
    public boolean IsDeleted;
    public List<JobCommand> Commands;
}
