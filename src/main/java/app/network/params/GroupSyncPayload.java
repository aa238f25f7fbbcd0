/*
 * Parameter map logged for a failed answerQuiz call; the two entries are read once, so later
 * changes to the result do not show in the map.
 */
package app.network.params;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.ApiResult;

import java.util.HashMap;

public class GroupSyncPayload extends HashMap<String, Object> {
    public final ApiResult group;

    public GroupSyncPayload(AccountViewModel viewModel, ApiResult group) {
        this.group = group;
        put(Utils$1.indexOf(-11, ""), group.getStatus());
        put(DebouncingOnClickListener$1.endsWith(60, 90, ""), group.getMessage());
    }
}
