/*
 * Mocks the server status check. QueryServerStatus logs a message and answers with a ServerConfig
 * in the DONE maintenance state whose version list holds exactly one entry, the value of
 * DeviceUtils.getAppVersion(), plus two constant strings.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.ServerStatusApi;
import app.log.AppLog;
import app.model.ServerConfig;
import app.model.MaintenanceState;
import app.strings.codec.StringDecryptor;
import app.util.DeviceUtils;

import butterknife.ButterKnife$1;
import butterknife.internal.Utils$1;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class StatusServiceMock implements ServerStatusApi {

    public final BehaviorDelegate<ServerStatusApi> delegate;

    public StatusServiceMock(BehaviorDelegate<ServerStatusApi> delegate) {
        this.delegate = delegate;

    }

    @Override
    public Call<Envelope<ServerConfig>> QueryServerStatus() {
        AppLog.log(this, ButterKnife$1.concat("", 1037));
        return this.delegate.returningResponse(
                new ServerConfig(MaintenanceState.DONE,
                        StringDecryptor.decrypt(72, 1, ""),
                        Collections.singletonList(DeviceUtils.getAppVersion()),
                        Utils$1.indexOf(-3, ""))
        ).QueryServerStatus();
    }

}
