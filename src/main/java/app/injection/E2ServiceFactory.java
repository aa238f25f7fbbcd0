/*
 * Supplies AutocompleteViewModel to Dagger by fetching an Application and a GeocodeViewModel from
 * its two providers. Through proxyProvideE2Service it passes them to AppModule.provideE2Service
 * and casts back the result after Preconditions.checkNotNull.
 */
package app.injection;

import android.app.Application;

import app.places.viewmodel.AutocompleteViewModel;
import app.places.viewmodel.GeocodeViewModel;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class E2ServiceFactory implements Factory<AutocompleteViewModel> {
    public final Provider<Application> applicationProvider;
    /**
     * clientProvider yields the GeocodeViewModel, which proxyProvideE2Service and AppModule name
     * retrofitClient.
     */
    public final Provider<GeocodeViewModel> clientProvider;

    public E2ServiceFactory(Provider<Application> applicationProvider, Provider<GeocodeViewModel> clientProvider) {
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public AutocompleteViewModel get() {
        // Each call resolves both providers and builds a new AutocompleteViewModel around whatever
        // GeocodeViewModel clientProvider returns at that moment.
        return proxyProvideE2Service(this.applicationProvider.get(), this.clientProvider.get());
    }

    public static E2ServiceFactory create(Provider<Application> applicationProvider, Provider<GeocodeViewModel> clientProvider) {
        return new E2ServiceFactory(applicationProvider, clientProvider);
    }

    public static AutocompleteViewModel proxyProvideE2Service(Application application, GeocodeViewModel retrofitClient) {
        return (AutocompleteViewModel) Preconditions.checkNotNull(AppModule.provideE2Service(application, retrofitClient), ColorGenerator$1.lastIndexOf("", -20, 51));
    }
}
