package app.core.ui;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class ReceiptPresenterInjector implements MembersInjector<ReceiptPresenter> {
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
