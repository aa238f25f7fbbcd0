/*
 * Builds a Retrofit service for one interface class and base URL. The constructor first configures
 * a Gson with a date format and a byte[] converter. It then builds a Retrofit instance using that
 * Gson and an OkHttp client with 30-second connect and read timeouts, and getService returns the
 * result.
 */
package app.welvevio.client;

import butterknife.ButterKnife$1;

import app.device.DeviceInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirelor.narwhal.otapServer.implementation.ByteArrayConverter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory<I> {

    public Gson gson;
    public Class<I> serviceClass;
    public I service;

    public ServiceFactory(Class<I> cls, String host) {
        // configure must run first because buildService reads gson and serviceClass; in the
        // reverse order both would still be null when read.
        configure(cls);
        service = createService(host);
    }

    public final I createService(String url) {
        return buildService(url, 30, 30);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so the URLs passed in from
     * ApiServices must end that way.
     */
    public final I buildService(String url, int connectSecs, int readSecs) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(buildHttpClient(connectSecs, readSecs))
                .build()
                .create(serviceClass);
    }

    public final OkHttpClient buildHttpClient(int connectSecs, int readSecs) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectSecs, TimeUnit.SECONDS)
                .readTimeout(readSecs, TimeUnit.SECONDS);
        // When DeviceInfo.isAnyFlagSet returns true, the interceptor logs full request and
        // response bodies.
        if (DeviceInfo.isAnyFlagSet()) {
            builder.addInterceptor(createLoggingInterceptor());
        }
        return builder.build();
    }

    public final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public final void configure(Class<I> serviceClass) {
        this.serviceClass = serviceClass;
        this.gson = new GsonBuilder()
                .setDateFormat(ButterKnife$1.concat("", 135))
                .registerTypeAdapter(byte[].class, new ByteArrayConverter())
                .create();
    }

    public I getService() {
        return service;
    }
}
