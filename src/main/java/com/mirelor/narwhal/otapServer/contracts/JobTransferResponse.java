/*
 * Reply to a transfer step: the current job and its commands, the batch state, and counts that
 * place this step within the whole batch.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumScheduleBatchStatus;

import java.util.ArrayList;

public final class JobTransferResponse extends BaseResponse {
    public Job Job;
    public ArrayList<JobCommand> JobCommandList;
    public EnumScheduleBatchStatus BatchState;
    public int JobSequence;
    public int TotalNumberOfJobs;
    public int TotalNumberOfApdu;
}
