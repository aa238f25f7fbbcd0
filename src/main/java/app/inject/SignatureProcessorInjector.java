/*
 * Fills the four injected fields of SignatureProcessor from providers, in the order repository,
 * executor, UI bus, task bus.
 */
package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SignatureProcessorInjector implements MembersInjector<SignatureProcessor> {
  private final Provider<CatalogDao> repositoryProvider;
  private final Provider<ExecutorService> executorProvider;
  /**
   * Both bus providers have the same type, so only constructor position tells them apart. The
   * third argument becomes uiBus and the fourth taskBus, and swapping them still compiles.
   */
  private final Provider<EventBus> uiBusProvider;
  private final Provider<EventBus> taskBusProvider;

  public SignatureProcessorInjector(Provider<CatalogDao> repositoryProvider,
      Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
  }

  /**
   * Each call fetches a fresh value from every provider.
   */
  @Override
  public void injectMembers(SignatureProcessor instance) {
    injectRepository(instance, repositoryProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
  }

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
