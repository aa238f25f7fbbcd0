/*
 * A HashMap built from an ApiResult: the constructor keeps the result and stores its status and
 * message under two keys from helper calls, so source must be non-null.
 */
package app.network.params;

import app.api.ApiResult;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import java.util.HashMap;

public class PairParams extends HashMap<String, Object> {
    public final ApiResult source;

    public PairParams(AccountViewModel viewModel, ApiResult source) {
        super();
        this.source = source;
        this.put(DebouncingOnClickListener$1.endsWith(105, 33, ""), this.source.getStatus());
        this.put(Utils$1.indexOf(15, ""), this.source.getMessage());
    }
}
