/*
 * Retrofit interface for the two calls GeocodeViewModel makes: geocoding an address string and
 * finding the time zone at a coordinate and timestamp, each sending a key query parameter.
 */
package app.places.viewmodel;

import app.places.model.GeocodeResponse;
import app.places.model.TimeZoneResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlacesApi {

    @GET("/maps/api/geocode/json")
    Call<GeocodeResponse> geocode(
            @Query("key") String key,
            @Query("address") String address
    );

    @GET("/maps/api/timezone/json")
    Call<TimeZoneResponse> getTimeZone(
            @Query("key") String key,
            @Query("timestamp") String timestamp,
            @Query("location") String latLng
    );

}
