/*
 * Retrofit interface for the OTAP service, which offers a status check and two calls that open a
 * connection for a virtual or a physical secure element. Both calls take the same request and
 * return the same response.
 */
package com.mirelor.narwhal.otapServer.contracts.services;

import com.mirelor.narwhal.otapServer.contracts.CreateConnectionRequest;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IOtapServiceV1 {
    String PREFIX = "otap/v1/";

    @GET("status")
    Call<String> GetStatus();

    @POST("connections/se/virtual")
    Call<CreateConnectionResponse> CreateConnectionVirtual(@Body CreateConnectionRequest request);

    @POST("connections/se/physical")
    Call<CreateConnectionResponse> CreateConnectionPhysical(@Body CreateConnectionRequest request);
}
