/*
 * Computes cart totals with PaymentViewModel and checks them against the sale limit. The cart is
 * built from Stock products mapped by EntityMapper into CartItems. The sum, the unit count and the
 * per-unit order lines all come from the same three-item list, and a larger quantity then pushes
 * the total over the limit.
 */
package com.mirelor.mpos2.cart;

import static org.junit.Assert.assertEquals;

import app.cart.CartItem;
import app.cart.model.Stock;
import app.history.money.Money;
import app.inject.CatalogDao.AmountResult;
import app.inject.TransactionPresenter;
import app.mapping.EntityMapper;
import app.model.TransactionLineItem;
import app.mpos.core.inject.AppComponent;

import c.c.d.b2.payment.PaymentViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cart totals as PaymentViewModel.submitOrder computes them from the cart items (the sale amount,
 * the unit count and one order line per unit), and the limit check the cart total goes through.
 * Items are made from catalog products the way ProductViewModel adds them.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTotalsTest {

    /**
     * Runs both before and after each test, so each test builds its own component and leaves none
     * behind.
     */
    @Before
    @After
    public void freshComponent() {
        TransactionPresenter.component = null;
    }

    @Test
    public void totalIsPriceTimesQuantitySummedAndCheckedAgainstTheSaleLimits() {
        PaymentViewModel payment = ((AppComponent) TransactionPresenter.getComponent()).transactionService.get();
        CartItem espresso = EntityMapper.toProductCategory(stock(21, "Espresso", "2.50"));
        CartItem chai = EntityMapper.toProductCategory(stock(22, "Chai", "1.75"));
        CartItem mint = EntityMapper.toProductCategory(stock(23, "Mint", "0.10"));
        espresso.setQuantity(2);
        mint.setQuantity(3);
        List<CartItem> cart = Arrays.asList(espresso, chai, mint);

        // 2.50 × 2 + 1.75 × 1 + 0.10 × 3 = 5.00 + 1.75 + 0.30 = 7.05.
        Money total = payment.sumCartValue(cart);
        assertEquals(Money.of(new BigDecimal("7.05")), total);
        // The hash codes of 7.05 and 7.050 match, so Money's hash does not depend on trailing
        // zeros.
        assertEquals(Money.of(new BigDecimal("7.050")).hashCode(), total.hashCode());
        // The count adds up quantities, 2 + 1 + 3 = 6, rather than counting the 3 items.
        assertEquals(6, payment.countItems(cart));
        List<Integer> products = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        // toOrderItems makes one line per unit, in cart order, which is why product 21 appears
        // twice and product 23 three times.
        for (TransactionLineItem line : EntityMapper.toOrderItems(cart)) {
            products.add(line.getProductId().getValue());
            prices.add(line.getUnitPrice());
        }
        assertEquals(Arrays.asList(21, 21, 22, 23, 23, 23), products);
        assertEquals(Arrays.asList(2.5, 2.5, 1.75, 0.1, 0.1, 0.1), prices);

        assertEquals(AmountResult.NONE, payment.onVerified(total));
        espresso.setQuantity(40);
        // With 40 espressos the total is 100.00 + 1.75 + 0.30 = 102.05, which is over the limit,
        // while 7.05 was within it.
        assertEquals(AmountResult.INVALID_AMOUNT_OVER, payment.onVerified(payment.sumCartValue(cart)));
    }

    /**
     * The price is built from a string so that its scale is kept.
     */
    private static Stock stock(int id, String name, String price) {
        Date now = new Date();
        return new Stock(id, name, name + "-code", Money.of(new BigDecimal(price)), null, true, now, now);
    }
}
