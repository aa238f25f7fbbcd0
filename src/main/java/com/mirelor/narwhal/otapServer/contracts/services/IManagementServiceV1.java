/*
 * Retrofit interface for management endpoints that list profiles and fetch a default version
 * string for an id and batch type.
 */
package com.mirelor.narwhal.otapServer.contracts.services;

import com.mirelor.narwhal.otapServer.contracts.BeeVersionResponse;
import com.mirelor.narwhal.otapServer.contracts.Profile;
import com.mirelor.narwhal.otapServer.contracts.ResultSetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IManagementServiceV1 {
    String PREFIX = "management/v1/";

    @GET("profiles")
    Call<ResultSetResponse<Profile>> GetProfiles();

    @GET("beeVersion/{id}/{batchType}")
    Call<BeeVersionResponse> GetDefaultBeeVersion(@Path(value = "id") String id, @Path(value = "batchType") int batchType);
}
