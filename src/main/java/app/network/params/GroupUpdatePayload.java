/*
 * Analytics parameters for a failed signIn, holding the result's status and message under two
 * helper-built keys.
 */
package app.network.params;

import com.amulyakhare.textdrawable.BuildConfig$1;

import app.api.ApiResult;

import java.util.HashMap;

public class GroupUpdatePayload extends HashMap<String, Object> {
    public final ApiResult group;

    public GroupUpdatePayload(AccountViewModel viewModel, ApiResult group) {
        this.group = group;
        put(BuildConfig$1.equals(6, 71, ""), group.getStatus());
        put(BuildConfig$1.equals(3, 56, ""), group.getMessage());
    }
}
