package app.core.ui;

import android.app.Application;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class PinPresenterInjector implements MembersInjector<PinPresenter> {
   public static void injectApplication(PinPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectExecutor(PinPresenter instance, ExecutorService executor) {
      instance.executor = executor;
   }

   public static void injectSessionManager(PinPresenter instance, NavigationState sessionManager) {
      instance.sessionManager = sessionManager;
   }

   public static void injectTaskBus(PinPresenter instance, EventBus taskBus) {
      instance.taskBus = taskBus;
   }

   public static void injectTracker(PinPresenter instance, AnalyticsTracker tracker) {
      instance.tracker = tracker;
   }

   public static void injectUiBus(PinPresenter instance, EventBus uiBus) {
      instance.uiBus = uiBus;
   }
}
