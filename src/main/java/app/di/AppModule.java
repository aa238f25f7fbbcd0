/*
 * Declares how each shared object of the app is built: the providers are @Singleton, almost all
 * are static, and only the application instance comes from module state supplied through the
 * constructor. Networking is a chain in which DebugInterceptors feed the OkHttp builder, the
 * builder yields the client, and a qualified Gson feeds the Retrofit converter factory. Three
 * named executors are combined into AppExecutors, which SettingsStore and LoginFlow then take.
 */
package app.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;

import butterknife.ButterKnife$1;

import app.date.DateHelper;
import app.core.model.HiveConfig;
import app.history.clipboard.ClipboardHelper;
import app.login.AnalyticsTracker;
import app.login.LoginFlow;
import app.login.TokenFetcher;
import app.settings2.LocaleProvider;
import app.settings2.SettingsStore;
import app.util.NetworkChecker;
import app.util.PreferenceStore;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.Gson;
import com.mirelor.mpos2.MposApplication;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    public final MposApplication application;

    public AppModule(MposApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public MposApplication getApplication() {
        return application;
    }

    /**
     * Rebinds the same MposApplication object as Application, so providers that only need
     * resources or system services do not depend on the concrete type.
     */
    @Provides
    @Singleton
    public static Application provideApplication(MposApplication application) {
        return application;
    }


    @Provides
    @Named("DefaultOkHttpClientBuilder")
    @Singleton
    public static OkHttpClient.Builder provideOkHttpClientBuilder(@Named("DebugInterceptors") Interceptor[] interceptors) {
        // Interceptors are added in array order, so the first element sees each request first; for
        // {a, b}, a is added and then b.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // A null array, as provideDebugInterceptors yields, leaves the builder with no
        // interceptors instead of failing in the for-each loop.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                okHttpClient.addInterceptor(interceptor);
            }
        }

        return okHttpClient;
    }
    @Provides
    @Named("DefaultOkHttpClient")
    @Singleton
    public static OkHttpClient provideOkHttpClient(@Named("DefaultOkHttpClientBuilder") OkHttpClient.Builder okHttpClientBuilder) {
        // The client copies the builder's settings at this call, so later changes to the shared
        // builder do not reach a client already built.
        return okHttpClientBuilder.build();
    }

    @Provides
    @Singleton
    public static LoginFlow provideLoginFlow(AppExecutors executors,
                                      PreferenceStore storage,
                                      TokenFetcher flow,
                                      AnalyticsTracker networkMonitor) {
        return new LoginFlow(executors, storage, flow, networkMonitor);
    }

    @Provides
    @Named("DefaultJsonConverterFactory")
    @Singleton
    public static Converter.Factory provideJsonConverterFactory(@Named("DefaultGson") Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    // No debug interceptors are installed.
    @Provides
    @Named("DebugInterceptors")
    @Singleton
    public static Interceptor[] provideDebugInterceptors(Application application) {
        return null;
    }

    @Provides
    @Named("DefaultGson")
    @Singleton
    public static Gson provideDefaultGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public static SettingsStore provideProcessor(AppExecutors executors){
        return new SettingsStore(executors);
    }

    @Provides
    @Singleton
    public static HiveConfig provideResourceHelper(Application application){
        return new HiveConfig(application.getResources());
    }

    /**
     * The qualifiers select the three executors below: disk is single-threaded, network is a pool
     * of three, and main posts to the UI thread.
     */
    @Provides
    @Singleton
    public static AppExecutors provideAppExecutors( @Named("diskIO") Executor diskExecutor,
                                             @Named("networkIO") Executor networkExecutor,
                                             @Named("mainThread") Executor mainExecutor){
        return new AppExecutors(diskExecutor,networkExecutor,mainExecutor);
    }

    @Provides
    @Singleton
    public static LocaleProvider provideManager(Application application) {
        return new LocaleProvider(application);
    }

    @Provides
    @Singleton
    public static ExecutorService provideCachedExecutorService(){
        // A cached pool creates threads on demand and reuses idle ones, with no upper bound on the
        // thread count.
        return Executors.newCachedThreadPool();
    }

    @Provides
    @Singleton
    public static Gson provideGson(){
        return new Gson();
    }

    @Provides
    @Singleton
    public static PreferenceStore provideStorage(Application application){
        // init() runs after the instance is obtained and before it is returned, so dependents
        // receive a store that has gone through init().
        PreferenceStore storage = PreferenceStore.getInstance(application);
        PreferenceStore.init();
        return storage;
    }

    @Provides
    @Singleton
    public static TokenFetcher provideNetworkClient(Application application) {
        return new TokenFetcher(application);
    }

    @Provides
    @Singleton
    public static NavigationState provideNavigationState() {
        return new NavigationState();
    }

    @Provides
    @Singleton
    public static DateHelper provideBridge(){
        return new DateHelper();
    }

    @Provides
    @Singleton
    public static ConnectivityManager provideConnectivityManager(Application application) {
        // The service name comes from a helper call; the cast means a service of another type
        // would throw ClassCastException here.
        return (ConnectivityManager) application.getSystemService(ColorGenerator$1.lastIndexOf("", -42, 80));
    }

    @Provides
    @Singleton
    public static AnalyticsTracker provideNetworkMonitor(Application application) {
        return new AnalyticsTracker(application);
    }

    @Provides
    @Singleton
    public static NetworkChecker provideConnectionHelper(ConnectivityManager connectivityManager) {
        return new NetworkChecker(connectivityManager);
    }

    @Provides
    @Named("diskIO")
    @Singleton
    public static Executor provideDiskExecutor(){
        // One thread, so disk tasks run one at a time in submission order.
        return Executors.newSingleThreadExecutor();
    }

    @Provides
    @Named("networkIO")
    @Singleton
    public static Executor provideNetworkExecutor(){
        // At most three network tasks run at once, and further tasks wait in the pool's queue.
        return Executors.newFixedThreadPool(3);
    }

    @Provides
    @Named("mainThread")
    @Singleton
    public static Executor provideMainExecutor(){
        return new AppExecutors.MainThreadExecutor();
    }

    @Provides
    @Singleton
    public static ClipboardHelper provideClipboardHelper(Application application) {
        // Same cast rule as the connectivity provider: the looked-up service must be a
        // ClipboardManager.
        return new ClipboardHelper((ClipboardManager) application.getSystemService(ButterKnife$1.concat("", 6)));
    }
}
