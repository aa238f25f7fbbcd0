/*
 * Base class for paged list requests: toMap puts the page size, skip count and optional ID list
 * into a string-keyed map under three constant keys.
 */
package app.api.paging;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class PagedRequest<T extends ValueHolder> {

    public int MaximumCount;
    public int SkipCount;
    public ArrayList<T> IDs;

    public Map<String, Object> toMap() {
        Map<String, Object> values = new HashMap<>();
        values.put(Constants$1.valueOf(931, ""), MaximumCount);
        values.put(Utils$1.indexOf(-72, ""), SkipCount);
        // The ID list is added only when it has entries, so a null or empty list leaves the key
        // out rather than sending an empty list.
        if (IDs != null && !IDs.isEmpty()) {
            values.put(DebouncingOnClickListener$1.endsWith(2257, 18, ""), IDs);
        }
        return values;
    }

}
