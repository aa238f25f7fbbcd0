/*
 * List item shown at the end of the history list while the next page loads. It inflates a progress
 * layout and binds no data.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ProgressScrollItem
        extends AbstractFlexibleItem<ProgressScrollItem.ProgressViewHolder>
{
    @Override
    public ProgressViewHolder createViewHolder(final View view,
                                               final FlexibleAdapter adapter)
    {
        final ProgressViewHolder progressViewHolder = new ProgressViewHolder(view,
                                                                             adapter);

        return progressViewHolder;
    }


    /**
     * Nothing to bind: the progress view needs no data from the item.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter,
                               ProgressViewHolder holder,
                               int position,
                               List payloads)
    {

    }


    @Override
    public boolean equals(Object o)
    {
        // Equality is by identity only, so two separate instances are never treated as the same
        // item.
        return this == o;
    }


    @Override
    public int getLayoutRes()
    {
        // By default in FlexibleAdapter, this layout id also serves as the item's view type.
        return R.layout.progress_scroll;
    }


    public static class ProgressViewHolder
            extends FlexibleViewHolder
    {
        public ProgressViewHolder(View view, FlexibleAdapter adapter)
        {
            super(view, adapter);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }
    }
}
