package app.api.service;

import app.api.Envelope;
import app.model.TerminalId;
import app.model.TerminalRegistration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * QueryTerminals repeats each list element as its own parameter; for example, MerchantIds [3, 7]
 * gives MerchantIds=3&MerchantIds=7. A null list is left out. The pagination map must not be null
 * or hold null keys or values, or Retrofit throws. UpdateTerminal uses terminals/{id} without the
 * mpos prefix, takes a String id and returns a bare Integer. RequestAppletUpdate returns Void, so
 * only the HTTP status shows success.
 */
public interface TerminalApi {
    /**
     * Get the terminal details
     */
    @GET("mpos/terminals/{id}")
    Call<Envelope<TerminalRegistration>> GetTerminal(@Path("id") int id);
    /**
     * Get the terminal name matching a device Id
     */
    @GET("mpos/terminals/name/{deviceIdentifier}")
    Call<Envelope<String>> GetTerminalName(@Path("deviceIdentifier") String deviceIdentifier);
    /**
     * Get list of Terminals that are assigned to a merchant
     */
    @GET("mpos/terminals/terminalList/{merchantId}")
    Call<Envelope<ArrayList<TerminalRegistration>>> GetTerminalsByMerchant(@Path("merchantId") int merchantId);
    /**
     * GET Query Parameters
     * Get list of terminals matching the query
     */
    @GET("mpos/terminals")
    Call<Envelope<ArrayList<TerminalRegistration>>> QueryTerminals(@Query("MerchantIds") List<Integer> MerchantIds, @Query("Ids") List<Integer> Ids, @Query("DeviceIdentifiers") List<String> DeviceIdentifiers, @Query("RegistrationIds") List<String> RegistrationIds, @Query("Names") List<String> Names, @QueryMap Map<String, Object> paginationParameters);
    /**
     * Request an applet update for the device's scheduled batches
     */
    @PUT("scheduleBatches/requestAppletUpdate")
    Call<Void> RequestAppletUpdate(@Body TerminalId request);
    /**
     * Update the terminal name
     */
    @PUT("mpos/terminals/name")
    Call<Envelope<Boolean>> UpdateTerminalName(@Body TerminalRegistration terminal);
    /**
     * Update the terminal info at login
     */
    @PUT("mpos/terminals/login")
    Call<Envelope<TerminalRegistration>> UpdateTerminalAtLogin(@Body TerminalRegistration terminal);

    /**
     * Update the terminal
     */
    @PUT("terminals/{id}")
    Call<Integer> UpdateTerminal(@Path("id") String id, @Body TerminalRegistration terminal);
}
