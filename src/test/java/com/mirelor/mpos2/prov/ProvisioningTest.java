/*
 * Drives the provisioning screen end to end under Robolectric. Each test starts a ProvisioningRig,
 * hosts ProvisionBeeFragment in HostActivity, clicks its primary button and runs the rig until the
 * fragment container holds either ProvisionedFragment or ProvisioningFailedFragment. The rig's
 * agent and server record the commands and requests the flow issued, so the tests check them
 * against the screen's shared AppState and the stored job id. Setup runs in a fixed order: the rig
 * starts before HostActivity.flow is set and the activity is built.
 */
package com.mirelor.mpos2.prov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.core.model.AppState;
import app.core.model.ComponentProvider;
import app.device.ErrorCodes;
import app.device.Profile2;
import app.di.DialogFactory;
import app.nfc.task.BeeStatusTask;
import app.provision.job.JobStateStore;

import com.skms.android.agent.LocalSKMSAgent;
import com.skms.android.agent.SKMSData;

import java.util.List;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.login.ProvisionBeeFragment;
import com.mirelor.mpos2.login.ProvisionedFragment;
import com.mirelor.mpos2.login.ProvisioningFailedFragment;
import com.samsung.android.spaytouch.R;

import nfc.reader.CardCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProvisioningTest {
    /**
     * Started in setUp and stopped in tearDown, so each test works with a fresh rig.
     */
    private ProvisioningRig rig;
    private HostActivity activity;
    private ProvisionBeeFragment screen;

    @Before
    public void setUp() throws Exception {
        // The rig is started before the activity and screen are created.
        rig = new ProvisioningRig().start();
        // Set before the activity is built, the same order Screens.host uses.
        HostActivity.flow = new ComponentProvider();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        screen = new ProvisionBeeFragment();
        activity.navigateTo(screen, false);
        // Runs the pending fragment transaction so the screen's views, including m_PrimaryButton,
        // exist before a test clicks.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Returns whatever fragment fills R.id.frame_container; the runUntil conditions poll it to see
     * when the flow reaches its result screen.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Valid only once the provisioned screen is showing; on any other fragment the cast throws
     * ClassCastException.
     */
    private String header() {
        return ((ProvisionedFragment) current()).m_Header.getText().toString();
    }

    @Test
    public void setupInstallsTheAppletAndOpensTheProvisionedScreen() {
        // The config from behindNfcCheck lets the flow past the NFC check;
        // withoutNfcTheSetupStopsAtTheNfcCheck leaves it unset and stops there.
        screen.manager.deviceConfig = rig.behindNfcCheck();
        screen.m_PrimaryButton.performClick();
        rig.runUntil(() -> current() instanceof ProvisionedFragment);

        assertTrue(current() instanceof ProvisionedFragment);
        assertTrue(DialogFactory.isProvisioned());
        assertFalse(screen.state.provisioning);
        assertEquals(0, screen.state.failureCount);
        // A successful run leaves no job id stored.
        assertNull(new JobStateStore(rig.app).getJobId());
        // The service id is the first 36 characters of the agent UUID, which is the length of a
        // canonical UUID string.
        assertTrue(rig.server.hasSsd(ProvisioningRig.AGENT_UUID.substring(0, 36)));
        assertTrue(rig.server.getRequests().contains("POST /transfer"));
        // The agent keeps commands in the order they were sent: info first, then the command for
        // that same service id.
        List<SKMSData> commands = rig.agent.getCommands();
        assertEquals(LocalSKMSAgent.CMD_GET_INFO, commands.get(0).mCmd);
        assertEquals(LocalSKMSAgent.CMD_SEND_COMMAND, commands.get(1).mCmd);
        assertEquals(ProvisioningRig.AGENT_UUID.substring(0, 36), commands.get(1).mServiceId);
        assertEquals(activity.getString(R.string.provisioning_success_title), header());

        // the system restarts the sticky job service without an intent
        rig.jobService.get().onStartCommand(null, 0, 2);
    }

    @Test
    public void anAppletOlderThanTheServersIsUpdatedUnderTheUpdateTitle() {
        CardCore.setSecureElement(true, true);
        // The server reports version 2.0, newer than the installed applet, so the run is an
        // update.
        rig.server.setBeeVersion("2.0");
        screen.manager.deviceConfig = rig.behindNfcCheck();
        // No update state exists before the run; afterwards it must be UP_TO_DATE.
        assertNull(rig.profile(screen.manager.deviceConfig).updateState);

        // With UPDATE required, the success header must read update_success_title rather than
        // provisioning_success_title.
        screen.state.requiredAction = AppState.RequiredAction.UPDATE;
        screen.m_PrimaryButton.performClick();
        rig.runUntil(() -> current() instanceof ProvisionedFragment);

        assertEquals(activity.getString(R.string.update_success_title), header());
        assertEquals(Profile2.UpdateState.UP_TO_DATE, rig.profile(screen.manager.deviceConfig).updateState);
    }

    @Test
    public void agentReportingNoNfcEndsOnTheNfcErrorScreen() {
        // The agent answers with NFC_ERROR, so the flow fails at the agent step and not at the
        // device NFC check.
        rig.agent.setStatus("NFC_ERROR");
        screen.manager.deviceConfig = rig.behindNfcCheck();
        screen.m_PrimaryButton.performClick();
        rig.runUntil(() -> current() instanceof ProvisioningFailedFragment);

        assertEquals(ErrorCodes.FailureStep.SKMS_NO_NFC, screen.state.lastFailure);
        assertEquals(AppState.ErrorCategory.NFC, screen.state.getErrorType());
        // Only the first agent command went out and the server saw no request, so the failure
        // stopped the flow before any network call.
        assertEquals(1, rig.agent.getCommands().size());
        assertTrue(rig.server.getRequests().isEmpty());
    }

    @Test
    public void refusedAppletInstallEndsOnTheFailedScreenWithItsStep() {
        // The server already lists this service id, so the flow goes on to the applet install.
        rig.server.addSsd(ProvisioningRig.AGENT_UUID.substring(0, 36));
        // Queues these two status bytes as the card's next reply; the assertions below show the
        // flow treats them as a refused install.
        CardCore.queueResponse(new byte[]{0x6A, (byte) 0x80});
        screen.manager.deviceConfig = rig.behindNfcCheck();
        screen.m_PrimaryButton.performClick();
        rig.runUntil(() -> current() instanceof ProvisioningFailedFragment);

        ProvisioningFailedFragment failed = (ProvisioningFailedFragment) current();
        AppState state = screen.state;
        assertEquals(ErrorCodes.FailureStep.CANNOT_INSTALL_APPLET, state.lastFailure);
        assertEquals(1, state.failureCount);
        // The failure message carries the service id of the install that failed.
        assertEquals(ProvisioningRig.AGENT_UUID.substring(0, 36), state.lastFailureMessage);
        assertEquals(AppState.ErrorCategory.OTHER, state.getErrorType());
        assertEquals(View.VISIBLE, failed.m_Error.getVisibility());
        assertEquals(View.VISIBLE, failed.m_Cplc.getVisibility());
        assertFalse(DialogFactory.isProvisioned());
        // Called with null arguments, checkBeeState must still report the applet as not installed.
        assertEquals(Profile2.BeeState.BEE_NOT_INSTALLED, new BeeStatusTask(null, null).checkBeeState());
    }

    @Test
    public void withoutNfcTheSetupStopsAtTheNfcCheck() {
        // No deviceConfig is assigned here, so the flow cannot get past the NFC check.
        screen.m_PrimaryButton.performClick();
        rig.runUntil(() -> current() instanceof ProvisioningFailedFragment);

        assertTrue(current() instanceof ProvisioningFailedFragment);
        assertEquals(ErrorCodes.FailureStep.NO_NFC, screen.state.lastFailure);
        assertEquals(AppState.ErrorCategory.NFC, screen.state.getErrorType());
        // The check comes before the agent, so no command was sent to it.
        assertTrue(rig.agent.getCommands().isEmpty());
    }
}
