package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for materialdrawer's BasePrimaryDrawerItem (the library is not served here):
 * an item with a name and an icon, bound into the views of its BaseViewHolder.
 */
public abstract class BasePrimaryDrawerItem<T, VH extends BaseViewHolder> extends AbstractDrawerItem<T, VH> {
    private static final int DEFAULT_SELECTED_COLOR = 0xFFE8E8E8;

    protected int mNameRes;
    protected int mIconRes;

    @SuppressWarnings("unchecked")
    public T withName(int nameRes) {
        this.mNameRes = nameRes;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T withIcon(int iconRes) {
        this.mIconRes = iconRes;
        return (T) this;
    }

    /**
     * The theme's colorControlHighlight is used here, with a fixed light grey as fallback, whereas
     * the library takes the item's own selected color or the drawer's selected-color attribute.
     */
    public int getSelectedColor(Context ctx) {
        TypedValue value = new TypedValue();
        if (ctx.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return DEFAULT_SELECTED_COLOR;
    }

    protected void bindViewHelper(BaseViewHolder viewHolder) {
        viewHolder.itemView.setSelected(isSelected());
        viewHolder.itemView.setEnabled(isEnabled());
        viewHolder.itemView.setTag(this);

        if (viewHolder.name != null) {
            if (mNameRes != 0) {
                viewHolder.name.setText(mNameRes);
            } else {
                viewHolder.name.setText(null);
            }
            viewHolder.name.setEnabled(isEnabled());
        }
        // The description view is always hidden here, whereas the library shows the item's
        // description when one is set.
        if (viewHolder.description != null) {
            viewHolder.description.setVisibility(View.GONE);
        }
        if (viewHolder.icon != null) {
            if (mIconRes != 0) {
                viewHolder.icon.setImageResource(mIconRes);
                viewHolder.icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.icon.setVisibility(View.GONE);
            }
        }
    }
}
