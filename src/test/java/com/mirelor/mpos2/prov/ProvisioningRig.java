package com.mirelor.mpos2.prov;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.device.DeviceConfig;
import app.device.ErrorCodes;
import app.device.ErrorListener;
import app.device.Profile2;
import app.nfc.task.ConnectionParams;
import app.nfc.task.OtapController;
import app.provision.job.JobStateStore;
import app.provision.job.service.JobServiceClient;
import app.secure.samsung.SamsungSecureElementProvider;
import app.welvevio.api.ApiServices;
import app.welvevio.client.ServiceFactory;
import app.welvevio.local.LocalOtapServer;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;
import com.mirelor.narwhal.otapServer.contracts.services.IManagementServiceV1;
import com.mirelor.narwhal.otapServer.contracts.services.IOtapServiceV1;
import com.mirelor.narwhal.otapServer.contracts.services.IOtapTransferServiceV1;
import com.mirelor.narwhal.otapServer.contracts.services.IRtsmServiceV1;
import com.mirelor.narwhal.provisioning.jobs.JobService;
import com.skms.android.agent.LocalSKMSAgent;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import nfc.reader.CardCore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test rig of the provisioning area: the OTAP server stand-in behind the code's own service
 * factory, the key-management agent stand-in bound for the agent's intent, and the job service
 * started and bound with the intent the app sends (as the system would). Tasks run on the main
 * thread, one step at a time.
 */
final class ProvisioningRig {
    static final String AGENT_UUID = "0123456789abcdef0123456789abcdef0123-agent";

    final Application app = RuntimeEnvironment.getApplication();
    final LocalOtapServer server = new LocalOtapServer();
    final LocalSKMSAgent agent = new LocalSKMSAgent(AGENT_UUID);
    ServiceController<JobService> jobService;

    ProvisioningRig start() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CardCore.setSecureElement(true, false);
        server.start(0);
        ApiServices.__IOtapServiceV1 = new ServiceFactory<>(IOtapServiceV1.class, server.getUrl()).getService();
        ApiServices.__IRtsmServiceV1 = new ServiceFactory<>(IRtsmServiceV1.class, server.getUrl()).getService();
        ApiServices.__transferService = new ServiceFactory<>(IOtapTransferServiceV1.class, server.getUrl()).getService();
        ApiServices.__transferPort = server.getPort();
        ApiServices.__transferIp = DeviceConfig.getBaseUrl();
        ApiServices.__IManagementServiceV1 = new ServiceFactory<>(IManagementServiceV1.class, server.getUrl()).getService();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName("agent", "SKMSAgent"), agent);
        jobService = Robolectric.buildService(JobService.class).create();
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JobService.class),
                new ComponentName(app, JobService.class), new Messenger(new BehindWakeLock(jobService.get())).getBinder());
        return this;
    }

    /**
     * The job service's handler behind its wake lock (the power service is looked up by a hidden
     * name, so acquireWakeLock fails here): a job message does what IncomingHandler does after it,
     * every other message goes to the service's own handler.
     */
    static final class BehindWakeLock extends Handler {
        final JobService service;

        BehindWakeLock(JobService service) {
            super(Looper.getMainLooper());
            this.service = service;
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == JobServiceClient.MSG_INSTALL || message.what == JobServiceClient.MSG_DELETE) {
                service.batchType = message.what == JobServiceClient.MSG_INSTALL ? EnumBatchType.INSTALL : EnumBatchType.DELETE;
                service.readExtras(message.getData());
                service.startTransferTask();
            } else {
                service.new IncomingHandler().handleMessage(message);
            }
        }
    }

    void stop() {
        server.stop();
        ApiServices.__IOtapServiceV1 = null;
        ApiServices.__IRtsmServiceV1 = null;
        ApiServices.__transferService = null;
        ApiServices.__transferPort = 0;
        ApiServices.__transferIp = null;
        ApiServices.__IManagementServiceV1 = null;
    }

    /**
     * The device config of the app, whose provisioning begins behind the NFC check (it looks up
     * the NFC and network services by hidden names, so it always answers NO_NFC here): it does
     * what OtapController.start does when the check passes.
     */
    DeviceConfig behindNfcCheck() {
        return new DeviceConfig(new SamsungSecureElementProvider(app)) {
            @Override
            public void loadSettings(Application application, ConnectionParams params, SettingsCallback region,
                                     ErrorCodes listener) {
                OtapController controller = new OtapController(connector.getConfig());
                controller.api.setContext(application);
                controller.api.setBatch(region);
                controller.device = params;
                controller.listener = listener;
                controller.context = application;
                controller.jobState = new JobStateStore(application);
                controller.api.start(application, EnumBatchType.INSTALL);
            }
        };
    }

    /** The device profile as the startup's profile task requests it, for the merchant's product code. */
    Profile2 profile(DeviceConfig config) {
        Profile2[] profile = new Profile2[1];
        config.requestProfile(new ErrorListener() {
            @Override
            public void onSuccess(Profile2 output) {
                profile[0] = output;
            }

            @Override
            public void onFailure(Exception error) {
            }
        }, "product");
        runUntil(() -> profile[0] != null);
        return profile[0];
    }

    /** Runs main-thread tasks one by one until done, starting the job service when the app asks. */
    void runUntil(BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int step = 0; step < 2000 && !done.getAsBoolean(); step++) {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && started.getComponent() != null
                    && JobService.class.getName().equals(started.getComponent().getClassName())
                    && started.getExtras() != null && !started.getExtras().isEmpty()) {
                jobService.withIntent(started).startCommand(0, 1);
            }
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                looper.idleFor(java.time.Duration.ofMillis(10));
            }
        }
    }
}
