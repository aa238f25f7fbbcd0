/*
 * Declares the Dagger bindings for the networking, account, persisted-state and places objects,
 * each as a static @Provides method that builds its result from its parameters. The bindings chain
 * together. ConfigStore feeds provideCardService, whose OnboardingApi feeds
 * provideNfcPaymentBridge, whose AccountClient feeds provideA2Repository. The three
 * PersistentLiveData stores feed provideQ1Repository, and the GeocodeViewModel from
 * provideRetrofitClient feeds provideE2Service. No method carries a scope annotation, and each one
 * constructs a new object per call.
 */
package app.injection;

import android.app.Application;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.core.model.HiveConfig;
import app.onboarding.OnboardingForm;
import app.onboarding.SetupProgress;
import app.model2.Category;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.network.params.StateHolder;
import app.places.viewmodel.AutocompleteViewModel;
import app.places.viewmodel.GeocodeViewModel;
import app.settings2.PersistentLiveData;
import app.settings2.SettingsStore;
import api.account.AccountClient;
import app.settings.ConfigStore;
import app.api.service.OnboardingApi;
import app.api.client.ServiceRegistry;
import app.util.PreferenceStore;
import app.text.codec.strings.StringDecryptor;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

@dagger.Module
public class AppModule {

    @Provides
    public static OnboardingApi provideCardService(ConfigStore config) {
        // Reads the base URL, both timeouts and the interceptors from the ConfigStore, so the
        // interceptors attached in provideNetworkConfig reach the service built here.
        return ServiceRegistry.createInterceptedService(config.getBaseUrl(), config.getConnectTimeout(), config.getReadTimeout(), config.getInterceptors());
    }

    @Provides
    public static ConfigStore provideNetworkConfig(Application application, HiveConfig configModel, @Named("DebugInterceptors") Interceptor[] interceptors) {
        // The eight HiveConfig values are matched to the constructor by position only, so the
        // order of these getters must follow the constructor's parameter order.
        ConfigStore networkConfig = new ConfigStore(application, configModel.getServerType(), configModel.getClientToken(),
                configModel.getServerUrl(), configModel.getSdkKey(), configModel.getApiKey(),
                configModel.getAppSecret(), configModel.getEnvironment());
        // The interceptors come from the binding named DebugInterceptors and are attached after
        // construction, before the config is handed out.
        networkConfig.setInterceptors(interceptors);
        return networkConfig;
    }

    @Provides
    public static AccountClient provideNfcPaymentBridge(OnboardingApi cardService) {
        return new AccountClient(cardService);
    }

    @Provides
    public static PersistentLiveData<SetupProgress> provideV5Store(AppExecutors executors, Gson gson, PreferenceStore config) {
        // The second argument is computed by a helper call; the last is a supplier that creates a
        // new SetupProgress.
        return new PersistentLiveData<>(SetupProgress.class, Constants$1.valueOf(3087, ""), executors, gson, config, SetupProgress::new);
    }

    @Provides
    public static StateHolder provideB2Service(Application application, AppExecutors executors) {
        return new StateHolder(application, executors);
    }

    @Provides
    public static AccountViewModel provideA2Repository(AppExecutors executors, SettingsStore settingsStore, AccountClient accountClient, AnalyticsTracker analyticsTracker) {
        return new AccountViewModel(executors, settingsStore, accountClient, analyticsTracker);
    }

    @Provides
    public static PersistentLiveData<Category> provideP6Store(AppExecutors executors, Gson gson, PreferenceStore config) {
        // The supplier here yields null, while the SetupProgress and OnboardingForm stores pass
        // constructor references that yield new objects.
        return new PersistentLiveData<>(Category.class, StringDecryptor.decrypt(45, 141, ""), executors, gson, config, () -> null);
    }

    @Provides
    public static PersistentLiveData<OnboardingForm> provideX5Store(AppExecutors executors, Gson gson, PreferenceStore config) {
        return new PersistentLiveData<>(OnboardingForm.class, DebouncingOnClickListener$1.endsWith(1855, 80, ""), executors, gson, config, OnboardingForm::new);
    }

    @Provides
    public static ProfileViewModel provideQ1Repository(AppExecutors executors, PersistentLiveData<SetupProgress> v5Store,
                                                PersistentLiveData<OnboardingForm> x5Store, PersistentLiveData<Category> p6Store) {
        // The three stores are passed in the order SetupProgress, OnboardingForm, Category,
        // matching the ProfileViewModel constructor.
        return new ProfileViewModel(executors, v5Store, x5Store, p6Store);
    }

    @Provides
    public static GeocodeViewModel provideRetrofitClient(AppExecutors executors, @Named("DefaultOkHttpClient") OkHttpClient defaultOkHttpClient,
                                                  @Named("DefaultJsonConverterFactory") Converter.Factory defaultJsonConverterFactory) {
        // Uses the OkHttpClient and converter factory bound under the names DefaultOkHttpClient
        // and DefaultJsonConverterFactory.
        return new GeocodeViewModel(executors, defaultOkHttpClient, defaultJsonConverterFactory);
    }

    @Provides
    public static AutocompleteViewModel provideE2Service(Application application, GeocodeViewModel retrofitClient) {
        return new AutocompleteViewModel(application, retrofitClient);
    }
}
