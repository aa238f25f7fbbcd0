/*
 * Asks the server whether it is ready and whether it supports the running app version, and reports
 * success or an SdkException through the Listener. call() passes ServerStatusClient::new as the
 * VersionSource, and checkVersion queries the status and tests the maintenance state before the
 * supported versions. Client construction failures and runtime exceptions are caught in call() and
 * reported as SERVER_ERROR.
 */
package app.startup.check;

import android.content.OperationApplicationException;

import app.api.ApiConfig;
import app.api.ApiResult;
import app.api.Envelope;
import app.api.Listener;
import app.api.SdkException;
import api.status.ServerStatusClient;
import app.model.MaintenanceState;
import app.model.ServerConfig;
import app.util.DeviceUtils;

import java.util.concurrent.Callable;

public class VersionCheckTask implements Callable<Object> {

    private final Listener listener;

    public VersionCheckTask(Listener startupListener) {
        this.listener = startupListener;
    }

    private void notifySuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void notifyError(SdkException error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    private void checkVersion(VersionSource source) throws OperationApplicationException {
        // Every failure branch sets sdkResult, and the single notifyError at the end reports it;
        // only the success branch returns early.
        SdkException sdkResult = null;

        ApiResult<Envelope<ServerConfig>> serverResponse = source.getAppConfig().queryStatus();
        String implVersion = DeviceUtils.getAppVersion();

        if (serverResponse.isSuccess()) {
            ServerConfig serverResult = null;
            if (serverResponse.getData() != null &&
                    serverResponse.getData().getPayload() != null) {
                serverResult = serverResponse.getData().getPayload();
                // Maintenance is tested first, so a PENDING or IN_PROGRESS server yields
                // SERVER_NOT_READY even when the app version is supported.
                if (serverResult.getServerMaintenanceStatus().equals(MaintenanceState.PENDING) ||
                        serverResult.getServerMaintenanceStatus().equals(MaintenanceState.IN_PROGRESS)) {
                    sdkResult = new SdkException(SdkException.ResultCode.SERVER_NOT_READY);
                } else {
                    // Example: supported versions "2.1" and "2.2" with app version "2.2" give
                    // success, and "2.0" gives UNSUPPORTED_APP_VERSION; a list holding
                    // ApiConfig.emptyValue accepts any version.
                    if (serverResult.getAppSupportedVersions().
                            contains(implVersion) ||
                            serverResult.getAppSupportedVersions().contains(ApiConfig.emptyValue)) {
                        notifySuccess();
                        return;
                    } else {
                        sdkResult = new SdkException(SdkException.ResultCode.UNSUPPORTED_APP_VERSION);
                    }
                }
            } else {
                // A successful response with no envelope or no payload is reported the same way as
                // a failed request.
                sdkResult = new SdkException(SdkException.ResultCode.SERVER_ERROR);
            }
        } else {

            sdkResult = new SdkException(SdkException.ResultCode.SERVER_ERROR);
        }
        notifyError(sdkResult);
    }
    @Override
    public Object call() throws Exception {
        try {
            checkVersion(ServerStatusClient::new);
        } catch (OperationApplicationException | RuntimeException e) {
            notifyError(new SdkException(SdkException.ResultCode.SERVER_ERROR));
        }
        return null;
    }

    /**
     * Lets the client factory throw OperationApplicationException, which call() reports as
     * SERVER_ERROR.
     */
    public interface VersionSource {
        ServerStatusClient getAppConfig() throws OperationApplicationException;
    }
}
