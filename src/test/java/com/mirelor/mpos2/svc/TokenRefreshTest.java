/*
 * Robolectric test that starts TokenRefreshService as its alarm would, with a session close to
 * expiry. It checks that the session's token is replaced and that the refresh token kept as the
 * fallback id stays the same. tearDown resets the static Session and clears SdkManager.config.
 */
package com.mirelor.mpos2.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.api.SdkManager;
import app.api.client.mock.MerchantAuthMock;
import app.model.AuthToken;

import butterknife.internal.Constants$1;

import com.mirelor.hivesdk3.authorization.TokenRefreshService;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import session.Session;

/**
 * The token refresh as its alarm starts it: TokenRefreshService → RefreshTask → SessionService →
 * MerchantAuthMock, and the new token becomes the session's.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @After
    public void tearDown() {
        Session.reset();
        Session.setFallbackId(null);
        SdkManager.config = null;
    }

    @Test
    public void aSessionAboutToExpireGetsANewToken() throws Exception {
        Sdk.ready();
        // the merchant the terminal was activated for
        SdkManager.getPrefs().putString(Constants$1.valueOf(4, ""), UUID.randomUUID().toString());
        AuthToken login = MerchantAuthMock.createTokens("5", null);
        Session.start(login.accessToken);
        Session.setFallbackId(login.refreshToken);
        // The session ends five minutes from now. Afterwards its remaining time must exceed
        // refreshInterval, so the new token has to carry a later expiry.
        Session.getCurrent().expiry = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        // AsyncTask work runs on the calling thread, so the refresh finishes within startCommand
        // and the looper run that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Robolectric.buildService(TokenRefreshService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        assertNotEquals(login.accessToken, Session.getCurrent().getToken());
        assertTrue(Session.getCurrent().remainingMillis() > TokenRefreshService.refreshInterval);
        assertEquals(login.refreshToken, Session.fallbackId);
    }
}
