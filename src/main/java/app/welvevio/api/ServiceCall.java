/*
 * Base for the API wrappers: it holds the Retrofit service and the most recent call. It parses
 * error bodies with a Gson that converts byte[] fields through ByteArrayConverter.
 */
package app.welvevio.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirelor.narwhal.otapServer.implementation.ByteArrayConverter;

import retrofit2.Call;

public abstract class ServiceCall<I> {

    public I service;
    public Call<?> call;

    public static <T> T fromJson2(String itemModel, Class<T> classModel) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(byte[].class, new ByteArrayConverter())
                .create();
        return gson.fromJson(itemModel, classModel);
    }
}
