/*
 * Retrofit interface for the transfer call, which returns the next job and its commands.
 */
package com.mirelor.narwhal.otapServer.contracts.services;

import com.mirelor.narwhal.otapServer.contracts.JobTransferRequest;
import com.mirelor.narwhal.otapServer.contracts.JobTransferResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IOtapTransferServiceV1 {
    String PREFIX = "";

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path in the base URL.
     */
    @POST("/transfer")
    Call<JobTransferResponse> GetJobCommand(@Body JobTransferRequest request);
}
