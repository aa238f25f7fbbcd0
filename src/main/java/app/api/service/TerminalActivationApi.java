/*
 * Terminal lifecycle calls. Registration posts device information and returns an assignment
 * result, activation posts attestation data and returns a TerminalLogin, and deactivation sends
 * only the terminal id in the path.
 */
package app.api.service;

import app.api.Envelope;
import app.model.DeviceInfo;
import app.model.TerminalAssignmentResult;
import app.model.TerminalAttestation;
import app.model.TerminalLogin;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TerminalActivationApi {
    /**
     * send attestation info to server
     */
    @POST("terminalActivation")
    Call<Envelope<TerminalLogin>> TerminalActivation(@Body TerminalAttestation terminalAttestation);

    /**
     * The method is named TerminalAssignment but posts to terminalRegistration.
     */
    @POST("terminalRegistration")
    Call<Envelope<TerminalAssignmentResult>> TerminalAssignment(@Body DeviceInfo deviceInfo);

    /**
     * deactivate the specified terminal id
     */
    @POST("terminalDeactivation/{terminalId}")
    Call<Envelope<Boolean>> TerminalDeactivation(@Path("terminalId") int terminalId);


}
