/*
 * Parameter map logged when fetchStatus gets a failed result, holding that result's status and
 * message under helper-built keys.
 */
package app.network.params;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;

import app.api.ApiResult;

import java.util.HashMap;

public class GroupRemovePayload extends HashMap<String, Object> {
    public final ApiResult group;

    public GroupRemovePayload(AccountViewModel viewModel, ApiResult group) {
        this.group = group;
        put(ViewCollections$1.substring("", 66), group.getStatus());
        put(Constants$1.valueOf(182, ""), group.getMessage());
    }
}
