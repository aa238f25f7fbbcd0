package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class PaymentSessionMembersInjector
        implements MembersInjector<PaymentSessionController> {

    public static void injectPaymentState(PaymentSessionController instance, CatalogDao paymentState) {
        instance.paymentState = paymentState;
    }

    public static void injectExecutor(PaymentSessionController instance, ExecutorService executor) {
        instance.executor = executor;
    }

    public static void injectUiBus(PaymentSessionController instance, EventBus uiBus) {
        instance.uiBus = uiBus;
    }

    public static void injectTaskBus(PaymentSessionController instance, EventBus taskEventBus) {
        instance.taskBus = taskEventBus;
    }
}
