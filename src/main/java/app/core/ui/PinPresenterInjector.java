/*
 * Dagger members injector that fills the six injected public fields of a PinPresenter from their
 * providers. injectMembers calls get() on each provider once per call, so scoping decides whether
 * instances are shared between presenters. The static inject methods let generated code set a
 * single field without holding providers. The task bus and UI bus are both EventBus providers, so
 * only their position in the constructor keeps them apart, and swapping them would still compile.
 */
package app.core.ui;

import android.app.Application;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MembersInjector for the abstract PinPresenter type, so every concrete subclass is
 * filled the same way.
 */
public final class PinPresenterInjector implements MembersInjector<PinPresenter> {
   private final Provider<Application> applicationProvider;
   private final Provider<ExecutorService> executorProvider;
   private final Provider<NavigationState> sessionManagerProvider;
   private final Provider<EventBus> taskBusProvider;
   private final Provider<AnalyticsTracker> trackerProvider;
   private final Provider<EventBus> uiBusProvider;

   /**
    * The parameter order must match the generated component's call, because the two EventBus
    * providers have the same type.
    */
   public PinPresenterInjector(Provider<Application> applicationProvider,
       Provider<ExecutorService> executorProvider, Provider<NavigationState> sessionManagerProvider,
       Provider<EventBus> taskBusProvider, Provider<AnalyticsTracker> trackerProvider,
       Provider<EventBus> uiBusProvider) {
      this.applicationProvider = applicationProvider;
      this.executorProvider = executorProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.taskBusProvider = taskBusProvider;
      this.trackerProvider = trackerProvider;
      this.uiBusProvider = uiBusProvider;
   }

   @Override
   public void injectMembers(PinPresenter instance) {
      injectApplication(instance, applicationProvider.get());
      injectExecutor(instance, executorProvider.get());
      injectSessionManager(instance, sessionManagerProvider.get());
      injectTaskBus(instance, taskBusProvider.get());
      injectTracker(instance, trackerProvider.get());
      injectUiBus(instance, uiBusProvider.get());
   }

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
