/*
 * Runs the receipt step after a payment. It builds banner and footer texts from AppSettings, loads
 * the customer's stored email through a UuidTask, and sends the receipt as a PaymentRequestTask on
 * the executor. start loads the texts, queues the customer lookup and then registers on the task
 * bus; stop unregisters. Both task results return as task-bus events, and the handlers either call
 * the subclass hook onEmailLoaded or post events to the UI bus. Subclasses supply the current
 * customer and the customer list. The nested classes are event and payment payload types passed
 * over the buses.
 */
package app.core.ui;

import android.content.OperationApplicationException;

import butterknife.ButterKnife$1;

import app.api.SdkManager;
import app.model.MerchantBranding;
import app.model.enums.CardType;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;
import app.api.payment.status.PaymentStatus.ErrorType;
import app.settings.AppSettings;
import app.di.InputViews;
import c.c.d.b2.task.UuidTask;
import app.history.task.PaymentRequestTask;
import app.login.AnalyticsTracker;
import app.log.AppLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class ReceiptPresenter {
   /**
    * Email from the last customer-detail result, or null before one arrives.
    */
   public String email;
   /**
    * True only when the last customer-detail result held a non-null email; it is passed to the
    * receipt task.
    */
   public boolean hasEmail;
   @Inject
   @Named("Task")
   public EventBus taskBus;
   @Inject
   @Named("UI")
   public EventBus uiBus;
   @Inject
   public AnalyticsTracker tracker;
   @Inject
   public ExecutorService executor;

   /**
    * If the settings read throws, the error is logged and an empty footer is returned, so the
    * banner still posts.
    */
   public final String loadReceiptText() {
      String footer;
      try {
         footer = AppSettings.getInstance().getReceiptFooter();
      } catch (OperationApplicationException e) {
         AppLog.report(this, e.getMessage(), e);
         footer = "";
      }

      return footer;
   }

   public abstract void onEmailLoaded(String email);

   /**
    * An invalid email only posts ClearEvent. A valid one posts RefreshEvent and submits the
    * receipt with the current customer's uuid, date, reference and type. This path needs
    * getCustomer to be non-null.
    */
   public void validateAndSend(String email, boolean smsEnabled) {
      boolean valid = InputViews.isValidEmail(email);
      if (!valid) {
         this.uiBus.post(new ReceiptPresenter.ClearEvent());
      } else {
         this.uiBus.post(new ReceiptPresenter.RefreshEvent());
         UUID uuid = this.getCustomer().uuid;
         Date date = this.getCustomer().date;
         String reference = this.getCustomer().reference;
         TransactionType type = this.getCustomer().type;
         this.submitReceipt(email, smsEnabled, this.hasEmail, uuid, date, reference, type);
      }

   }

   public void submitReceipt(String email, boolean smsEnabled, boolean hasEmail, UUID uuid, Date date, String reference, TransactionType type) {
      this.executor.submit(new PaymentRequestTask(email, smsEnabled, hasEmail, uuid, date, reference, type, this.taskBus, this.tracker));
   }

   /**
    * fetchBannerTexts returns either three entries or none. With three entries, ["A","B","C"]
    * becomes first "A" and rest "B\nC"; with none, both are "". The footer goes in as the third
    * text.
    */
   public final void loadBanner() {
      List<String> texts = this.fetchBannerTexts();
      String first;
      String rest;
      if (texts.size() > 1) {
         first = texts.get(0);
         rest = texts.get(1) + "\n" + texts.get(2);
      } else {
         first = texts.isEmpty() ? "" : texts.get(0);
         rest = "";
      }

      this.uiBus.post(new ReceiptPresenter.BannerTexts(first, rest, this.loadReceiptText()));
   }

   /**
    * On a settings error the list is returned empty rather than partly filled, because the adds
    * come only after the read succeeds.
    */
   public final List<String> fetchBannerTexts() {
      List<String> texts = new ArrayList<>();

      MerchantBranding config;
      try {
         config = AppSettings.getInstance().getReceiptConfig();
         texts.add(config.bannerText1);
         texts.add(config.bannerText2);
         texts.add(config.bannerText3);
         return texts;
      } catch (OperationApplicationException e) {
         AppLog.report(this, e.getMessage(), e);
         return texts;
      }
   }

   public abstract CardInfo getCustomer();

   public Boolean getCustomerFlag() {
      return this.getCustomer().flag;
   }

   public abstract ArrayList<CardInfo> getCustomers();

   public void postCustomer() {
      this.uiBus.post(new ReceiptPresenter.CustomerEvent(this.getCustomer()));
   }

   public void postCustomers() {
      this.uiBus.post(new ReceiptPresenter.CustomersEvent(this.getCustomers()));
   }

   public void postEmail() {
      this.uiBus.post(new ReceiptPresenter.EmailEvent(this.email));
   }

   /**
    * Without a threadMode this runs on the thread that posted the result. A result that is not a
    * success, or has no data or no payload, leaves email and hasEmail unchanged.
    */
   @Subscribe
   public void OnCustomerDetail(UuidTask.Result result) {
      if (result.response.isSuccess() && result.response.getData() != null && result.response.getData().getPayload() != null) {
         this.email = result.response.getData().getPayload().email;
         this.hasEmail = this.email != null;
         this.onEmailLoaded(this.email);
      }

   }

   /**
    * Success posts the reference that came with the result; any failure posts EmptyEvent.
    */
   @Subscribe
   public void OnReceiptSent(PaymentRequestTask.PaymentResultEvent event) {
      if (event.isSuccess()) {
         this.uiBus.post(new ReceiptPresenter.TextEvent(event.getReference()));
      } else {
         this.uiBus.post(new ReceiptPresenter.EmptyEvent());
      }

   }

   /**
    * When no customer is set, nothing is queued and the email is never loaded.
    */
   public void loadCustomerDetail() {
      if (this.getCustomer() != null) {
         this.executor.submit(new UuidTask(this.getCustomer().uuid, this.taskBus));
      }

   }

   /**
    * Overwrites the customer's note with a value stored in shared preferences, or "" when none is
    * stored; it does nothing without a customer.
    */
   public void applyDefaultNote() {
      if (this.getCustomer() != null) {
         this.getCustomer().note = SdkManager.getPrefs().getString(ButterKnife$1.concat("", 5), "");
      }

   }

   /**
    * The texts are posted before the lookup is queued, and the bus registration comes last.
    */
   public void start() {
      this.loadBanner();
      this.loadCustomerDetail();
      this.taskBus.register(this);
   }

   public void stop() {
      this.taskBus.unregister(this);
   }

   /**
    * Adds the card type to the base payment payload.
    */
   public static class CardPayment extends ReceiptPresenter.PaymentBase {
      public final CardType type2;

      public CardPayment(CardType type2, BigDecimal amount, Date filePath, TransactionType type) {
         super(amount, filePath, type);
         this.type2 = type2;
      }

      public CardType getType2() {
         return this.type2;
      }
   }

   public static class CardPaymentResult extends ReceiptPresenter.CardPayment {
      public CardPaymentResult(CardType type2, BigDecimal amount, Date filePath, TransactionType type) {
         super(type2, amount, filePath, type);
      }
   }

   public static class CustomerEvent {
      public final CardInfo customer;

      public CustomerEvent(CardInfo customer) {
         this.customer = customer;
      }

      public CardInfo getCustomer() {
         return this.customer;
      }
   }

   public static class CustomersEvent {
      public final ArrayList<CardInfo> list;

      public CustomersEvent(ArrayList<CardInfo> customers) {
         this.list = customers;
      }

      public ArrayList<CardInfo> getList() {
         return this.list;
      }
   }

   /**
    * Base payload for payment result events, holding the amount and transaction type; the date
    * argument is not stored.
    */
   public static class PaymentBase {
      public final TransactionType type;
      public final BigDecimal amount;

      public PaymentBase(BigDecimal amount, Date filePath, TransactionType type) {
         this.amount = amount;
         this.type = type;
      }

      public BigDecimal getAmount() {
         return this.amount;
      }

      public TransactionType getType() {
         return this.type;
      }
   }

   public static class PaymentError extends ReceiptPresenter.PaymentBase {
      public ErrorType errorType;

      /**
       * The field ends up holding the errorType argument.
       */
      public PaymentError(ErrorType errorType, BigDecimal amount, Date filePath, TransactionType type) {
         super(amount, filePath, type);
         this.errorType = ErrorType.GENERIC_ERROR;
         this.errorType = errorType;
      }

      public ErrorType getErrorType() {
         return this.errorType;
      }
   }

   public static class PaymentResult extends ReceiptPresenter.PaymentBase {
      public PaymentResult(BigDecimal amount, Date filePath, TransactionType type) {
         super(amount, filePath, type);
      }
   }

   /**
    * Fixes the transaction type to Void, so callers pass only the amount and date.
    */
   public static class VoidPayment extends ReceiptPresenter.PaymentBase {
      public VoidPayment(BigDecimal amount, Date filePath) {
         super(amount, filePath, TransactionType.Void);
      }
   }

   /**
    * Two banner texts plus the receipt footer, which loadBanner passes as text3.
    */
   public static class BannerTexts {
      public final String text1;
      public final String text2;
      public final String text3;

      public BannerTexts(String text1, String text2, String text3) {
         this.text1 = text1;
         this.text2 = text2;
         this.text3 = text3;
      }

      public String getText3() {
         return this.text3;
      }

      public String getText1() {
         return this.text1;
      }

      public String getText2() {
         return this.text2;
      }
   }

   public static class TextEvent {
      public final String text;

      public TextEvent(String text) {
         this.text = text;
      }

      public String getText() {
         return this.text;
      }
   }

   public static class EmailEvent {
      public final String email;

      public EmailEvent(String email) {
         this.email = email;
      }

      public String getEmail() {
         return this.email;
      }
   }

   public static class RefreshEvent {
   }

   public static class EmptyEvent {
   }

   public static class ClearEvent {
   }
}
