/*
 * Retrofit interface for SSD operations on a physical secure element: a status lookup by CPLC,
 * plus creation and deletion.
 */
package com.mirelor.narwhal.otapServer.contracts.services;

import com.mirelor.narwhal.otapServer.contracts.SsdCommandRequestResponse;
import com.mirelor.narwhal.otapServer.contracts.SsdRequest;
import com.mirelor.narwhal.otapServer.contracts.SsdStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IRtsmServiceV1 {
    String PREFIX = "physicalse/v1/";

    @GET("ssd/{cplc}/status")
    Call<SsdStatusResponse> SsdStatus(@Path(value = "cplc") String cplc);

    @POST("ssd")
    Call<SsdCommandRequestResponse> SsdCreate(@Body SsdRequest request);

    /**
     * Deletion uses PUT with a request body on the same path that creation POSTs to.
     */
    @PUT("ssd")
    Call<SsdCommandRequestResponse> SsdDelete(@Body SsdRequest request);
}
