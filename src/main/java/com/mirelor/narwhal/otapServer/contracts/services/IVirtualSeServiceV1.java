/*
 * Retrofit interface with one setup call for a virtual secure element, whose reply carries only
 * the base error fields.
 */
package com.mirelor.narwhal.otapServer.contracts.services;

import com.mirelor.narwhal.otapServer.contracts.BaseResponse;
import com.mirelor.narwhal.otapServer.contracts.VirtualSeSetupRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IVirtualSeServiceV1 {
    String PREFIX = "virtualse/v1/";

    @POST("setup")
    Call<BaseResponse> Setup(@Body VirtualSeSetupRequest request);
}
