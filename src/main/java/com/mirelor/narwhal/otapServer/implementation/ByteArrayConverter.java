/*
 * Gson adapter that writes byte arrays as Base64 strings and reads them back, so binary fields
 * such as command data travel as JSON text.
 */
package com.mirelor.narwhal.otapServer.implementation;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ByteArrayConverter implements JsonDeserializer<byte[]>, JsonSerializer<byte[]> {

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // Flag 0 is Base64.DEFAULT, which wraps output lines. For example, 3 input bytes encode to
        // 4 Base64 characters, with padding added for other lengths.
        return new JsonPrimitive(Base64.encodeToString(src, 0, src.length, 0));
    }

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsString throws if the element is not a primitive, and malformed Base64 makes decode
        // throw IllegalArgumentException rather than JsonParseException.
        return Base64.decode(json.getAsString(), Base64.DEFAULT);
    }
}
