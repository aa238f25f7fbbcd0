/*
 * Declares the Dagger component that fills the @Inject fields of the payment-flow screens,
 * presenters, background tasks and controllers, and that also hands out the item repository.
 * Dagger generates its implementation from the dependency on AppComponent and the three listed
 * modules. Presenters shown here, such as AmountPresenter, TransactionFlowPresenter and
 * VoidPresenter, get the component through TransactionPresenter.getComponent() and call
 * inject(this) in their constructors, so their fields are set before any other method of theirs
 * runs.
 */
package app.inject;

import app.di.AppComponent;
import app.di.NfcModule;
import app.cart.CartViewModel;
import app.cart.model.ProductViewModel;
import app.items.repository.ItemRepository;
import app.core.ui.ActivityModule;
import app.core.ui.FilterView;
import app.mpos.di.core.BaseAmountPresenter;
import app.mpos.core.inject.RefundActivity;
import app.mpos.core.inject.SaleActivity;
import app.mpos.core.inject.SettingsActivity;
import app.mpos.core.inject.SyncController;
import c.c.d.b2.task.ImageUploadTask;
import c.c.d.b2.task.PaymentTask;
import c.c.d.b2.task.PollingTask;
import c.c.d.b2.task.ReceiptTask;

import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.cart.CartFragment;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.CustomTipFragment;
import com.mirelor.mpos2.transaction.HvtFragment;
import com.mirelor.mpos2.transaction.HvtPaymentMethodFragment;
import com.mirelor.mpos2.transaction.ManualEntryFragment;
import com.mirelor.mpos2.transaction.SignatureFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.mirelor.mpos2.transaction.TipFragment;
import com.mirelor.mpos2.transaction.TransactionProgressFragment;

import dagger.Component;

/**
 * A binding that AppModule, ActivityModule and NfcModule do not provide must be exposed by
 * AppComponent; a type that an inject target needs but that is bound nowhere makes Dagger fail at
 * build time.
 */
@Component(dependencies = AppComponent.class, modules = { AppModule.class, ActivityModule.class, NfcModule.class })
public interface FlowComponent {
  void inject(ManualEntryFragment2 manualEntryFragment2);

  void inject(SignatureProcessor signatureProcessor);

  void inject(SaleFlowFragment saleFlowFragment);

  void inject(RefundFragment refundFragment);

  void inject(TransactionController transactionController);

  void inject(RefundController refundController);

  void inject(PinEntryFragment pinEntryFragment);

  void inject(ReceiptService receiptService);

  void inject(TransactionFlowPresenter presentationPresenter);

  // The overload is chosen by the static type of the argument, so this one serves
  // app.inject.AmountPresenter and the one further down serves app.core.ui.AmountPresenter.
  void inject(AmountPresenter amountPresenter);

  void inject(VoidPresenter voidPresenter);

  void inject(MposApplication mPosApplication);

  void inject(CancelTransactionFragment cancelTransactionFragment);

  void inject(ConfigActivity configActivity);

  void inject(PollingTask pollingTask);

  void inject(ReceiptTask receiptTask);

  void inject(ImageUploadTask imageUploadTask);

  void inject(PaymentTask paymentTask);

  void inject(SaleFragment saleFragment);

  void inject(VoidActivity voidActivity);

  void inject(ReceiptFragment receiptFragment);

  void inject(UploadService uploadService);

  void inject(TransactionPresenter2 transactionPresenter2);

  void inject(SettleNowFragment settleNowFragment);

  void inject(PaymentSessionController paymentSessionController);

  void inject(SettlementController settlementController);

  // Passing an object through this base-type overload sets only the fields declared on
  // BaseAmountPresenter and its supertypes. A subclass passed with its own static type gets its
  // matching overload, and that members injection also covers the inherited fields.
  void inject(BaseAmountPresenter baseAmountPresenter);

  void inject(ProductViewModel productViewModel);

  void inject(CartViewModel cartViewModel);

  void inject(CartFragment cartFragment);

  void inject(AmountFragment amountFragment);

  void inject(CustomTipFragment customTipFragment);

  void inject(HvtFragment hvtFragment);

  void inject(HvtPaymentMethodFragment hvtPaymentMethodFragment);

  void inject(ManualEntryFragment manualEntryFragment);

  void inject(SignatureFragment signatureFragment);

  void inject(TapCardFragment tapCardFragment);

  void inject(TipFragment tipFragment);

  void inject(TransactionProgressFragment transactionProgressFragment);

  void inject(TransactionPresenter transactionPresenter);

  void inject(app.core.ui.AmountPresenter amountPresenter);

  void inject(FilterView filterView);

  void inject(SaleActivity saleActivity);

  void inject(SettingsActivity settingsActivity);

  void inject(RefundActivity refundActivity);

  void inject(SyncController syncController);

  // A provision method: unlike the inject methods, it returns an ItemRepository built from the
  // component's bindings, for callers that ask for one directly.
  ItemRepository itemRepository();
}
