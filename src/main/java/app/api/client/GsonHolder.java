/*
 * Builds OkHttp clients and Retrofit services that share one lazily made Gson and deliver
 * callbacks on the Android main thread. A holder keeps a service interface, a base URL and a
 * client; create turns them into a live service, and createMockDelegate builds a MockRetrofit
 * delegate whose calls succeed at once. On the mock path, EnvelopeCallAdapterFactory wraps each
 * Call whose body type is Envelope in an EnvelopeCall, which puts any bare successful body into an
 * Envelope so that mock answers match the declared return types.
 */
package app.api.client;

import android.os.Handler;
import android.os.Looper;

import app.api.Envelope;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public class GsonHolder<I> {

    /**
     * Value in seconds, used for the connect timeout and the read timeout whenever createClient
     * gets null for either one.
     */
    public static final int DEFAULT_TIMEOUT = 30;
    public static final String MOCK_BASE_URL = "http://mock.invalid/";

    private static Gson gson;

    public final Class<I> serviceType;
    public final String baseUrl;
    public final OkHttpClient client;

    public GsonHolder(Class<I> serviceType, String baseUrl, OkHttpClient client) {
        this.serviceType = serviceType;
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /**
     * Synchronized so that threads racing on first use all get one shared instance; later calls
     * return that instance.
     */
    public static synchronized Gson gson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    public static OkHttpClient createClient(Cache cache, Interceptor... interceptors) {
        return createClient(cache, null, null, interceptors);
    }

    /**
     * A null maxConnect or maxTimeout falls back to 30 seconds on its own, so maxConnect null with
     * maxTimeout 60 gives a 30 s connect and a 60 s read timeout. A null cache leaves caching off.
     */
    public static OkHttpClient createClient(Cache cache, Integer maxConnect, Integer maxTimeout,
                                            Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(maxConnect == null ? DEFAULT_TIMEOUT : maxConnect, TimeUnit.SECONDS)
                .readTimeout(maxTimeout == null ? DEFAULT_TIMEOUT : maxTimeout, TimeUnit.SECONDS);
        if (cache != null) {
            builder.cache(cache);
        }
        // The array itself is null when a caller such as createBuilder passes a null
        // Interceptor[], and null entries inside it are skipped.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        return builder.build();
    }

    public static <I> GsonHolder<I> createBuilder(Class<I> serviceType, String baseUrl, Integer maxConnect,
                                                  Integer maxTimeout, Interceptor[] interceptors) {
        return new GsonHolder<>(serviceType, baseUrl, createClient(null, maxConnect, maxTimeout, interceptors));
    }

    /**
     * Forwards every argument unchanged, so the result is the same as createBuilder's.
     */
    public static <I> GsonHolder<I> createInterceptedBuilder(Class<I> serviceType, String baseUrl, Integer maxConnect,
                                                             Integer maxTimeout, Interceptor[] interceptors) {
        return createBuilder(serviceType, baseUrl, maxConnect, maxTimeout, interceptors);
    }

    /**
     * Each call builds a new Retrofit on this holder's client; enqueued callbacks are posted to
     * the main thread, and bodies are converted with the shared Gson.
     */
    public final Retrofit buildRetrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(mainThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .build();
    }

    public I create() {
        return buildRetrofit(baseUrl).create(serviceType);
    }

    public BehaviorDelegate<I> createMockDelegate(String url) {
        // A null URL, or one that HttpUrl.parse rejects, falls back to MOCK_BASE_URL, because
        // Retrofit.Builder needs a valid base URL.
        String mockUrl = url != null && HttpUrl.parse(url) != null ? url : MOCK_BASE_URL;
        Retrofit retrofit = buildRetrofit(mockUrl).newBuilder()
                .addCallAdapterFactory(new EnvelopeCallAdapterFactory())
                .build();
        // With zero delay, variance, failure and error percentages, every mock call answers at
        // once with the response its mock set up.
        NetworkBehavior behavior = NetworkBehavior.create();
        behavior.setDelay(0, TimeUnit.MILLISECONDS);
        behavior.setVariancePercent(0);
        behavior.setFailurePercent(0);
        behavior.setErrorPercent(0);
        return new MockRetrofit.Builder(retrofit)
                .networkBehavior(behavior)
                .build()
                .create(serviceType);
    }

    /**
     * Makes a new Handler on the main Looper on each call; the returned Executor posts each
     * Runnable to the main thread's queue.
     */
    public static Executor mainThreadExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public static final class EnvelopeCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit that this factory does not handle the type, so return
            // types other than Call, or a raw Call without a type argument, go to the next
            // factory.
            if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Only Call<Envelope> and Call<Envelope<...>> are adapted, because getRawType drops
            // Envelope's own type arguments.
            if (getRawType(bodyType) != Envelope.class) {
                return null;
            }
            // The next adapter in Retrofit's list, skipping this one, does the actual adapting;
            // this factory only wraps the call it is given in an EnvelopeCall.
            final CallAdapter<Object, Object> next =
                    (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return next.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return next.adapt(new EnvelopeCall(call));
                }
            };
        }
    }

    public static final class EnvelopeCall implements Call<Object> {
        public final Call<Object> call;

        public EnvelopeCall(Call<Object> call) {
            this.call = call;
        }

        /**
         * Error responses and bodies that are already Envelopes pass through unchanged. Any other
         * successful body, null included, becomes a new Envelope around it with the same raw
         * response; for example, a bare LoginState body turns into an Envelope holding that
         * LoginState.
         */
        public static Response<Object> wrap(Response<Object> response) {
            if (!response.isSuccessful() || response.body() instanceof Envelope) {
                return response;
            }
            return Response.success(new Envelope<>(response.body()), response.raw());
        }

        @Override
        public Response<Object> execute() throws IOException {
            return wrap(call.execute());
        }

        @Override
        public void enqueue(final Callback<Object> callback) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> c, Response<Object> response) {
                    // The callback receives this wrapper, not the inner call, so it sees the same
                    // Call object it enqueued.
                    callback.onResponse(EnvelopeCall.this, wrap(response));
                }

                @Override
                public void onFailure(Call<Object> c, Throwable t) {
                    callback.onFailure(EnvelopeCall.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<Object> clone() {
            // Clones the inner call and wraps the clone, so a retried call is wrapped as well.
            return new EnvelopeCall(call.clone());
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
