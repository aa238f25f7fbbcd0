/*
 * Runs the payment screen's cart flow. Item edits and reads go to the injected CatalogDao, amount
 * limits come from SettingsStore, and three MutableLiveData fields tell observers about progress,
 * failure and the next navigation action. submitOrder totals the cart on the disk executor,
 * replaces its items with mapped order items and stores the totals. It then moves to the main
 * executor, where loadCartSummary submits onPollingResult as a callback through TaskSubmitter.
 * onPollingResult ends the flow by flagging failure or by posting the navigator's next screen.
 */
package c.c.d.b2.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;

import app.model.enums.TransactionType;
import app.log.AppLog;
import app.di.AppExecutors;
import app.history.money.Money;
import app.history.money.TransactionAction;
import app.settings2.SettingsStore;
import app.cart.CartItem;
import app.mapping.EntityMapper;
import app.inject.CatalogDao;
import app.model.enums.TransactionMode;
import app.inject.FlowNavigator;
import app.inject.TaskSubmitter;
import c.c.d.b2.task.PollingTask;

import java.util.List;

public class PaymentViewModel {
  /**
   * Starts false in the constructor and becomes true only when onPollingResult gets a result
   * without a connection.
   */
  public final MutableLiveData<Boolean> hasFailed = new MutableLiveData<>();
  public final CatalogDao cart;
  public final FlowNavigator navigator;
  public final TaskSubmitter cartQuery;
  public final AppExecutors executor;
  public final SettingsStore repository;
  /**
   * True from submitOrder until a failed poll or showCart clears it.
   */
  public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
  /**
   * Holds the action the navigator returns for CART, and null after clearRefundState.
   */
  public final MutableLiveData<TransactionAction> refundState = new MutableLiveData<>();

  public PaymentViewModel(CatalogDao catalog, FlowNavigator navigator1, TaskSubmitter submitter, AppExecutors executors, SettingsStore settingsStore) {
    this.cart = catalog;
    this.navigator = navigator1;
    this.cartQuery = submitter;
    this.executor = executors;
    this.repository = settingsStore;
    // These use setValue rather than postValue, so LiveData requires the constructor to run on the
    // main thread.
    hasFailed.setValue(false);
    inProgress.setValue(false);
  }


  public final Money refundTotal() {
    return cart.getRefundTotal();
  }

  public final Money minLimit() {
    // Prefers the observed setting and falls back to the repository getter while the LiveData has
    // not emitted yet (getValue is null).
    Money money = observeMinLimit().getValue();
    return money == null ? repository.getMinLimit() : money;
  }

  public final Money maxLimit() {
    Money money = observeMaxLimit().getValue();
    return money == null ? repository.getMaxLimit() : money;
  }

  /**
   * Checks run in order: below the minimum, above the maximum, then, in REFUND mode only, above
   * the refund total. For example, with limits 1.00 to 500.00 and a refund total of 20.00, an
   * amount of 30.00 passes both limits but returns INVALID_AMOUNT_OVER. A NumberFormatException
   * from any comparison is logged and mapped to INVALID_INTEGER.
   */
  public CatalogDao.AmountResult onVerified(Money amount) {
    try {
      if (amount.isLessThan(minLimit())) {
        return CatalogDao.AmountResult.INVALID_AMOUNT_UNDER;
      }
      if (amount.isGreaterThan(maxLimit())) {
        return CatalogDao.AmountResult.INVALID_AMOUNT_OVER;
      }
      if (cart.getStatus() == TransactionMode.REFUND) {
        if (amount.isGreaterThan(refundTotal())) {
          return CatalogDao.AmountResult.INVALID_AMOUNT_OVER;
        }
      }
    } catch (NumberFormatException nfe) {
      AppLog.e(this,
              ButterKnife$1.concat("Dpqkw&p``fn,}o}cx|t4t{xmwn;;",
                      33) + amount + Constants$1.valueOf(49, "63"), nfe);
      return CatalogDao.AmountResult.INVALID_INTEGER;
    }
    return CatalogDao.AmountResult.NONE;
  }

  public final Money sumCartValue(List<CartItem> items) {
    // Each add result is assigned back to total, and a null list yields Money.ZERO.
    Money total = Money.ZERO;
    if (items != null) {
      for (CartItem line : items) {
        total = total.add(line.getTotal());
      }
    }
    return total;
  }

  public void addItem(CartItem cartItem) {
    cart.add(cartItem);
  }

  public void clearCart() {
    cart.clear();
  }

  public void updateItem(CartItem cartItem) {
    cart.update(cartItem);
  }

  public void removeItem(CartItem cartItem) {
    cart.remove(cartItem);
  }

  public CartItem getItem(int index) {
    return cart.getItem(index);
  }

  public List<CartItem> cartItems() {
    return cart.getItems();
  }

  public LiveData<Integer> observeItemCount() {
    // The count is recomputed with countItems on every cart emission, and the mapped LiveData
    // follows the source only while it is observed.
    LiveData<Integer> result = Transformations.map(observeCart(), this::countItems);
    return result;
  }

  public int itemCount() {
    return countItems(cartItems());
  }

  /**
   * Sums quantities, not lines: lines with quantities 3 and 2 give 5. A null list gives 0.
   */
  public int countItems(List<CartItem> items) {
    int sum = 0;
    if (items!=null){
      for (CartItem cartItem : items) {
        sum += cartItem.getQuantity();
      }
    }
    return sum;
  }

  public LiveData<List<CartItem>> observeCart() {
    return cart.observeItems();
  }

  public LiveData<Money> observeMinLimit() {
    return repository.observeMinLimit();
  }

  public LiveData<Money> observeMaxLimit() {
    return repository.observeMaxLimit();
  }

  public LiveData<Boolean> observeInProgress() {
    return inProgress;
  }

  public LiveData<TransactionAction> observeRefundState() {
    return refundState;
  }

  public LiveData<Boolean> observeHasFailed() {
    return hasFailed;
  }

  public void clearRefundState() {
    // Uses postValue, so it can be called from any thread.
    refundState.postValue(null);
  }

  public final void loadCartSummary() {
    // Passes onPollingResult as the callback; that result decides between failure and showCart.
    cartQuery.submit(this::onPollingResult);
  }

  public void showCart() {
    // Clears progress before it posts the navigation action.
    inProgress.postValue(false);
    refundState.postValue(navigator.nextScreen(TransactionAction.CART));
  }

  public void submitOrder() {
    // Set on the caller's thread before the work is queued, so observers see progress at once.
    inProgress.postValue(true);
    executor.getDiskExecutor().execute(() -> {
      List<CartItem> cartItems = cart.getItems();
      // The sum is taken from the original items before replaceItems swaps them for order items,
      // and the same value becomes both the total and the refund total.
      Money total = sumCartValue(cartItems);
      cart.replaceItems(EntityMapper.toOrderItems(cartItems));
      cart.setTotal(total);
      cart.setTransactionType(TransactionType.Purchase);
      cart.setRefundTotal(total);
      // Queued only after every cart write above has finished, so the summary sees the updated
      // cart.
      executor.getMainExecutor().execute(this::loadCartSummary);
    });
  }

  public void onPollingResult(PollingTask.Result result){
    // Without a connection, progress is cleared and failure is set. Otherwise failure is cleared
    // and showCart moves on, which also clears progress.
    if (!result.isConnected()) {
      inProgress.postValue(false);
      hasFailed.postValue(true);
    } else {
      hasFailed.postValue(false);
      showCart();
    }
  }
}
