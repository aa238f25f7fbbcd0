/*
 * Builds each divider in code as a disabled, unclickable line tinted translucent black, its height
 * the rounded density, at least 1 pixel (2.625 gives 3).
 */
package com.mikepenz.materialdrawer.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * Stand-in for materialdrawer's DividerDrawerItem (the library is not served here):
 * a thin line between drawer items; it can't be clicked or selected.
 */
public class DividerDrawerItem extends AbstractDrawerItem<DividerDrawerItem, DividerDrawerItem.ViewHolder> {
    private static final int DIVIDER_COLOR = 0x1F000000;

    public DividerDrawerItem() {
        mEnabled = false;
        mSelectable = false;
    }

    @Override
    public int getType() {
        return DividerDrawerItem.class.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public ViewHolderFactory<ViewHolder> getFactory() {
        return ViewHolder::new;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        View line = new View(parent.getContext());
        int height = Math.max(1, Math.round(parent.getResources().getDisplayMetrics().density));
        line.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return getFactory().create(line);
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.itemView.setBackgroundColor(DIVIDER_COLOR);
        holder.itemView.setClickable(false);
        holder.itemView.setTag(this);
        onPostBindView(this, holder.itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
