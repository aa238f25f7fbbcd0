/*
 * A single GET with no parameters fetches the full server status as a ServerConfig inside an
 * Envelope.
 */
package app.api.service;

import app.api.Envelope;
import app.model.ServerConfig;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ServerStatusApi{
    /**
     * Query the full server status
     */
    @GET("fullServerStatus")
    Call<Envelope<ServerConfig>> QueryServerStatus();
}
