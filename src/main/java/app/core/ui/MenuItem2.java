/*
 * List row for a FlexibleAdapter built from a WelteRel: it copies the name, group, subscription
 * types and lock flag when constructed, binds them to a CommonListItemFlexibleViewHolder, and
 * posts a MenuItemClickEvent carrying its id to the given EventBus when the row is clicked. A
 * click goes from the holder's onClick through handleClick to postClick. Identity rests on itemId
 * alone, so two items with the same id are equal whatever their titles.
 */
package app.core.ui;

import androidx.core.content.ContextCompat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.text.StringHelper;
import app.model.types.SubscriptionType;
import app.model.WelteRel;

import app.di.DialogFactory;

import com.mirelor.mpos2.ui.CommonListItemFlexibleViewHolder;
import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuItem2 extends AbstractFlexibleItem<MenuItem2.MenuItemViewHolder> {
    public final int itemId;
    public final EventBus bus;
    public final boolean hideIcons;
    public final String title;
    public final String groupName;
    public final List<SubscriptionType> subscriptionTypes;
    public final boolean isLocked;

    public MenuItem2(int itemId, WelteRel user, boolean hideIcons, EventBus bus) {
        this.itemId = itemId;
        this.bus = bus;
        this.hideIcons = hideIcons;
        this.title = user.name;
        // The user's fields are read only here, and subscriptionTypes keeps the same list
        // reference instead of a copy.
        this.groupName = DialogFactory.groupName(user.mposGroupId);
        this.subscriptionTypes = user.subscriptionType;
        this.isLocked = user.locked;
    }

    public static void handleClick(MenuItem2 item, int itemId) {
        item.postClick(itemId);
    }

    public final void postClick(int itemId) {
        bus.post(new MenuItemClickEvent(itemId));
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, MenuItemViewHolder holder, int position, List payloads) {
        // The holder keeps the id so its click handler can report which row was tapped.
        holder.setItemId(itemId);

        holder.setTitle(title);
        holder.setSubTitle(groupName);

        DialogFactory.bindIcon(holder.getIconImg(), title);

        // The icon is cleared first because holders are reused, and without this step a recycled
        // row could keep the previous row's icon.
        holder.setBottomRightImageDrawable(null);

        if(!this.hideIcons){
            // The lock takes precedence, so a locked user shows only the lock icon.
            if(isLocked){
                holder.setBottomRightImageResource(R.drawable.ic_lock_outline);
            } else if(subscriptionTypes != null) {

                if(subscriptionTypes.contains(SubscriptionType.RECEIPTS)){
                    holder.setBottomRightImageDrawable(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_receipt));
                }

                // Both checks write to the same slot, so REPORTS overwrites RECEIPTS when both are
                // present; for example, [RECEIPTS, REPORTS] shows ic_reports.
                if(subscriptionTypes.contains(SubscriptionType.REPORTS)){
                    holder.setBottomRightImageDrawable(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_reports));
                }
            }
        }
    }

    @Override
    public MenuItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new MenuItemViewHolder(view, adapter);
    }

    @Override
    public boolean equals(Object o) {
        // Equal ids make equal items whatever the other fields hold, and hashCode returns the id
        // to stay consistent with this.
        return o instanceof MenuItem2 && ((MenuItem2) o).itemId == itemId;
    }

    @Override
    public int hashCode() {
        return itemId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_common;
    }

    public static class MenuItemClickEvent {
        public final int itemId;

        public MenuItemClickEvent(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public String toString() {
            return MenuItemClickEvent.class.getSimpleName() + StringHelper.decode("4rcn", 76, 1647) + this.itemId + "}";
        }
    }

    public class MenuItemViewHolder extends CommonListItemFlexibleViewHolder {
        public int itemId;

        public MenuItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            // The holder listens for clicks on the whole row view.
            view.setOnClickListener(this);
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The event is posted through the item that created this holder, using the id that
            // bindViewHolder last set.
            MenuItem2.handleClick(MenuItem2.this, itemId);
        }
    }
}
