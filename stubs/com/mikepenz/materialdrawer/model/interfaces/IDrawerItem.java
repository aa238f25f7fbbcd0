package com.mikepenz.materialdrawer.model.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for materialdrawer's IDrawerItem (the library is not served here):
 * an item of the drawer list, with its identifier, state and view holder.
 */
public interface IDrawerItem<T, VH extends RecyclerView.ViewHolder> {
    long getIdentifier();

    T withIdentifier(long identifier);

    boolean isEnabled();

    boolean isSelected();

    T withSetSelected(boolean selected);

    boolean isSelectable();

    int getType();

    int getLayoutRes();

    VH getViewHolder(ViewGroup parent);

    void bindView(VH holder);
}
