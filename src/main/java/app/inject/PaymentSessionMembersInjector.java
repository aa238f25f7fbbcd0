/*
 * Fills the four @Inject fields of a PaymentSessionController: the CatalogDao state, the
 * ExecutorService and two EventBus instances. injectMembers reads each provider once per call and
 * assigns in the order state, executor, UI bus, task bus. The two EventBus providers are told
 * apart only by their constructor position. If uiBusProvider and taskEventBusProvider are swapped,
 * the controller registers on and posts to the wrong buses.
 */
package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentSessionMembersInjector
        implements MembersInjector<PaymentSessionController> {
    private final Provider<CatalogDao> paymentStateProvider;
    private final Provider<ExecutorService> executorProvider;
    private final Provider<EventBus> uiBusProvider;
    private final Provider<EventBus> taskEventBusProvider;

    public PaymentSessionMembersInjector(Provider<CatalogDao> paymentStateProvider,
        Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
        Provider<EventBus> taskEventBusProvider) {
        this.paymentStateProvider = paymentStateProvider;
        this.executorProvider = executorProvider;
        this.uiBusProvider = uiBusProvider;
        this.taskEventBusProvider = taskEventBusProvider;
    }

    @Override
    public void injectMembers(PaymentSessionController instance) {
        injectPaymentState(instance, paymentStateProvider.get());
        injectExecutor(instance, executorProvider.get());
        injectUiBus(instance, uiBusProvider.get());
        injectTaskBus(instance, taskEventBusProvider.get());
    }

    public static void injectPaymentState(PaymentSessionController instance, CatalogDao paymentState) {
        instance.paymentState = paymentState;
    }

    public static void injectExecutor(PaymentSessionController instance, ExecutorService executor) {
        instance.executor = executor;
    }

    public static void injectUiBus(PaymentSessionController instance, EventBus uiBus) {
        instance.uiBus = uiBus;
    }

    /**
     * This is the bus the controller registers on in registerBus and hands to every task it
     * submits.
     */
    public static void injectTaskBus(PaymentSessionController instance, EventBus taskEventBus) {
        instance.taskBus = taskEventBus;
    }
}
