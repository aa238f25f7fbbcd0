/*
 * Robolectric tests of the SDK's startup checks. The listener puts "done" or the failure's type on
 * a blocking queue, which is polled with a timeout because the checks may report from another
 * thread. StartupLauncher runs the whole start, while StartupChecker is called directly for the
 * NFC check.
 */
package com.mirelor.mpos2.svc;

import static org.junit.Assert.assertEquals;

import app.api.Listener;
import app.api.SdkException;
import app.api.SdkManager;
import app.settings.ConfigStore;
import app.startup.StartupChecker;
import app.startup.StartupLauncher;
import app.util.DeviceUtils;
import app.util.NetworkChecker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK start's readiness checks, from where SdkManager.initWithConfig hands over to them (its
 * greenDAO tables before that can't be created: their SQL is hidden). The listener is what
 * AppInitTask turns into InitDoneEvent / InitFailedEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartupTest {

    private final BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();

    private final Listener listener = new Listener() {
        @Override
        public void onSuccess() {
            outcomes.add("done");
        }

        @Override
        public void onError(SdkException ex) {
            outcomes.add(ex.getType());
        }
    };

    @After
    public void tearDown() {
        SdkManager.config = null;
    }

    @Test
    public void theVersionCheckAcceptsTheAppVersionTheStatusServiceSupports() throws Exception {
        Sdk.ready();

        new StartupLauncher().launch(listener);

        assertEquals("done", outcomes.poll(10, TimeUnit.SECONDS));
        assertEquals("1.0", DeviceUtils.getAppVersion());
    }

    @Test
    public void aStatusClientThatCannotBeBuiltEndsTheVersionCheckWithAServerError() throws Exception {
        Sdk.ready();
        // Clearing config after Sdk.ready leaves no way to build the status client, and this must
        // end as SERVER_ERROR.
        SdkManager.config = null;

        new StartupLauncher().launch(listener);

        assertEquals(SdkException.ResultCode.SERVER_ERROR, outcomes.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void withoutNfcTheStartFailsBeforeAnyServerCall() throws Exception {
        ConfigStore config = Sdk.ready();

        new StartupChecker(listener, config, new NetworkChecker(null)).startChecks();

        assertEquals(SdkException.ResultCode.NFC_UNAVAILABLE, outcomes.poll(10, TimeUnit.SECONDS));
        // A second, short poll that finds nothing shows that the listener was called once, with
        // nothing more after the NFC failure.
        assertEquals(null, outcomes.poll(200, TimeUnit.MILLISECONDS));
    }
}
