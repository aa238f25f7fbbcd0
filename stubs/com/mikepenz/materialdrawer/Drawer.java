package com.mikepenz.materialdrawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * Stand-in for materialdrawer's Drawer (the library is not served here): the built drawer,
 * a real DrawerLayout around the activity's content with the list of the items added.
 */
public class Drawer {
    private final DrawerBuilder mDrawerBuilder;

    Drawer(DrawerBuilder drawerBuilder) {
        this.mDrawerBuilder = drawerBuilder;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerBuilder.mDrawerLayout;
    }

    public View getStickyHeader() {
        return mDrawerBuilder.mStickyHeaderView;
    }

    /**
     * The drawer opens and closes here without animation, whereas the library's openDrawer and
     * closeDrawer animate the slider.
     */
    public void openDrawer() {
        mDrawerBuilder.mDrawerLayout.openDrawer(mDrawerBuilder.mSliderLayout, false);
    }

    public void closeDrawer() {
        mDrawerBuilder.mDrawerLayout.closeDrawer(mDrawerBuilder.mSliderLayout, false);
    }

    public boolean isDrawerOpen() {
        return mDrawerBuilder.mDrawerLayout.isDrawerOpen(mDrawerBuilder.mSliderLayout);
    }

    public void setSelection(long identifier) {
        setSelection(identifier, true);
    }

    public boolean setSelection(long identifier, boolean fireOnClick) {
        int position = mDrawerBuilder.getPosition(identifier);
        if (position < 0) {
            return false;
        }
        IDrawerItem drawerItem = mDrawerBuilder.mDrawerItems.get(position);
        mDrawerBuilder.select(drawerItem);
        if (fireOnClick && mDrawerBuilder.mOnDrawerItemClickListener != null) {
            mDrawerBuilder.mOnDrawerItemClickListener.onItemClick(null, position, drawerItem);
        }
        return true;
    }

    public void updateItem(IDrawerItem drawerItem) {
        int position = mDrawerBuilder.getPosition(drawerItem.getIdentifier());
        if (position >= 0) {
            mDrawerBuilder.mDrawerItems.set(position, drawerItem);
            mDrawerBuilder.mAdapter.notifyItemChanged(position);
        }
    }

    public void updateStickyFooterItem(IDrawerItem drawerItem) {
        int position = mDrawerBuilder.getStickyFooterPosition(drawerItem.getIdentifier());
        if (position >= 0) {
            mDrawerBuilder.mStickyDrawerItems.set(position, drawerItem);
            mDrawerBuilder.bindStickyFooterItem(position);
        }
    }

    public interface OnDrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerSlide(View drawerView, float slideOffset);
    }

    public interface OnDrawerItemClickListener {
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }
}
