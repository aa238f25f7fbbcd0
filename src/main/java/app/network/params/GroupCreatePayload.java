/*
 * Builds the analytics parameter map logged when signUp fails, with the result's status and
 * message under two helper-built keys. It calls getStatus on the result, so a null result throws.
 */
package app.network.params;

import butterknife.internal.DebouncingOnClickListener$1;

import app.api.ApiResult;

import lib.text.codec.StringDecryptor;

import java.util.HashMap;

public class GroupCreatePayload extends HashMap<String, Object> {
    public final ApiResult group;

    public GroupCreatePayload(AccountViewModel viewModel, ApiResult group) {
        this.group = group;
        put(StringDecryptor.decode(92, -3, ""), group.getStatus());
        put(DebouncingOnClickListener$1.endsWith(-83, 1, ""), group.getMessage());
    }
}
