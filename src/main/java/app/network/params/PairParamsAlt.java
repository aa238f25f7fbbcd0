/*
 * Has the same shape as PairParams but takes its keys from other helper calls: the constructor
 * keeps the ApiResult and copies its status and message into the map, so source must be non-null.
 */
package app.network.params;

import app.api.ApiResult;

import text.codec.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.util.HashMap;

public class PairParamsAlt extends HashMap<String, Object> {
    public final ApiResult source;

    public PairParamsAlt(AccountViewModel viewModel, ApiResult source) {
        super();
        this.source = source;
        this.put(StringHelper.decode("", 65, 6), this.source.getStatus());
        this.put(BuildConfig$1.equals(56, 46, ""), this.source.getMessage());
    }
}
