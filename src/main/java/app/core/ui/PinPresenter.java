/*
 * Runs the PIN entry step: the UI calls setPin and submitPin, and a valid PIN is sent with the
 * current login as a CartSubmitTask on the injected executor. The task's result arrives on the
 * task bus, and OnCheckPin turns it into events on the UI bus or into the subclass hook
 * onPinVerified. registerBus must be called before a submit, or results are never delivered here.
 * Some server errors first start device attestation, and its success sends the same PIN again. The
 * retryPending flag marks a request whose result has not yet been handled.
 */
package app.core.ui;

import android.app.Application;

import app.api.ErrorCode;
import app.api.SdkManager;
import app.attestation.AttestationListener;
import app.attestation.AttestationManager;
import app.model.enums.AttestationError;
import session.TransactionAction;
import app.di.DialogFactory;
import app.di.NavigationState;
import app.login.AnalyticsTracker;
import app.security.checks.ApiConstants;
import app.tasks.CartSubmitTask;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PinPresenter {
   /**
    * Entered PIN, starting empty; setPin replaces it and the rejection paths reset it to empty.
    */
   public String pin = "";
   @Inject
   @Named("Task")
   public EventBus taskBus;
   @Inject
   @Named("UI")
   public EventBus uiBus;
   @Inject
   public Application application;
   @Inject
   public NavigationState sessionManager;
   @Inject
   public ExecutorService executor;
   @Inject
   public AnalyticsTracker tracker;
   /**
    * Set true by verifyPin and cleared at the start of OnCheckPin, so retryIfPending can resubmit
    * a request whose result was not handled.
    */
   public boolean retryPending = false;
   /**
    * Login sent with the PIN; it stays empty until onUserLoaded fills it.
    */
   public String login = "";

   /**
    * Runs on the main thread because the result is posted from the executor's thread. A success
    * that has data ends the loading state and hands off to onPinVerified; any other result is
    * mapped through the server error code.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void OnCheckPin(CartSubmitTask.CartResultEvent event) {
      this.retryPending = false;
      if (event.response.isSuccess() && event.response.getData() != null) {
         this.uiBus.post(new PinPresenter.ProgressEvent());
         this.onPinVerified();
      } else {
         // When the response has no data, -1 is used as the code, so the outcome then rests on
         // what AttestationError.forValue returns for -1.
         int apiErrorValue;
         if (event.response.getData() != null) {
            apiErrorValue = event.response.getData().errorCodeOr(-1);
         } else {
            apiErrorValue = -1;
         }

         AttestationError errorType = AttestationError.forValue(apiErrorValue);
         // An unknown code is split by transport status: a network outage or server timeout posts
         // NetworkErrorEvent and keeps the PIN, and anything else rejects and clears it.
         if (errorType == null) {
            this.uiBus.post(new PinPresenter.ProgressEvent());
            if (event.response.getStatus() != ErrorCode.NETWORK_DOWN && event.response.getStatus() != ErrorCode.SERVER_TIMEOUT) {
               this.onPinRejected();
            } else {
               this.uiBus.post(new PinPresenter.NetworkErrorEvent());
            }

         } else {
            switch(errorType) {
            case INVALID_LOGIN_PASSWORD:
               this.uiBus.post(new PinPresenter.ProgressEvent());
               this.onInvalidPassword();
               break;
            case USER_ACCOUNT_LOCKED:
               this.uiBus.post(new PinPresenter.ProgressEvent());
               this.notifyLocked();
               break;
            // No ProgressEvent is posted here, so the loading state stays up while attestation
            // runs; requestAttestation's callbacks post it once attestation ends.
            case INVALID_DEVICE_IDENTIFIER_OR_ATTESTATION_TOKEN:
            case ATTESTATION_EXPIRED:
            case ATTESTATION_CLAIMED:
               this.requestAttestation();
               break;
            case ATTESTATION_NOT_SUCCESSFUL:
               this.uiBus.post(new PinPresenter.ProgressEvent());
               this.postAttestationFailed();
               break;
            // Only the block status is posted here, without ProgressEvent or clearing the PIN.
            case MERCHANT_ACCOUNT_LOCKED:
               this.uiBus.post(new PinPresenter.StatusEvent(BlockReason.MERCHANT_LOCKED));
               break;
            default:
               this.uiBus.post(new PinPresenter.ProgressEvent());
               this.onPinRejected();
            }

         }
      }
   }

   /**
    * Returns one asterisk per character, so "1234" gives "****"; null or empty input gives "".
    */
   public final String maskPin(String pin) {
      StringBuilder masked = new StringBuilder();
      if (pin != null && !pin.isEmpty()) {
         for(int i = 0; i < pin.length(); ++i) {
            masked.append("*");
         }
      }

      return masked.toString();
   }

   /**
    * Picks the lock reason from the current session: ADMIN_LOCKED when DialogFactory.isAdmin
    * accepts it, otherwise USER_LOCKED.
    */
   public final void notifyLocked() {
      if (DialogFactory.isAdmin(this.sessionManager.getCurrent())) {
         this.uiBus.post(new PinPresenter.StatusEvent(BlockReason.ADMIN_LOCKED));
      } else {
         this.uiBus.post(new PinPresenter.StatusEvent(BlockReason.USER_LOCKED));
      }

   }

   public final void postAttestationFailed() {
      this.uiBus.post(new PinPresenter.StatusEvent(BlockReason.ATTESTATION_FAILED));
   }

   /**
    * Starts attestation with the application and API key. On success it resubmits the PIN that is
    * still held, through verifyPin. On failure, the three attestation-related reasons post
    * ATTESTATION_FAILED and every other reason rejects the PIN.
    */
   public final void requestAttestation() {
      AttestationManager.getInstance().start(this.application, ApiConstants.getApiKey(), new AttestationListener() {
         @Override
         public void onSuccess() {
            PinPresenter.this.uiBus.post(new PinPresenter.ProgressEvent());
            PinPresenter.this.verifyPin();
         }

         @Override
         public void onFailure(AttestationListener.AttestationError reason) {
            PinPresenter.this.uiBus.post(new PinPresenter.ProgressEvent());
            switch(reason) {
            case SAFETY_NET_FAILED:
            case GET_NONCE_FAILED:
            case ATTESTATION_FAILED:
               PinPresenter.this.postAttestationFailed();
               break;
            default:
               PinPresenter.this.onPinRejected();
            }

         }
      });
   }

   /**
    * retryPending is set before the task is queued, so a result cannot clear it and then have it
    * set again afterwards. The task receives the login and PIN as they are at this moment.
    */
   public void verifyPin() {
      this.retryPending = true;
      this.uiBus.post(new PinPresenter.ShowLoadingEvent());
      this.executor.submit(new CartSubmitTask(this.taskBus, this.tracker, this.login, this.pin));
   }

   /**
    * Clears the PIN like onPinRejected but posts ClearPinEvent instead, so the UI can treat a
    * wrong password differently from a plain rejection.
    */
   public void onInvalidPassword() {
      this.pin = "";
      this.uiBus.post(new PinPresenter.ClearPinEvent());
   }

   public void clearPinFields() {
      this.pin = "";
   }

   public abstract void onPinVerified();

   public void onPinRejected() {
      this.pin = "";
      this.uiBus.post(new PinPresenter.PinRejectedEvent());
   }

   public void onResume() {
   }

   /**
    * A valid response takes the login of the current session. Otherwise the login of the last user
    * in the session history is used, and NextStepEvent is posted.
    */
   public void onUserLoaded(TransactionAction response) {
      if (SdkManager.checkValid(response)) {
         this.login = this.sessionManager.getCurrent().login;
      } else {
         this.login = DialogFactory.getLastUser(this.sessionManager.getHistory()).login;
         this.uiBus.post(new PinPresenter.NextStepEvent());
      }

   }

   /**
    * Registers on the task bus only; unregisterBus must pair with it, or the bus keeps a reference
    * to this presenter.
    */
   public void registerBus() {
      this.taskBus.register(this);
   }

   public void retryIfPending() {
      if (this.retryPending) {
         this.submitPin();
      }

   }

   public void setPin(String pin) {
      this.pin = pin;
      this.uiBus.post(new PinPresenter.MaskedPinEvent(this.maskPin(pin)));
   }

   /**
    * pin must not be null here. Empty posts MissingPinEvent, one to five characters post
    * EmptyPinEvent (for example "12345"), and six or more go to verifyPin.
    */
   public void submitPin() {
      if (this.pin.isEmpty()) {
         this.uiBus.post(new PinPresenter.MissingPinEvent());
      } else if (this.pin.length() < 6) {
         this.uiBus.post(new PinPresenter.EmptyPinEvent());
      } else {
         this.verifyPin();
      }

   }

   public void unregisterBus() {
      this.taskBus.unregister(this);
   }

   public static class ShowLoadingEvent {
   }

   public static class ProgressEvent {
   }

   /**
    * Carries the BlockReason that tells the UI why the PIN step is blocked.
    */
   public static class StatusEvent {
      public final BlockReason status;

      public StatusEvent(BlockReason status) {
         this.status = status;
      }

      public BlockReason getStatus() {
         return this.status;
      }
   }

   public static class PinRejectedEvent {
   }

   public static class NetworkErrorEvent {
   }

   public static class MissingPinEvent {
   }

   public static class MaskedPinEvent {
      public MaskedPinEvent(String masked) {
      }
   }

   public static class NextStepEvent {
   }

   public static class EmptyPinEvent {
   }

   public static class ClearPinEvent {
   }
}
