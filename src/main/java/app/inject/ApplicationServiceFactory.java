/*
 * Supplies a ServiceController built from an Application and an EventBus. On each get() it reads
 * both providers and hands the values to the static provideService. provideService obtains the
 * controller from AppModule.provideNavigator and passes it through Preconditions.checkNotNull
 * before returning it, so callers can build the value without a factory instance.
 */
package app.inject;

import android.app.Application;

import c.a.a.StringHelper;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationServiceFactory implements Factory<ServiceController> {

    public final Provider<Application> applicationProvider;

    public final Provider<EventBus> busProvider;

    public ApplicationServiceFactory(
            Provider<Application> applicationProvider, Provider<EventBus> busProvider) {
        this.applicationProvider = applicationProvider;
        this.busProvider = busProvider;
    }

    public static ServiceController provideService(Application application, EventBus eventBus) {
        ServiceController serviceController = AppModule.provideNavigator(application, eventBus);
        Preconditions.checkNotNull(serviceController, StringHelper.decode("", 22, 4));
        return serviceController;
    }

    public static ApplicationServiceFactory create(
            Provider<Application> applicationProvider, Provider<EventBus> busProvider) {
        return new ApplicationServiceFactory(applicationProvider, busProvider);
    }

    @Override
    public ServiceController get() {
        // Nothing is cached here: every call reads both providers again and asks provideNavigator
        // again.
        return provideService(applicationProvider.get(), busProvider.get());
    }
}
