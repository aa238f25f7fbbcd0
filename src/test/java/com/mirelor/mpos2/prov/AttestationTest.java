package com.mirelor.mpos2.prov;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.model.TerminalRegistration2;
import app.request.attestation.AttestationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The attestation requests that AttestationManager's nonce and attestation tasks send, against the
 * terminal attestation mock (AttestationManager.start itself stops at SdkManager.fetchFcmToken:
 * firebase-iid is there without FirebaseApp).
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
}
