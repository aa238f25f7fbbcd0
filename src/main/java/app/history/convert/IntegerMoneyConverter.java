/*
 * Maps nullable integer cent counts to Money and back, passing null through unchanged in both
 * directions.
 */
package app.history.convert;

import app.history.money.Money;

public final class IntegerMoneyConverter {

    public static Money toMoney(Integer value) {
        return value == null ? null : Money.ofWholeCents(value);
    }

    public static Integer toInteger(Money amount) {
        return amount == null ? null : amount.toCents();
    }
}
