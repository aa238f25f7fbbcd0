/*
 * Robolectric tests that call each api.* client against the mock services. setUp configures the
 * SDK and stores the merchant and terminal numbers through Sdk.ready; tearDown stops any local
 * server and clears SdkManager.config. Most tests make one call and check the ApiResult's status
 * and payload. The onboarding tests first start a LocalServer and point the config's intercepted
 * URL at it. One test removes the stored numbers to show that a client refuses to be built without
 * them.
 */
package com.mirelor.mpos2.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.OperationApplicationException;

import api.account.AccountClient;
import api.customer.CustomerClient;
import api.customer.CustomerDetails;
import api.merchant.MerchantClient;
import api.report.ReportClient;
import api.report.SalesReportParams;
import api.reversal.ReversalClient;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.ErrorCode;
import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.api.client.mock.PaymentMock;
import app.api.local.LocalServer;
import app.model.CustomerRequest;
import app.model.MerchantProfile;
import app.model.Transaction;
import app.model.TransactionReference;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.model.onboarding.AccountInfoRequest;
import app.model.onboarding.AppInfoRequest;
import app.settings.ConfigStore;

import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.Date;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each api.* client as the app builds it: its service from ServiceRegistry in mock mode (the
 * BehaviorDelegate mocks, or the loopback server for the onboarding service) and back as an ApiResult.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {

    private ConfigStore config;
    /**
     * Set only by onboardingClient. JUnit makes a new instance for each test, so this stays null,
     * and is not stopped, in tests that never start a server.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        config = Sdk.ready();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Clearing the static config after each test keeps one test's SDK setup from carrying into
        // the next.
        SdkManager.config = null;
    }

    @Test
    public void merchantProfileComesFromTheMerchantService() {
        ApiResult<Envelope<MerchantProfile>> result = new MerchantClient().getProfile();

        assertEquals(ErrorCode.SUCCESS, result.getStatus());
        assertTrue(result.getData().getPayload().getProfile() != null);
    }

    @Test
    public void customerDetailsAreStoredForTheTransactionAndReadBack() throws Exception {
        CustomerDetails details = new CustomerDetails();
        details.sequenceId = UUID.randomUUID();
        details.email = "buyer@example.com";
        details.displayEmail = true;

        ApiResult<Envelope> sent = new CustomerClient().setCustomerDetails(details);
        ApiResult<Envelope<CustomerRequest>> read = new CustomerClient().getCustomerByTransaction(details.sequenceId);

        assertTrue(sent.isSuccess());
        assertEquals(ErrorCode.SUCCESS, read.getStatus());
        CustomerRequest customer = read.getData().getPayload();
        assertEquals("buyer@example.com", customer.email);
        assertEquals(Boolean.TRUE, customer.displayCustomerEmail);
        // The merchant id comes from the stored settings, Sdk.MERCHANT, that is 4, and not from
        // the details that were sent.
        assertEquals(Integer.valueOf(Sdk.MERCHANT), customer.merchantId.getValue());
    }

    @Test
    public void salesReportIsSent() throws Exception {
        SalesReportParams params = new SalesReportParams();
        params.email = "owner@example.com";
        // The report covers the span from the epoch, Date(0), up to now.
        params.startDate = new Date(0);
        params.endDate = new Date();

        ApiResult<Envelope<Boolean>> result = new ReportClient().sendSalesReport(params);

        assertEquals(ErrorCode.SUCCESS, result.getStatus());
    }

    @Test
    public void clientsAreRefusedUntilTheTerminalSettingsAreStored() {
        // Removes the two entries that Sdk.ready stored the merchant and terminal numbers under.
        // The client constructor must then throw, and customerService, which Sdk.ready nulled,
        // must still be null.
        SdkManager.getPrefs().preferences.edit().remove(TextDrawable$2.split("", -19, 116))
                .remove(DebouncingOnClickListener$1.endsWith(-12, 97, "")).commit();
        try {
            new ReportClient();
            fail();
        } catch (OperationApplicationException expected) {
            assertNull(ServiceRegistry.customerService);
        }
    }

    @Test
    public void reversalMarksThePaymentReversed() throws Exception {
        Transaction payment = PaymentMock.newTransaction(TransactionType.Purchase, TransactionStatus.Accepted);
        payment.clientSequenceId = UUID.randomUUID();
        // The payment goes into the mock's static list. The reference below carries its
        // clientSequenceId, and the status is checked on this same object.
        PaymentMock.transactions.add(payment);

        ApiResult<Void> result = new ReversalClient().reverse(
                new TransactionReference(payment.clientSequenceId, new Date(), "order-1"));

        assertEquals(ErrorCode.SUCCESS, result.getStatus());
        assertEquals(TransactionStatus.Reversed, payment.transactionStatus);
    }

    @Test
    public void accountSignsUpAndSignsInWithTheMailedKey() throws Exception {
        AccountClient client = onboardingClient();

        ApiResult<Envelope<Boolean>> signedUp = client.signUp(new AppInfoRequest("new@example.com", "en", "app"));
        // The verification key is read from the server's onboarding store instead of from a mail.
        String key = server.onboarding.getVerificationKey("new@example.com");
        ApiResult<Envelope<String>> signedIn = client.signIn(new AccountInfoRequest("new@example.com", key));

        assertEquals(Boolean.TRUE, signedUp.getData().getPayload());
        assertEquals(ErrorCode.SUCCESS, signedIn.getStatus());
        assertEquals(server.onboarding.getMerchant("new@example.com").token, signedIn.getData().getPayload());
    }

    @Test
    public void aRefusedCallGivesAnErrorResultWithTheServersAnswer() throws Exception {
        ApiResult<Envelope<String>> result = onboardingClient().signIn(new AccountInfoRequest("nobody@example.com", "key"));

        assertEquals(ErrorCode.AUTHENTICATION_ERROR, result.getStatus());
        assertTrue(!result.isSuccess());
        // Two ErrorCode types meet here: the status uses app.api.ErrorCode, while the server's
        // code in the body must equal the sdk model's INVALID_CREDENTIALS value, with -1 as the
        // fallback.
        assertEquals(app.core.sdk.client.api.model.ErrorCode.INVALID_CREDENTIALS.getValue(),
                result.getData().errorCodeOr(-1));
    }

    private AccountClient onboardingClient() throws Exception {
        server = new LocalServer();
        // Port 0 lets the server take a free port. getUrl then gives the real address, and the
        // intercepted service used by AccountClient is built against it.
        server.start(0);
        config.interceptedUrl = server.getUrl();
        return new AccountClient(ServiceRegistry.getInterceptedService());
    }
}
