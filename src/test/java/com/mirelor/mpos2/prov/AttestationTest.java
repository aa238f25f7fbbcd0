package com.mirelor.mpos2.prov;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.attestation.AttestationManager;
import app.model.TerminalRegistration2;
import app.request.attestation.AttestationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The attestation requests that AttestationManager's nonce and attestation tasks send, against the
 * terminal attestation mock (AttestationManager.start itself stops at SdkManager.fetchFcmToken:
 * there is no Firebase project, so FirebaseApp is not initialized).
 */
@RunWith(RobolectricTestRunner.class)
public class AttestationTest {

    @Test
    public void mockServerHandsOutANonceAndTakesTheAttestation() {
        SplashState.sdkReady();
        AttestationRequest request = new AttestationRequest();

        byte[] nonce = request.fetchAttestationNonce().getData().getPayload().getNonce();
        assertNotNull(nonce);
        assertTrue(request.validateAttestation(new TerminalRegistration2(new String(nonce), null, "")).isSuccess());
    }

    @Test
    public void theStartStopsAtThePushTokenForWantOfAFirebaseProject() {
        SplashState.sdkReady();
        try {
            AttestationManager.getInstance().start(RuntimeEnvironment.getApplication(), "", null);
            fail("the push token was fetched");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("FirebaseApp is not initialized"));
        }
    }
}
