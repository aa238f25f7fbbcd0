/*
 * Row item for the transaction history list, grouped under a TransactionHeaderItem. The
 * constructor copies and formats what it needs from a CardInfo, so binding only reads final
 * fields. bindViewHolder fills the shared list_item_common layout. For purchases and refunds only,
 * it marks non-accepted rows with a declined icon and appends the amount or voided label to the
 * title. A row click posts a PositionClickEvent on the bus given at construction, carrying the
 * item's own position.
 */
package app.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.DateFormats;
import app.di.DialogFactory;
import app.log.AppLog;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import common.text.StringHelper;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.ui.CommonListItemFlexibleViewHolder;
import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransactionListItem extends AbstractSectionableItem<TransactionListItem.TransactionViewHolder, TransactionHeaderItem> {

    /**
     * Index given to the view holder for click events. It is also the only key for equals and
     * hashCode.
     */
    public final int position;
    public final Date date;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean voided;
    public final String amountText;
    public final boolean hasAmount;
    public final TransactionStatus status;
    public final TransactionType type;
    public final EventBus eventBus;

    /**
     * id and its amount must be non-null, because their fields are read directly and
     * amount.compareTo is called.
     */
    public TransactionListItem(TransactionHeaderItem header, int position, CardInfo id, EventBus eventBus) {
        super(header);
        this.position = position;
        this.date = id.date;
        this.status = id.status;
        this.title = DialogFactory.formatText(id.label, id.type);
        this.subtitle = buildSubtitle(id);
        this.description = id.description;
        this.type = id.type;
        this.voided = id.voided;
        // The amount is formatted with TransactionType.Refund whatever this item's own type is.
        this.amountText = DialogFactory.formatText(id.amount, TransactionType.Refund);
        // compareTo ignores scale, so 0 and 0.00 both give hasAmount false, and bindAmount then
        // leaves the title unchanged.
        this.hasAmount = id.amount.compareTo(BigDecimal.ZERO) != 0;
        this.eventBus = eventBus;
    }

    /**
     * Starts with a brand-specific prefix for Visa, MasterCard or Interac; any other brand is
     * logged and gets no prefix. The last four digits follow only when the card number has at
     * least 8 characters. For example, a 16-digit number contributes its final 4, while a shorter
     * or empty number adds nothing.
     */
    public final String buildSubtitle(CardInfo item) {
        StringBuilder builder = new StringBuilder();
        String num;
        switch (item.brand) {
            case Visa:
                num = TextDrawable$2.split("", 92, 1);
                builder.append(num);
                break;
            case MasterCard:
                num = ViewCollections$1.substring("", 3);
                builder.append(num);
                break;
            case Interac:
                num = Utils$1.indexOf(4, "");
                builder.append(num);
                break;
            default:
                AppLog.log(this, ButterKnife$1.concat("", 6) + item.brand);
                break;
        }

        String cardNumber = item.cardNumber;
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 8) {
            builder.append(StringHelper.decrypt("", 116, 45));
            // Copies the characters from length-4 up to length, which are the last four.
            builder.append(cardNumber, cardNumber.length() - 4, cardNumber.length());
            builder.append("");
        }

        return builder.toString();
    }

    public final String formatDate(Date date) {
        return DateFormats.transactionFormat().format(date);
    }

    /**
     * A null description becomes an empty string instead of being formatted into its template. The
     * result is then combined with the subtitle through transaction_sub_text.
     */
    public final void bindDescriptionText(TransactionViewHolder holder) {
        String descriptionStr = description == null ? "" :
                String.format(holder.getResources().getString(R.string.transaction_sub_text_description), description);
        holder.setSubTitle(String.format(holder.getResources().getString(R.string.transaction_sub_text),
                subtitle, descriptionStr));
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final TransactionViewHolder holder,
                               final int position, final List payloads) {
        // Uses the item's stored position, not the adapter's position parameter, so a click
        // reports the index the item was built with.
        holder.setPosition(this.position);
        holder.setTitle(title);
        holder.setTopRightText(formatDate(date));
        // Clears the icon first because view holders are reused; only non-accepted purchases and
        // refunds set it again below.
        holder.setBottomRightImageResource(0);
        bindDescriptionText(holder);

        // Only Purchase and Refund rows get the status icon and the amount; other types keep the
        // plain title.
        switch (type) {
            case Purchase:
            case Refund:
                switch (status) {
                    case Accepted:
                        break;
                    default:
                        holder.setBottomRightImageResource(R.drawable.transaction_declined);
                        break;
                }

                bindAmount(holder);
                break;
            default:
                // explicitly not filling amount for other transaction types
                break;
        }
    }

    /**
     * A voided row whose status is neither ToBeReversed nor Reversed gets the voided label, even
     * when its amount is zero. Otherwise the amount is appended only when it is nonzero. If
     * neither case applies, the title set in bindViewHolder stays.
     */
    public final void bindAmount(TransactionViewHolder holder) {
        String text;
        if (voided && status != TransactionStatus.ToBeReversed && status != TransactionStatus.Reversed) {
            text = title + Constants$1.valueOf(405, "") + holder.getResources().getString(R.string.voided);
        } else if (hasAmount) {
            text = title + TextDrawable$2.split("", 77, 56) + amountText;
        } else {
            return;
        }

        holder.setTitle(text + "");
    }

    @Override
    public TransactionViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new TransactionViewHolder(view, adapter, eventBus);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransactionListItem
                && ((TransactionListItem) o).position == position;
    }

    @Override
    public int hashCode() {
        return position;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_common;
    }

    public static class TransactionViewHolder extends CommonListItemFlexibleViewHolder {

        public int position;
        public final EventBus eventBus;

        public TransactionViewHolder(View view, FlexibleAdapter adapter, EventBus eventBus) {
            super(view, adapter, false);
            this.eventBus = eventBus;
            // The holder is its own click listener, so onClick below fires for a tap anywhere on
            // the row.
            view.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Runs the base holder's click handling first, then posts the position set by setPosition.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            eventBus.post(new PositionClickEvent(position));
        }
    }

    /**
     * Posted on the bus for each row click, so subscribers can read the tapped row's list
     * position.
     */
    public static class PositionClickEvent
    {
        public final int position;

        public PositionClickEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
