package app.history.money;

import butterknife.ButterKnife$1;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * App money class to handle arithmetic operations over monetary amounts
 */
public class Money {
    public static final Money ZERO = of(BigDecimal.ZERO);
    public static final Money ONE = ofWholeCents(1);
    public static final Money MAX_INT = ofWholeCents(Integer.MAX_VALUE);
    public static final BigDecimal HUNDRED = toDecimal(100).setScale(2, RoundingMode.HALF_EVEN);
    public static final Pattern STRIP_PATTERN = Pattern.compile(ButterKnife$1.concat("", 4));

    /**
     * Amount represented in decimals
     */
    public BigDecimal amount;

    /**
     * Constructs an empty money object
     */
    public Money() {
        this(BigDecimal.ZERO);
    }

    /**
     * Constructs a money object from given decimals
     *
     * @param amount decimals
     */
    public Money(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Counts digits from decimal expression
     *
     * @param amount decimals
     * @return number of digits
     */
    public static int countDigits(BigDecimal amount) {
        String plain = amount.toPlainString();
        return STRIP_PATTERN.matcher(plain).replaceAll("").length();
    }

    /**
     * Converts a double precision number to decimals
     *
     * @param number double precision number
     * @return decimals
     */
    public static BigDecimal toDecimal(double number) {
        return new BigDecimal(String.valueOf(number));
    }

    /**
     * Returns amount or fallback value
     *
     * @param money    money object
     * @param fallback fallback object
     * @return non null object
     */
    public static BigDecimal amountOrFallback(Money money, Money fallback) {
        return money == null ? fallback.amount : money.amount;
    }

    /**
     * Creates money object from double precision number
     *
     * @param number double precision number
     * @return money object
     */
    public static Money ofDouble(double number) {
        BigDecimal d = toDecimal(number);
        return new Money(d);
    }

    /**
     * Creates money object from decimals
     *
     * @param amount decimals
     * @return money object
     */
    public static Money of(BigDecimal amount) {
        return new Money(amount);
    }

    /**
     * Converts money expressed in cents to decimals
     *
     * @param cents amount in cents
     * @return amount in decimals
     */
    public static BigDecimal ofCents(int cents) {
        return toDecimal((double) cents / 100);
    }

    /**
     * Creates money object rounding up
     *
     * @param number money amount
     * @return money object
     */
    public static Money ceilOf(double number) {
        return Money.of(roundUp(toDecimal(number)));
    }

    /**
     * Creates money object from amount expressed in whole cents
     *
     * @param cents whole amount in cents
     * @return money object
     */
    public static Money ofWholeCents(int cents) {
        BigDecimal proxy = ofCents(cents);
        return new Money(proxy);
    }

    /**
     * Rounds to two decimals round up
     *
     * @param decimals originals amount
     * @return decimals rounded up
     */
    public static BigDecimal roundUp(BigDecimal decimals) {
        return decimals.setScale(2, RoundingMode.CEILING);
    }

    /**
     * Creates money object from double precision number rounding down
     *
     * @param number money amount
     * @return money object
     */
    public static Money floorOf(double number) {
        return Money.of(roundDown(toDecimal(number)));
    }

    /**
     * Rounds to two decimals round down
     *
     * @param decimals originals amount
     * @return decimals rounded down
     */
    public static BigDecimal roundDown(BigDecimal decimals) {
        return decimals.setScale(2, RoundingMode.FLOOR);
    }

    /**
     * Creates money object from double precision number rounding half up
     *
     * @param number money amount
     * @return money object
     */
    public static Money roundedOf(double number) {
        return Money.of(roundHalfUp(toDecimal(number)));
    }

    /**
     * Rounds to two decimals round half even
     *
     * @param decimals originals amount
     * @return decimals rounded half even
     */
    public static BigDecimal roundHalfEven(BigDecimal decimals) {
        return decimals.setScale(2, RoundingMode.HALF_EVEN);
    }

    /**
     * Rounds up to two decimals round half up
     *
     * @param decimals originals amount
     * @return decimals rounded half up
     */
    public static BigDecimal roundHalfUp(BigDecimal decimals) {
        return decimals.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Converts decimals to cents
     *
     * @param amount decimals
     * @return cents
     */
    public static int toCents(BigDecimal amount) {
        return roundHalfEven(amount).multiply(HUNDRED).intValue();
    }

    /**
     * Rounds half up Money object in place
     *
     * @param money money object
     * @return rounded half up money object
     */
    public static Money roundInPlace(Money money) {
        money.amount = money.amount.setScale(2, RoundingMode.HALF_UP);

        return money;
    }

    /**
     * Retrieves the decimal amount from Money object
     *
     * @param money money object
     * @return decimal amount
     */
    public static BigDecimal amountOf(Money money) {
        return money.amount;
    }

    /**
     * Counts digits from money amount
     *
     * @return digit count
     */
    public int countDigits() {
        return countDigits(amount);
    }

    /**
     * Multiplies money amount
     *
     * @param multiplier integer
     * @return multiplied amount
     */
    public Money multiplyBy(int multiplier) {
        return Money.of(this.amount.multiply(new BigDecimal(multiplier)));
    }

    /**
     * Adds an money object
     *
     * @param money money object
     * @return added amount
     */
    public Money add(Money money) {
        return Money.of(this.amount.add(money.amount));
    }

    /**
     * Returns the negated value
     *
     * @return negated value
     */
    public Money negate() {
        return Money.of(this.amount.negate());
    }

    /**
     * Returns true if amount is greater than or equal to provided money object
     *
     * @param money money object
     * @return true if at least given amount
     */
    public boolean isAtLeast(Money money) {
        return amount.compareTo(money.amount) >= 0;
    }

    /**
     * Rounds half up this money object
     *
     * @return rounded half up money object
     */
    public Money rounded() {
        return Money.roundInPlace(this);
    }

    /**
     * Returns true if amount is less than or equal to provided money object
     *
     * @param money money object
     * @return true if at most given amount
     */
    public boolean isAtMost(Money money) {
        return amount.compareTo(money.amount) <= 0;
    }

    /**
     * Retrieves the amount in decimals
     *
     * @return amount in decimals
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Returns true if amount is greater than provided money object
     *
     * @param money money object
     * @return true if greater than given amount
     */
    public boolean isGreaterThan(Money money) {
        return amount.compareTo(money.amount) > 0;
    }

    /**
     * Converts amount to cents
     *
     * @return amount in cents
     */
    public int toCents() {
        return toCents(amount);
    }

    /**
     * Returns true if amount is less than provided money object
     *
     * @param money money object
     * @return true if less than given amount
     */
    public boolean isLessThan(Money money) {
        return amount.compareTo(money.amount) < 0;
    }

    /**
     * Inherits from {@link Object#equals(Object)}
     *
     * @param obj object
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Money.class != obj.getClass()) return false;
        Money money = (Money) obj;
        return amount.compareTo(money.amount) == 0;
    }

    /**
     * Converts decimals to double precision number
     *
     * @return double precision number
     */
    public double toDouble() {
        return amount.doubleValue();
    }

    /**
     * Subtracts given amount
     *
     * @param money money object
     * @return subtracted amount
     */
    public Money subtract(Money money) {
        return Money.of(this.amount.subtract(money.amount));
    }

    /**
     * Inherits from {@link Object#hashCode}
     *
     * @return Returns a hash code value for the object
     */
    @Override
    public int hashCode() {
        return Objects.hash(amount.stripTrailingZeros());
    }

    /**
     * Inherits from {@link Object#toString()}
     *
     * @return Returns a string representation of the object
     */
    @Override
    public String toString() {
        return Money.class.getSimpleName() + BuildConfig$1.equals(142, 73, "") + amount + "";
    }
}
