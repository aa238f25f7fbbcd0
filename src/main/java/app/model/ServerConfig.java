/*
 * Immutable server configuration: maintenance state, server version, the app versions the server
 * supports and a message. Getters exist only for the state and the version list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerConfig {

    @SerializedName("serverMaintenanceStatus")
    public final MaintenanceState serverMaintenanceStatus;

    @SerializedName("serverVersion")
    public final String serverVersion;

    @SerializedName("appSupportedVersions")
    public final List<String> appSupportedVersions;

    @SerializedName("message")
    public final String message;

    /**
     * Stores the list reference as given; getAppSupportedVersions returns that same list, so
     * callers share it and can alter it.
     */
    public ServerConfig(MaintenanceState serverMaintenanceStatus, String serverVersion,
                        List<String> appSupportedVersions, String message) {
        this.serverMaintenanceStatus = serverMaintenanceStatus;
        this.serverVersion = serverVersion;
        this.appSupportedVersions = appSupportedVersions;
        this.message = message;
    }

    public MaintenanceState getServerMaintenanceStatus() {
        return serverMaintenanceStatus;
    }

    public List<String> getAppSupportedVersions() {
        return appSupportedVersions;
    }
}
