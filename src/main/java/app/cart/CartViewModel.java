/*
 * Backs a cart screen with LiveData: the repository supplies the cart list, limits and status, and
 * two MutableLiveData holders each carry a CartItem being edited. selectedItem is the one
 * getDraftLive, currentDraft and saveDraft use, while draftItem is the one getSelected, increment
 * and decrement use. setupLiveData builds validItems from the repository list plus the
 * selectedItem draft, then derives subtotal and itemCount from validItems and validity from the
 * draft and the min/max limits. Edits change the held CartItem in place and post it again so
 * observers refresh.
 */
package app.cart;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;

import app.history.money.Money;
import app.history.money.TransactionAction;
import app.inject.CatalogDao.AmountResult;
import app.inject.TransactionPresenter;
import c.c.d.b2.payment.PaymentViewModel;
import app.log.AppLog;

import lib.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class CartViewModel extends AndroidViewModel {

  /**
   * Holds the item edited by updateName, setDraftPrice and saveDraft; resetDraft puts a blank
   * CartItem here.
   */
  public final MutableLiveData<CartItem> selectedItem = new MutableLiveData<>();
  /**
   * Holds the item chosen by selectItem and edited by increment, decrement, setSelectedQuantity
   * and updateSelectedName.
   */
  public final MutableLiveData<CartItem> draftItem = new MutableLiveData<>();

  @Inject public PaymentViewModel repository;

  public LiveData<List<CartItem>> items;
  public LiveData<Money> subtotal;
  public LiveData<Money> total;
  public LiveData<Integer> itemCount;

  public final MediatorLiveData<Boolean> validity = new MediatorLiveData<>();
  public final MediatorLiveData<List<CartItem>> validItems = new MediatorLiveData<>();

  /**
   * Fallback bounds used by isItemValidFor when the minimum or maximum limit LiveData has no value
   * yet.
   */
  public static final Money MIN_PRICE = Money.ceilOf(0.01);
  public static final Money MAX_PRICE = Money.floorOf(99.99);
  public static final Money ZERO_PRICE = Money.ZERO;

  public CartViewModel(Application application) {
    super(application);
    // Injection has to run before setupLiveData, because setupLiveData reads repository.
    TransactionPresenter.getComponent().inject(this); // inject repository
    setupLiveData();
  }

  public LiveData<Boolean> observeLoading() { return repository.observeInProgress(); }

  public LiveData<Boolean> observeCanSubmit() { return observeAvailable(getSubtotal()); }

  public void increment() {
    CartItem current = getSelected();
    if (current == null) return;
    if (canIncrement(current)) {
      current.setQuantity(current.getQuantity() + 1);
      // The same instance is posted again; postValue delivers on the main thread later, and if
      // several posts land before delivery, only the last is seen.
      draftItem.postValue(current); // update
    }
  }

  /**
   * Order matters: resetDraft gives selectedItem a value first, and items must be assigned before
   * setupItems, which registers getItems() as a source.
   */
  public final void setupLiveData() {
    resetDraft();
    items = repository.observeCart();
    itemCount = Transformations.map(validItems, List::size);
    subtotal = Transformations.map(validItems, this::totalOf);
    // This shows the draft's unit price, not a sum; an empty holder shows zero.
    total = Transformations.map(selectedItem, c -> c == null ? ZERO_PRICE : c.getPrice());
    setupValidity();
    setupItems();
  }

  public final void setupValidity() {
    // Each source passes its own new value and reads the other two current values, so validity is
    // recomputed whenever any of the three changes.
    validity.addSource(getDraftLive(), draft -> updateValidity(draft, observeMaximum().getValue(), observeMinimum().getValue()));
    validity.addSource(observeMaximum(), bound -> updateValidity(getDraftLive().getValue(), bound, observeMinimum().getValue()));
    validity.addSource(observeMinimum(), bound -> updateValidity(getDraftLive().getValue(), observeMaximum().getValue(), bound));
  }

  public final void setupItems() {
    validItems.addSource(getDraftLive(), draft -> updateItemsValidity(draft, getItems().getValue()));
    // MediatorLiveData runs these callbacks only while validItems has an active observer, so
    // subtotal and itemCount update only while they are observed.
    validItems.addSource(getItems(), list -> updateItemsValidity(getDraftLive().getValue(), list));
  }

  public LiveData<Boolean> observeHasSelection() {
    return Transformations.map(getSelectedLive(), item -> item != null);
  }

  public LiveData<Boolean> observeSelectionValid() {
    return Transformations.map(getSelectedLive(), this::isLimitReached);
  }

  public void refresh() {
    repository.clearRefundState();
  }

  public void toggleSelected() {
    CartItem draft = getSelected();
    if (draft == null) {
      AppLog.log(this, Constants$1.valueOf(29, ""));
      return;
    }
    // An item with id 0 is moved into selectedItem as the draft; a stored item is removed at
    // quantity 0 or otherwise sent to the repository.
    if (isNewItem(draft)) selectedItem.postValue(draft);
    else {
      // remove when quantity is zero, otherwise update
      if (draft.getQuantity() == 0) removeItem(draft);
      else repository.updateItem(draft);
    }
    // setValue clears the holder at once and must be called on the main thread.
    draftItem.setValue(null); // clear
  }

  public final LiveData<Boolean> observeAvailable(LiveData<Money> subtotal) {
    // True only for a non-null, positive amount that the repository's onVerified check answers
    // with NONE.
    return Transformations.map(subtotal, amount -> amount != null
        && amount.isGreaterThan(Money.ZERO)
        && repository.onVerified(amount) == AmountResult.NONE
    );
  }

  /**
   * Sums price times quantity for each item; a null or empty list gives zero. Example: items at 2
   * with quantity 3 and at 5 with quantity 1 give 6 + 5 = 11.
   */
  public final Money totalOf(List<CartItem> items) {
    Money total = Money.ZERO;
    if (items != null) {
      for (CartItem i : items) {
        total = total.add(i.getTotal());
      }
    }
    return total;
  }

  public final List<CartItem> mergeItems(CartItem item,
                                         List<CartItem> items) {
    List<CartItem> list = new ArrayList<>();
    if (items != null) list.addAll(items);
    // The draft is appended only if its price lies from Money.ONE to Money.MAX_INT, so a blank
    // draft at zero price never reaches subtotal or itemCount.
    if (item != null && item.isInDefaultRange()) list.add(item);
    return list;
  }

  public void addItem(CartItem item) {
    if (!item.isComplete()) {
      AppLog.log(this,
          ButterKnife$1.concat("", 165)
              + item
              + TextDrawable$2.split("", 3, 125)
      );
      return;
    }
    repository.addItem(item);
  }

  public void setSelectedQuantity(Integer qty) {
    CartItem draft = getSelected();
    // A null or negative quantity is ignored; zero is allowed, and toggleSelected treats it as
    // removal.
    if (draft == null || qty == null || qty < 0) return;
    draft.setQuantity(qty);
    draftItem.postValue(draft);
  }

  public void updateName(String name) {
    applyName(name, currentDraft(), selectedItem, false);
  }

  public final void applyName(String name,
                              CartItem item,
                              MutableLiveData<CartItem> liveData,
                              boolean hasLimit) {
    // A null name is stored as an empty string, and an unchanged name is only logged, so observers
    // are not notified for no change.
    if (item == null) return;
    // When hasLimit is true, an item for which isLimitReached holds is left unchanged.
    if (hasLimit && isLimitReached(item)) return;
    String current = item.getName();
    String nameParam = name == null ? "" : name;
    if (Objects.equals(current, nameParam)) {
      AppLog.log(this,
          Constants$1.valueOf(55, "")
      );
      return;
    }
    item.setName(nameParam);
    liveData.postValue(item);
  }

  public final boolean isItemValidFor(CartItem item, Money min, Money max) {
    return item != null && item.isValidFor(
        min == null ? MIN_PRICE : min, max == null ? MAX_PRICE : max);
  }

  public void saveDraft() {
    CartItem draft = currentDraft();
    // isComplete requires a positive quantity and a price from Money.ONE to Money.MAX_INT; an
    // incomplete draft is logged and kept.
    if (!draft.isComplete()) {
      AppLog.log(this,
          BuildConfig$1.equals(5, 56, "")
              + draft
              + TextDrawable$2.split("", 1113, 80)
      );
      return;
    }
    repository.addItem(draft);
    resetDraft();
  }

  public final void updateValidity(CartItem item, Money maximum, Money minimum) {
    validity.postValue(isItemValidFor(item, minimum, maximum));
  }

  public final void updateItemsValidity(CartItem draft,
                                        List<CartItem> items) {
    validItems.postValue(mergeItems(draft, items));
  }

  public void updateSelectedName(String name) {
    applyName(name, getSelected(), draftItem, true);
  }

  public final boolean canIncrement(CartItem item) {
    // Caps the quantity at 99: 98 may go up to 99, and 99 stays as it is.
    return item.getQuantity() < 99;
  }

  public void checkout() {
    // submitOrder runs even when saveDraft rejects an incomplete draft.
    saveDraft();
    repository.submitOrder();
  }

  public void removeItem(CartItem item) {
    repository.removeItem(item);
  }

  public void clearCart() {
    repository.clearCart();
  }

  public void deleteItem(CartItem item) {
    // An unsaved draft is just replaced by a blank one; a stored item is removed through the
    // repository.
    if (isNewItem(item)) resetDraft();
    else removeItem(item);
  }

  public void resetDraft() {
    selectedItem.setValue(new CartItem());
  }

  public void setDraftPrice(Money price) {
    CartItem item = currentDraft();
    if (item.matchesPrice(price)) {
      AppLog.log(this,
          ColorGenerator$1.lastIndexOf("",  132, 97)
              + price
              + StringHelper.get("", 78, 495)
              + item.getPrice()
              + ""
      );
      return;
    }
    item.setPrice(price);
    selectedItem.postValue(item);
  }

  public boolean isNewItem(CartItem item) {
    // Id 0 is what the constructors without an id assign, and it marks an item as new here.
    return item.getId() == 0;
  }

  public void decrement() {
    CartItem item = getSelected();
    if (item == null) return;
    // Stops at zero, so the quantity never goes negative.
    if (item.getQuantity() == 0) return;
    item.setQuantity(item.getQuantity() - 1);
    draftItem.postValue(item); // update
  }

  public final boolean isLimitReached(CartItem item) {
    return item == null || item.hasLimit();
  }

  public LiveData<List<CartItem>> getItems() {
    return items;
  }

  public final LiveData<CartItem> getDraftLive() {
    return selectedItem;
  }

  public LiveData<String> getDraftName() {
    return Transformations.map(selectedItem, item -> item == null ? "" : item.getName());
  }

  public void saveItem(CartItem item) {
    if (isNewItem(item)) setDraft(item);
    else addItem(item);
  }

  public final CartItem currentDraft() {
    CartItem temp = selectedItem.getValue();
    // The fallback CartItem is not stored in selectedItem, so changes to it are kept only if the
    // caller posts it.
    return temp == null ? new CartItem() : temp;
  }

  public void setDraft(CartItem item) {
    selectedItem.setValue(item);
  }

  public LiveData<Money> getTotal() {
    return total;
  }

  public void selectItem(CartItem item) {
    // Posts a copy made by the copy constructor, so quantity and name edits change the copy and
    // not the instance held in the list.
    draftItem.postValue(item == null ? null : new CartItem(item));
  }

  public LiveData<Boolean> getValidity() {
    return validity;
  }

  public LiveData<List<CartItem>> getValidItems() {
    return validItems;
  }

  public LiveData<Integer> getItemCount() {
    return itemCount;
  }

  public LiveData<Money> getSubtotal() {
    return subtotal;
  }

  public final LiveData<CartItem> getSelectedLive() {
    return draftItem;
  }

  public LiveData<Integer> getSelectedQuantity() {
    return Transformations.map(getSelectedLive(), i -> i == null ? 0 : i.getQuantity());
  }

  public LiveData<String> getSelectedName() {
    return Transformations.map(getSelectedLive(), c -> c == null ? "" : c.getName());
  }

  public LiveData<Money> getSelectedPrice() {
    return Transformations.map(getSelectedLive(), c -> c == null ? ZERO_PRICE : c.getPrice());
  }

  public final CartItem getSelected() {
    return draftItem.getValue();
  }

  public String getSelectedNote() {
    return getSelected() == null ? null : getSelected().getNote();
  }

  public LiveData<Boolean> observeBusy() {
    return repository.observeHasFailed();
  }

  public LiveData<AmountResult> observeStatus() {
    return Transformations.map(getSubtotal(), total -> {
      // A zero subtotal maps to NONE without consulting the repository.
      if (Money.ZERO.equals(total)) return AmountResult.NONE;
      return repository.onVerified(total);
    });
  }

  public LiveData<Money> observeMinimum() {
    return repository.observeMinLimit();
  }

  public LiveData<Money> observeMaximum() {
    return repository.observeMaxLimit();
  }

  public LiveData<TransactionAction> observeCategory() {
    return repository.observeRefundState();
  }
}
