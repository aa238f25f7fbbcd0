package app.cart;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.history.money.Money;

import lib.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.util.Objects;

/**
 * Represents an item in the cart.
 */
public class CartItem {

  public int itemId;
  public int quantity;
  public String name;
  public Money price;
  public Integer limit;
  public String note;

  public CartItem() {
    this("", Money.ZERO);
  }

  /**
   * Create a named {@link CartItem} with given {@link #itemId} and
   * {@link #name} values.
   *
   * @param itemId the unique identifier.
   * @param name   the {@link #name} value.
   * @param price  the price.
   * @param qty    the quantity.
   */
  public CartItem(int itemId, String name, Money price, int qty) {
    this(itemId, name, price, qty, null, null);
  }

  /**
   * Create a named {@link CartItem} with given {@link #itemId} and
   * {@link #name} values.
   *
   * @param itemId the unique identifier.
   * @param name   the {@link #name} value.
   * @param price  the price.
   * @param qty    the quantity.
   * @param limit  the qty limit.
   * @param note   a note.
   */
  public CartItem(int itemId, String name, Money price, int qty, Integer limit, String note) {
    this.itemId = itemId;
    this.name = name;
    this.price = price;
    this.quantity = qty;
    this.limit = limit;
    this.note = note;
  }

  /**
   * Copy constructor.
   *
   * @param item item to copy.
   */
  public CartItem(CartItem item) {
    this(item.getId(), item.getName(), item.getPrice(), item.getQuantity(),
        item.getLimit(), item.getNote());
  }

  /**
   * @param name the {@link #name} value.
   * @param qty  the default qty value.
   */
  public CartItem(String name, Money price, int qty) {
    this(0, name, price, qty);
  }

  /**
   * @param name  the {@link #name} value.
   * @param price the price value.
   * @param qty   the default qty value.
   * @param limit the quantity limit.
   */
  public CartItem(String name, Money price, int qty, Integer limit, String note) {
    this(0, name, price, qty, limit, note);
  }

  /**
   * Create a {@link CartItem} with no given {@link #itemId} and
   * {@link #name} values.
   *
   * @param name  the {@link #name} value.
   * @param price the {@link #price} value.
   */
  public CartItem(String name, Money price) {
    this(name, price, 1);
  }

  /**
   * Create a {@link CartItem} with no given {@link #itemId},
   * {@link #name} and {@link #limit} values.
   *
   * @param name  the {@link #name} value.
   * @param price the {@link #price} value.
   * @param limit the quantity limit.
   */
  public CartItem(String name, Money price, Integer limit, String note) {
    this(name, price, 1, limit, note);
  }

  public Integer getLimit() {
    return limit;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Check if price is same as this item's.
   *
   * @param price the {@link #price} value.
   * @return {@code true} if both are same.
   */
  public boolean matchesPrice(Money price) {
    return this.price.equals(price);
  }

  /**
   * Check if this item is in a price range.
   *
   * @param minimum the minimum price.
   * @param maximum the maximum price.
   * @return {@code true} if item's price is in {@code minimum}
   * to {@code maximum}.
   */
  public boolean inRange(Money minimum, Money maximum) {
    return price.isAtLeast(minimum) && price.isAtMost(maximum);
  }

  public int getQuantity() {
    return quantity;
  }

  /**
   * Set item's quantity.
   *
   * @param quantity the {@link #quantity} value.
   */
  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setId(int itemId) {
    this.itemId = itemId;
  }

  public void setPrice(Money price) {
    this.price = price;
  }

  public void setNote(String note) {
    this.note = note;
  }

  /**
   * Check if item is valid.
   *
   * @param minimum item minimum.
   * @param maximum item maximum.
   */
  public boolean isValidFor(Money minimum, Money maximum) {
    return isValid() && inRange(minimum, maximum) && hasQuantity();
  }

  public String getName() {
    return name;
  }

  public int getId() {
    return itemId;
  }

  /**
   * Additional note or reference.
   *
   * @return the note value.
   */
  public String getNote() {
    return note;
  }

  /**
   * Retrieve the subtotal of this item.
   *
   * @return the {@link #price} multiplied by {@link #quantity}.
   */
  public Money getTotal() {
    return price.multiplyBy(getQuantity());
  }

  public Money getPrice() {
    return price;
  }

  public boolean hasQuantity() {
    return quantity > 0;
  }

  /**
   * Check if item has valid properties.
   *
   * @return {@code true} if item is valid.
   */
  public boolean isValid() {
    return true; // assume true
  }

  /**
   * Check if item is in a default range.
   *
   * @return {@code true} if within bounds.
   */
  public boolean isInDefaultRange() {
    return inRange(Money.ONE, Money.MAX_INT);
  }

  /**
   * Check if item has a limit.
   *
   * @return {@code true} if item has a positive limit.
   */
  public boolean hasLimit() {
    return limit != null && limit > 0;
  }

  /**
   * Check if this cart item has been completed.
   *
   * @return {@code true} if complete.
   */
  public boolean isComplete() {
    return isValid() && isInDefaultRange() && hasQuantity();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || CartItem.class != obj.getClass()) return false;

    CartItem other = (CartItem) obj;

    return itemId == other.itemId
        && quantity == other.quantity
        && Objects.equals(name, other.name)
        && Objects.equals(price, other.price)
        && Objects.equals(limit, other.limit)
        && Objects.equals(note, other.note);
  }

  @Override
  public int hashCode() {
    return Objects.hash(itemId, name, price, quantity, limit, note);
  }

  @Override
  public String toString() {
    return CartItem.class.getSimpleName()
        + StringHelper.get("", 46, 131) + itemId
        + DebouncingOnClickListener$1.endsWith(103, 46, "") + name + ""
        + DebouncingOnClickListener$1.endsWith(62, 123, "") + price
        + Utils$1.indexOf(273, "") + quantity
        + Utils$1.indexOf(6, "") + limit
        + BuildConfig$1.equals(46, 113, "") + note + "";
  }
}
