/*
 * Section header for a FlexibleAdapter list that shows a date formatted once, in the constructor.
 * Its view holder is created as a sticky header. Equality and hashing rest only on headerPosition.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di.DateFormats;

import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TransactionHeaderItem extends AbstractHeaderItem<TransactionHeaderItem.HeaderViewHolder>  {

    /**
     * Only key for equals and hashCode, so two headers with the same position compare equal even
     * if their dates differ.
     */
    public final int headerPosition;
    public final String dateText;

    public TransactionHeaderItem(int headerPosition, Date date) {
        this.headerPosition = headerPosition;
        this.dateText = formatDate(date);
    }

    /**
     * Called from the constructor. It sets the default time zone on the DateFormats.headerFormat
     * instance before formatting, so the text follows the device zone at build time.
     */
    public final String formatDate(Date date) {
        SimpleDateFormat format = DateFormats.headerFormat();
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        holder.dateView.setText(dateText);
        // Lifts the header with 4 pixels of elevation each time it is bound.
        holder.itemView.setElevation(4f);
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        // The true argument is the stickyHeader flag passed on to FlexibleViewHolder.
        return new HeaderViewHolder(view, adapter, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransactionHeaderItem
                && ((TransactionHeaderItem) o).headerPosition == headerPosition;
    }

    @Override
    public int hashCode() {
        return headerPosition;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_header_transaction;
    }

    public static class HeaderViewHolder extends FlexibleViewHolder {

        public final TextView dateView;

        public HeaderViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
            dateView = (TextView) itemView.findViewById(R.id.transaction_header_date);
        }
    }

}
