/*
 * Analytics parameters for a failed fetchQuiz call: two entries, status and message, read from the
 * result, which is also kept in the field.
 */
package app.network.params;

import butterknife.ViewCollections$1;

import app.api.ApiResult;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.HashMap;

public class GroupListPayload extends HashMap<String, Object> {
    public final ApiResult group;

    public GroupListPayload(AccountViewModel viewModel, ApiResult group) {
        this.group = group;
        put(ViewCollections$1.substring("", 1239), group.getStatus());
        put(ColorGenerator$1.lastIndexOf("", 3, 33), group.getMessage());
    }
}
