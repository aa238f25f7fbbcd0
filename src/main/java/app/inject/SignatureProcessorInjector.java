package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class SignatureProcessorInjector implements MembersInjector<SignatureProcessor> {
  public static void injectRepository(SignatureProcessor instance, CatalogDao repository) {
    instance.repository = repository;
  }

  public static void injectExecutor(SignatureProcessor instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectUiBus(SignatureProcessor instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(SignatureProcessor instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
