/*
 * Drives cart items through CartViewModel into the Room cart database and reads them back as
 * LiveData. The totals that come back are checked, and so is the amount handed to PaymentViewModel
 * at checkout. Work runs on the payment executor's disk thread and results arrive through the main
 * looper, so every check waits in await. await needs the payment field set first, and each test
 * sets it from the view model it builds.
 */
package com.mirelor.mpos2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import app.cart.CartItem;
import app.cart.CartViewModel;
import app.history.money.Money;
import app.inject.TransactionPresenter;
import app.model.enums.TransactionType;

import com.mirelor.mpos2.CartItemStore;
import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.cart.calculator.CalculatorFragment;
import com.samsung.android.spaytouch.R;

import c.c.d.b2.payment.PaymentViewModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Cart items from the calculator through CartViewModel, PaymentViewModel, CatalogDao and
 * ItemRepository into the Room cart database (ItemDaoImpl), back through its LiveData into the
 * totals, and the cart total handed to the sale at checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class CartFlowTest {

    /**
     * Set by each test before its first await, because await drains this object's disk executor.
     */
    private PaymentViewModel payment;

    @Before
    public void openCart() {
        // Clearing the component makes TransactionPresenter build a fresh one, so no view model
        // state carries over between tests.
        TransactionPresenter.component = null;
        // Each test gets a freshly created cart database, and closeCart closes it afterwards.
        CartItemStore.create(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeCart() {
        CartItemStore.close();
        TransactionPresenter.component = null;
    }

    @Test
    public void itemsAddedEditedAndRemovedMakeTheTotalThatCheckoutCharges() throws Exception {
        CartViewModel cart = new CartViewModel(RuntimeEnvironment.getApplication());
        payment = cart.repository;
        // LiveData built from other LiveData only computes while something observes it, so these
        // empty observers keep the subtotal and count updating.
        cart.getSubtotal().observeForever(value -> { });
        cart.getItemCount().observeForever(value -> { });

        cart.addItem(new CartItem("Coffee", money("2.50"), 2));
        cart.addItem(new CartItem("Bagel", money("1.25"), 1));
        // The subtotal is 2.50 × 2 + 1.25 × 1 + 0 = 6.25. The count of 2 below shows that the
        // zero-priced item is not among the counted items.
        cart.addItem(new CartItem("Nothing", Money.ZERO, 1));
        await(() -> money("6.25").equals(cart.getSubtotal().getValue()));
        assertEquals(Integer.valueOf(2), cart.getItemCount().getValue());
        List<CartItem> items = cart.getItems().getValue();
        CartItem coffee = items.get(0);
        CartItem bagel = items.get(1);
        assertEquals("Coffee", coffee.getName());
        // The database assigns ids, and they increase in insertion order, so Coffee gets a smaller
        // id than Bagel.
        assertTrue(coffee.getId() > 0 && bagel.getId() > coffee.getId());

        cart.selectItem(coffee);
        // The selection reaches the view model through the main looper, so it is delivered before
        // increment acts on it.
        ShadowLooper.idleMainLooper();
        cart.increment();
        cart.toggleSelected();
        // Coffee's quantity goes from 2 to 3, so the subtotal is 2.50 × 3 + 1.25 = 8.75.
        await(() -> money("8.75").equals(cart.getSubtotal().getValue()));
        assertEquals(3, cart.getItems().getValue().get(0).getQuantity());

        cart.removeItem(bagel);
        // With Bagel gone, 8.75 − 1.25 = 7.50 and one item is left.
        await(() -> money("7.50").equals(cart.getSubtotal().getValue()));
        assertEquals(Integer.valueOf(1), cart.getItemCount().getValue());

        cart.checkout();
        // Checkout copies the cart total into the payment's cart as a Purchase, and it also sets
        // the refund total to the same 7.50.
        await(() -> money("7.50").equals(payment.cart.getAmount()));
        assertEquals(TransactionType.Purchase, payment.cart.getTransactionType());
        assertEquals(money("7.50"), payment.cart.getRefundTotal());
    }

    @Test
    public void theCalculatorAddsTheAmountTypedThroughItsConfirmKey() throws Exception {
        // Clearing the flow starts HostActivity without a preset screen, and the calculator
        // fragment is added by hand below.
        HostActivity.flow = null;
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        CalculatorFragment calculator = new CalculatorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, calculator).commitNow();
        payment = calculator.viewModel.repository;
        ShadowLooper.idleMainLooper();
        // The confirm key stays disabled until an amount has been typed.
        assertFalse(calculator.keypad.confirmKey.isEnabled());

        for (int digit : new int[] {2, 5, 0}) {
            // The keys 2, 5 and 0 make 2.50, so the keypad enters the amount in hundredths, as the
            // price asserted below shows.
            calculator.keypad.digitKeys[digit].performClick();
        }
        await(calculator.keypad.confirmKey::isEnabled);
        calculator.keypad.confirmKey.performClick();
        LiveData<List<CartItem>> items = calculator.viewModel.getItems();
        await(() -> items.getValue() != null && items.getValue().size() == 1);
        assertEquals(money("2.50"), items.getValue().get(0).getPrice());
    }

    /**
     * Each round queues a marker task on the disk executor and waits up to 5 s for it to run, so
     * earlier disk work has been taken up. It then idles the main looper so that LiveData posts
     * arrive. The whole wait fails after 10 s.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            CountDownLatch drained = new CountDownLatch(1);
            payment.executor.getDiskExecutor().execute(drained::countDown);
            assertTrue(drained.await(5, TimeUnit.SECONDS));
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * Building from the string keeps its scale, so "2.50" stays 2.50.
     */
    private static Money money(String value) {
        return Money.of(new BigDecimal(value));
    }
}
