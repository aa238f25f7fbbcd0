/*
 * Parameter map logged for a failed validateInformation call, holding the result's status and
 * message; as a HashMap it keeps a null message as is.
 */
package app.network.params;

import butterknife.ViewCollections$1;

import app.api.ApiResult;

import lib.text.codec.StringDecryptor;

import java.util.HashMap;

public class GroupFetchPayload extends HashMap<String, Object> {
    public final ApiResult group;

    public GroupFetchPayload(AccountViewModel viewModel, ApiResult group) {
        this.group = group;
        put(StringDecryptor.decode(30, 45, ""), group.getStatus());
        put(ViewCollections$1.substring("", 611), group.getMessage());
    }
}
