/*
 * Analytics parameters for a failed uploadInformation call, filled in the constructor from the
 * result's status and message.
 */
package app.network.params;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;

import app.api.ApiResult;

import java.util.HashMap;

public class GroupSavePayload extends HashMap<String, Object> {
    public final ApiResult group;

    public GroupSavePayload(AccountViewModel viewModel, ApiResult group) {
        this.group = group;
        put(ButterKnife$1.concat("", 729), group.getStatus());
        put(ViewCollections$1.substring("", 741), group.getMessage());
    }
}
