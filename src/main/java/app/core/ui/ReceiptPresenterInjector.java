/*
 * Dagger members injector that sets the executor, both event buses and the tracker on a
 * ReceiptPresenter. injectMembers calls each provider's get() once per call, and the static
 * methods set one field each for generated code. The two EventBus providers are told apart only by
 * their position in the constructor.
 */
package app.core.ui;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReceiptPresenterInjector implements MembersInjector<ReceiptPresenter> {
   private final Provider<ExecutorService> executorProvider;
   private final Provider<EventBus> taskBusProvider;
   private final Provider<AnalyticsTracker> trackerProvider;
   private final Provider<EventBus> uiBusProvider;

   /**
    * Task and UI bus providers share a type, so the generated caller must pass them in this order.
    */
   public ReceiptPresenterInjector(Provider<ExecutorService> executorProvider,
       Provider<EventBus> taskBusProvider, Provider<AnalyticsTracker> trackerProvider,
       Provider<EventBus> uiBusProvider) {
      this.executorProvider = executorProvider;
      this.taskBusProvider = taskBusProvider;
      this.trackerProvider = trackerProvider;
      this.uiBusProvider = uiBusProvider;
   }

   @Override
   public void injectMembers(ReceiptPresenter instance) {
      injectExecutor(instance, executorProvider.get());
      injectTaskBus(instance, taskBusProvider.get());
      injectTracker(instance, trackerProvider.get());
      injectUiBus(instance, uiBusProvider.get());
   }

   public static void injectExecutor(ReceiptPresenter instance, ExecutorService executor) {
      instance.executor = executor;
   }

   public static void injectTaskBus(ReceiptPresenter instance, EventBus taskBus) {
      instance.taskBus = taskBus;
   }

   public static void injectTracker(ReceiptPresenter instance, AnalyticsTracker tracker) {
      instance.tracker = tracker;
   }

   public static void injectUiBus(ReceiptPresenter instance, EventBus uiBus) {
      instance.uiBus = uiBus;
   }
}
