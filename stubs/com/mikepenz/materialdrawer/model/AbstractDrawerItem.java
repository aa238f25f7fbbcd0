package com.mikepenz.materialdrawer.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * Stand-in for materialdrawer's AbstractDrawerItem (the library is not served here):
 * identifier and state of an item; its view holder is made by the item's own factory.
 */
public abstract class AbstractDrawerItem<T, VH extends RecyclerView.ViewHolder> implements IDrawerItem<T, VH> {
    protected long mIdentifier = -1;
    protected boolean mEnabled = true;
    protected boolean mSelected = false;
    protected boolean mSelectable = true;

    @Override
    public long getIdentifier() {
        return mIdentifier;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T withIdentifier(long identifier) {
        this.mIdentifier = identifier;
        return (T) this;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T withSetSelected(boolean selected) {
        this.mSelected = selected;
        return (T) this;
    }

    @Override
    public boolean isSelectable() {
        return mSelectable;
    }

    public abstract ViewHolderFactory<VH> getFactory();

    @Override
    public VH getViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
        return getFactory().create(view);
    }

    /**
     * Empty in this stub, whereas in the library this calls the listener set with
     * withPostOnBindViewListener, if there is one.
     */
    public void onPostBindView(IDrawerItem drawerItem, View view) {
    }
}
