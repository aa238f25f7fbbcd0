package app.task;

import android.app.Application;

import app.api.Listener;
import app.api.SdkException;
import app.api.SdkManager;
import app.core.model.SdkConfig;
import app.device.DeviceConfig;
import c.c.d.nfc.NfcPaymentBridge;
import app.settings.ConfigStore;

import java.util.concurrent.Callable;

import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementation of a task that carries sdk initialization and configuration
 * */
public class AppInitTask implements Callable<Void> {

    public final EventBus eventBus;
    public final SdkConfig config;
    public final Application application;
    public final DeviceConfig network;
    public final Interceptor[] interceptors;

    /**
     *
     * @param bus is eventBus for communication with the UI part
     * @param config the configuration object to then be used to configure sdk
     * */
    public AppInitTask(EventBus bus, SdkConfig config, Application application, DeviceConfig network, Interceptor... interceptors){

        this.eventBus = bus;
        this.config = config;
        this.application = application;
        this.network = network;
        this.interceptors = interceptors;
    }

    private EventBus getEventBus() {
        return eventBus;
    }

    public static class InitDoneEvent {
        public InitDoneEvent() {

        }
    }

    public static class InitFailedEvent {
        public final SdkException result;
        public InitFailedEvent(SdkException result) {
            this.result = result;
        }

        /**
         * Returns the result object for further processing
         *
         * @return the error that occurred during initialization
         * */
        public SdkException getResult() {
            return result;
        }
    }

    @Override
    public Void call() throws Exception {

        ConfigStore requiredConfig = new ConfigStore(application, config.getServerType(), config.getClientToken()
                , config.getServerUrl(), config.getSdkKey(), config.getApiKey(), config.getAppSecret(),
                config.getEnvironment());

        requiredConfig.setSenderId(config.getSenderId());
        requiredConfig.setConnectionTimeout(config.getConnectionTimeout());
        requiredConfig.setReadTimeout(config.getReadTimeout());
        requiredConfig.setReversalFrequency(config.getReversalFrequency());
        //set error handler instance to handle exception from the sdk
        NfcPaymentBridge errorHandler = new NfcPaymentBridge(network);
        requiredConfig.setErrorHandler(errorHandler);
        requiredConfig.setInterceptors(interceptors);

        SdkManager.initWithConfig(requiredConfig, new Listener() {
            @Override
            public void onSuccess() {
                //tell the UI part that initialization is done
                getEventBus().post(new AppInitTask.InitDoneEvent());
            }

            @Override
            public void onError(SdkException result) {
                //tell the UI part that initialization failed
                getEventBus().post(new AppInitTask.InitFailedEvent(result));
            }
        });

        return null;
    }
}
