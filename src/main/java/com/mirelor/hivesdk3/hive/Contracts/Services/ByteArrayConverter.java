/*
 * Gson adapter that turns byte arrays into Base64 JSON strings and back, so binary fields can
 * travel inside JSON text once it is registered for byte[].
 */
package com.mirelor.hivesdk3.hive.Contracts.Services;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ByteArrayConverter implements JsonDeserializer<byte[]>, JsonSerializer<byte[]> {

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON element that is not a primitive makes getAsString throw before any decoding
        // happens.
        return Base64.decode(json.getAsString(), Base64.DEFAULT);
    }

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // With Base64.DEFAULT the output is broken into lines with a trailing newline, so the JSON
        // string can contain newline characters.
        return new JsonPrimitive(Base64.encodeToString(src, 0, src.length, Base64.DEFAULT));
    }
}
