package com.mirelor.mpos2.prov;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.api.SdkManager;
import app.core.model.HiveConfig;
import app.model.TerminalRegistration2;
import app.request.attestation.AttestationRequest;
import app.settings.ConfigStore;

import com.mirelor.mpos2.MposApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The attestation requests that AttestationManager's nonce and attestation tasks send, against the
 * terminal attestation mock (AttestationManager.start itself stops at SdkManager.fetchFcmToken:
 * firebase-iid is there without FirebaseApp).
 */
@RunWith(RobolectricTestRunner.class)
public class AttestationTest {

    @Test
    public void mockServerHandsOutANonceAndTakesTheAttestation() {
        Application app = RuntimeEnvironment.getApplication();
        HiveConfig hive = MposApplication.getAppComponent().getHiveConfig();
        SdkManager.config = new ConfigStore(app, hive.getServerType(), hive.getClientToken(), hive.getServerUrl(),
                hive.getSdkKey(), hive.getApiKey(), hive.getAppSecret(), hive.getEnvironment());
        SdkManager.init(app);
        AttestationRequest request = new AttestationRequest();

        byte[] nonce = request.fetchAttestationNonce().getData().getPayload().getNonce();
        assertNotNull(nonce);
        assertTrue(request.validateAttestation(new TerminalRegistration2(new String(nonce), null, "")).isSuccess());
    }
}
