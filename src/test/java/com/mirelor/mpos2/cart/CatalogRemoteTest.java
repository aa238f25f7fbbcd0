/*
 * Loads the catalog, categories, products and a product image through CatalogRemote against a
 * LocalServer on a real socket. Answers come back on the main looper, so each test waits in await.
 * Every value of the loading flag is recorded, which lets a test check the order of the calls and
 * answers. Each test stops the server and clears the cached service, component and config, so the
 * next test builds them against its own server.
 */
package com.mirelor.mpos2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.api.local.LocalServer;
import app.cart.data.CatalogRemote;
import app.cart.model.Cart;
import app.cart.model.CategoryLink;
import app.cart.model.Product;
import app.cart.model.Stock;
import app.history.money.Money;
import app.inject.TransactionPresenter;
import app.model.GroupRecord;
import app.model.MerchantId;
import app.model.MerchantRecord;
import app.model.ProductId;
import app.model.ReportKey;
import app.model.SettlementBatchKey;
import app.mpos.core.inject.AppComponent;
import app.settings.ConfigStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The catalog fetched through the app's own catalog service (ServiceRegistry's CatalogApi, as the
 * cart component builds CatalogRemote) from the LocalServer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogRemoteTest {

    /**
     * All records on the server belong to this merchant id, which matches the "5" given to
     * ConfigStore.
     */
    private static final MerchantId MERCHANT = new MerchantId(5);

    private LocalServer server;
    private CatalogRemote remote;
    /**
     * Collects every value the loading LiveData takes, in order.
     */
    private final List<Boolean> loading = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.start(0);
        Date now = new Date();
        // Catalog 7, named "Bar" with code "drinks" and a count of 3, is the one later tests load
        // products from.
        server.catalog.putCatalog(new MerchantRecord(new SettlementBatchKey(7), "Bar", "drinks", 3, false, now, now, MERCHANT));
        server.catalog.putCategory(new GroupRecord(new ReportKey(11), "Coffee", "hot", false, now, now, MERCHANT));
        server.catalog.putCategory(new GroupRecord(new ReportKey(12), "Tea", "leaves", false, now, now, MERCHANT));
        server.catalog.putProduct(7, new app.model.Product(new ProductId(21), "Espresso", "E-1", 2.5, null, false, now, now, MERCHANT, Arrays.asList(11)));
        // Espresso is in category 11 and Chai is in 11 and 12, which gives three product–category
        // links.
        server.catalog.putProduct(7, new app.model.Product(new ProductId(22), "Chai", "C-2", 1.75, null, false, now, now, MERCHANT, Arrays.asList(11, 12)));

        ConfigStore config = new ConfigStore(RuntimeEnvironment.getApplication(), ConfigStore.SERVER_TYPE_DEFAULT, "5",
                server.getUrl(), "sdk", "api", "secret", ConfigStore.ENVIRONMENT_MOCK);
        // The catalog requests use catalogUrl, so it also points at the local server.
        config.catalogUrl = server.getUrl();
        SdkManager.config = config;
        // the catalog service and the cart component are built once per process
        ServiceRegistry.statusService = null;
        TransactionPresenter.component = null;
        // This must come after the config and the cleared caches above, so that the new
        // component's client uses this test's server URL.
        remote = ((AppComponent) TransactionPresenter.getComponent()).networkClient.get();
        // The observer stays for the test and sees each loading change, starting with the first
        // call.
        remote.getLoading().observeForever(loading::add);
    }

    @After
    public void tearDown() {
        server.stop();
        ServiceRegistry.statusService = null;
        TransactionPresenter.component = null;
        SdkManager.config = null;
    }

    @Test
    public void catalogCategoriesAndProductsAreFetchedFromTheServer() {
        remote.loadCatalogs();
        remote.loadCategories();
        // Both lists are requested before waiting, so the flag reads true, true and then false,
        // false as the two answers come in.
        await(() -> remote.getCarts().getValue() != null && remote.getProducts().getValue() != null);

        Cart catalog = remote.getCarts().getValue().get(0);
        assertEquals(1, remote.getCarts().getValue().size());
        assertEquals(Integer.valueOf(7), catalog.getId());
        assertEquals("Bar", catalog.getName());
        assertEquals("drinks", catalog.getCode());
        assertEquals(3, catalog.getCount());
        List<Product> categories = remote.getProducts().getValue();
        // Categories keep the server's order, 11 and then 12.
        assertEquals(Arrays.asList(11, 12), Arrays.asList(categories.get(0).getId(), categories.get(1).getId()));
        assertEquals("Coffee", categories.get(0).getName());

        remote.loadCatalogProducts(catalog);
        await(() -> remote.getStocks().getValue() != null);

        List<Stock> stocks = remote.getStocks().getValue();
        assertEquals(2, stocks.size());
        assertEquals("Espresso", stocks.get(0).getName());
        assertEquals("E-1", stocks.get(0).getCode());
        // The server's double price 2.5 comes back as a Money equal to 2.50.
        assertEquals(Money.of(new BigDecimal("2.50")), stocks.get(0).getUnit());
        assertEquals(Money.of(new BigDecimal("1.75")), stocks.get(1).getUnit());
        List<CategoryLink> links = remote.getGroups().getValue();
        // There is one link per product–category pair, ordered by product and then by category.
        assertEquals(3, links.size());
        assertLink(links.get(0), 21, 11);
        assertLink(links.get(1), 22, 11);
        assertLink(links.get(2), 22, 12);
        // each call raises the flag and each answer lowers it
        assertEquals(Arrays.asList(true, true, false, false, true, false), loading);
    }

    @Test
    public void productImageUrlIsReportedOnceTheImageLoads() {
        List<Object> reported = new ArrayList<>();
        // The listener receives the product id and the image URL, and both are collected into one
        // list.
        remote.setListener((id, description) -> reported.addAll(Arrays.asList(id, description)));

        remote.loadProductImage(7, 22);
        await(() -> !reported.isEmpty());

        // The id reported is the product's, 22, not the catalog's, 7.
        assertEquals(22, reported.get(0));
        assertTrue(String.valueOf(reported.get(1)), String.valueOf(reported.get(1)).endsWith("/catalogs/7/products/22/image?" + LocalServer.PNG_QUERY));
    }

    @Test
    public void failedAnswersLeaveTheListsUnsetAndEndLoading() {
        Date now = new Date();
        // Catalog 99 is not on the server, so the request fails.
        remote.loadCatalogProducts(new Cart(99, "Gone", "", 1, false, now, now, 5));
        await(() -> loading.size() == 2);
        // A failed answer still lowers the flag, giving exactly one true followed by one false.
        assertEquals(Arrays.asList(true, false), loading);
        assertNull(remote.getStocks().getValue());
        assertNull(remote.getGroups().getValue());

        // With the server stopped, the request cannot connect, and the failure path still ends
        // loading.
        server.stop();
        remote.loadCatalogs();
        // Four values mean the second call's true and its closing false have also been recorded.
        await(() -> loading.size() == 4);
        assertEquals(Boolean.FALSE, remote.getLoading().getValue());
        assertNull(remote.getCarts().getValue());
    }

    private static void assertLink(CategoryLink link, int productId, int categoryId) {
        assertEquals(productId, link.getProductId());
        assertEquals(categoryId, link.getCategoryId());
    }

    /**
     * Runs the main looper, where Retrofit and Picasso hand their answers, until the condition
     * holds; the clock moves on so that Picasso's batch delay passes.
     */
    static void await(BooleanSupplier condition) {
        // The 10-second limit covers the whole wait, not each round.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs due tasks and moves the main looper's clock ahead by 10 ms on each round.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The test thread sleeps only if the condition still fails, which gives the background
            // threads time to post their answers.
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
