/*
 * Starts settlement either for the whole merchant, a POST with no body, or for the terminals
 * listed in the ArrayList body. Both return an Envelope<Boolean>.
 */
package app.api.service;

import app.api.Envelope;
import app.model.TerminalId;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettlementApi {
    /**
     * Initiate Merchant settlement
     */
    @POST("mpos/settlements/merchants")
    Call<Envelope<Boolean>> SettleMerchantTransactions();
    /**
     * Initiate settlement specifically by list of terminal(s)
     */
    @POST("mpos/settlements/terminals")
    Call<Envelope<Boolean>>  SettlementByTerminal(@Body ArrayList<TerminalId> request);

}
