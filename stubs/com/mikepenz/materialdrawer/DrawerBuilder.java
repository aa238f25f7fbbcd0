package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for materialdrawer's DrawerBuilder (the library is not served here): build() moves the
 * activity's content into a real DrawerLayout whose slider holds the sticky header, a RecyclerView
 * of the items added and the sticky footer items; each item is bound through its own view holder,
 * and clicks and selections are reported to the item click listener.
 */
public class DrawerBuilder {
    private static final int MAX_WIDTH_DP = 320;
    private static final int ACTION_BAR_DP = 56;

    Activity mActivity;
    Toolbar mToolbar;
    int mStickyHeaderRes;
    boolean mStickyHeaderShadow = true;
    boolean mStickyFooterShadow = true;
    boolean mTranslucentStatusBar = true;
    int mSliderBackgroundColorRes;
    Drawer.OnDrawerListener mOnDrawerListener;
    Drawer.OnDrawerItemClickListener mOnDrawerItemClickListener;
    final List<IDrawerItem> mDrawerItems = new ArrayList<>();
    final List<IDrawerItem> mStickyDrawerItems = new ArrayList<>();

    DrawerLayout mDrawerLayout;
    LinearLayout mSliderLayout;
    View mStickyHeaderView;
    RecyclerView mRecyclerView;
    LinearLayout mStickyFooterView;
    DrawerAdapter mAdapter;
    final List<RecyclerView.ViewHolder> mStickyFooterHolders = new ArrayList<>();

    public DrawerBuilder withActivity(@NonNull Activity activity) {
        this.mActivity = activity;
        return this;
    }

    public DrawerBuilder withToolbar(@NonNull Toolbar toolbar) {
        this.mToolbar = toolbar;
        return this;
    }

    public DrawerBuilder withStickyHeader(int stickyHeaderRes) {
        this.mStickyHeaderRes = stickyHeaderRes;
        return this;
    }

    public DrawerBuilder withStickyHeaderShadow(boolean stickyHeaderShadow) {
        this.mStickyHeaderShadow = stickyHeaderShadow;
        return this;
    }

    public DrawerBuilder withStickyFooterShadow(boolean stickyFooterShadow) {
        this.mStickyFooterShadow = stickyFooterShadow;
        return this;
    }

    public DrawerBuilder withTranslucentStatusBar(boolean translucentStatusBar) {
        this.mTranslucentStatusBar = translucentStatusBar;
        return this;
    }

    public DrawerBuilder withSliderBackgroundColorRes(int sliderBackgroundColorRes) {
        this.mSliderBackgroundColorRes = sliderBackgroundColorRes;
        return this;
    }

    public DrawerBuilder withOnDrawerListener(@NonNull Drawer.OnDrawerListener onDrawerListener) {
        this.mOnDrawerListener = onDrawerListener;
        return this;
    }

    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener onDrawerItemClickListener) {
        this.mOnDrawerItemClickListener = onDrawerItemClickListener;
        return this;
    }

    public DrawerBuilder addDrawerItems(@NonNull IDrawerItem... drawerItems) {
        mDrawerItems.addAll(Arrays.asList(drawerItems));
        return this;
    }

    public DrawerBuilder addStickyDrawerItems(@NonNull IDrawerItem... stickyDrawerItems) {
        mStickyDrawerItems.addAll(Arrays.asList(stickyDrawerItems));
        return this;
    }

    public Drawer build() {
        if (mActivity == null) {
            throw new RuntimeException("please pass an activity");
        }
        ViewGroup contentRoot = mActivity.findViewById(android.R.id.content);
        View content = contentRoot.getChildCount() > 0 ? contentRoot.getChildAt(0) : null;

        mDrawerLayout = new DrawerLayout(mActivity);
        mDrawerLayout.setFitsSystemWindows(!mTranslucentStatusBar);
        if (content != null) {
            contentRoot.removeView(content);
            mDrawerLayout.addView(content, new DrawerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mSliderLayout = new LinearLayout(mActivity);
        mSliderLayout.setOrientation(LinearLayout.VERTICAL);
        mSliderLayout.setClickable(true);
        if (mSliderBackgroundColorRes != 0) {
            mSliderLayout.setBackgroundColor(ContextCompat.getColor(mActivity, mSliderBackgroundColorRes));
        }

        float density = mActivity.getResources().getDisplayMetrics().density;
        if (mStickyHeaderRes != 0) {
            mStickyHeaderView = LayoutInflater.from(mActivity).inflate(mStickyHeaderRes, mSliderLayout, false);
            if (mStickyHeaderShadow) {
                mStickyHeaderView.setElevation(4 * density);
            }
            mSliderLayout.addView(mStickyHeaderView);
        }

        mRecyclerView = new RecyclerView(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DrawerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mSliderLayout.addView(mRecyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (!mStickyDrawerItems.isEmpty()) {
            mStickyFooterView = new LinearLayout(mActivity);
            mStickyFooterView.setOrientation(LinearLayout.VERTICAL);
            if (mStickyFooterShadow) {
                mStickyFooterView.setElevation(4 * density);
            }
            for (int i = 0; i < mStickyDrawerItems.size(); i++) {
                RecyclerView.ViewHolder holder = mStickyDrawerItems.get(i).getViewHolder(mStickyFooterView);
                mStickyFooterHolders.add(holder);
                mStickyFooterView.addView(holder.itemView);
                bindStickyFooterItem(i);
            }
            mSliderLayout.addView(mStickyFooterView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        DrawerLayout.LayoutParams sliderParams = new DrawerLayout.LayoutParams(
                getDrawerWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        sliderParams.gravity = GravityCompat.START;
        mDrawerLayout.addView(mSliderLayout, sliderParams);
        contentRoot.addView(mDrawerLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (mToolbar != null) {
            // Zero is passed for the open and close description resources, whereas the library
            // passes its own string resources to the toggle.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(mActivity, mDrawerLayout, mToolbar, 0, 0);
            mDrawerLayout.addDrawerListener(toggle);
            toggle.syncState();
        }
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (mOnDrawerListener != null) {
                    mOnDrawerListener.onDrawerOpened(drawerView);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (mOnDrawerListener != null) {
                    mOnDrawerListener.onDrawerClosed(drawerView);
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (mOnDrawerListener != null) {
                    mOnDrawerListener.onDrawerSlide(drawerView, slideOffset);
                }
            }
        });

        return new Drawer(this);
    }

    int getDrawerWidth() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        int max = Math.round(MAX_WIDTH_DP * metrics.density);
        int possible = metrics.widthPixels - Math.round(ACTION_BAR_DP * metrics.density);
        return possible > 0 ? Math.min(possible, max) : max;
    }

    int getPosition(long identifier) {
        for (int i = 0; i < mDrawerItems.size(); i++) {
            if (mDrawerItems.get(i).getIdentifier() == identifier) {
                return i;
            }
        }
        return -1;
    }

    int getStickyFooterPosition(long identifier) {
        for (int i = 0; i < mStickyDrawerItems.size(); i++) {
            if (mStickyDrawerItems.get(i).getIdentifier() == identifier) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    void bindStickyFooterItem(int position) {
        IDrawerItem drawerItem = mStickyDrawerItems.get(position);
        RecyclerView.ViewHolder holder = mStickyFooterHolders.get(position);
        drawerItem.bindView(holder);
        holder.itemView.setOnClickListener(v -> onItemClick(v, -1, mStickyDrawerItems.get(position)));
    }

    void select(IDrawerItem drawerItem) {
        if (!drawerItem.isSelectable()) {
            return;
        }
        for (int i = 0; i < mDrawerItems.size(); i++) {
            IDrawerItem item = mDrawerItems.get(i);
            boolean selected = item == drawerItem;
            if (item.isSelected() != selected) {
                item.withSetSelected(selected);
                mAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < mStickyDrawerItems.size(); i++) {
            IDrawerItem item = mStickyDrawerItems.get(i);
            boolean selected = item == drawerItem;
            if (item.isSelected() != selected) {
                item.withSetSelected(selected);
                bindStickyFooterItem(i);
            }
        }
    }

    void onItemClick(View view, int position, IDrawerItem drawerItem) {
        if (!drawerItem.isEnabled()) {
            return;
        }
        select(drawerItem);
        boolean consumed = false;
        if (mOnDrawerItemClickListener != null) {
            consumed = mOnDrawerItemClickListener.onItemClick(view, position, drawerItem);
        }
        // An unconsumed click closes the drawer at once and without animation here, whereas the
        // library closes it animated after a short delay.
        if (!consumed) {
            mDrawerLayout.closeDrawer(mSliderLayout, false);
        }
    }

    class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mDrawerItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mDrawerItems.get(position).getType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            for (IDrawerItem drawerItem : mDrawerItems) {
                if (drawerItem.getType() == viewType) {
                    return drawerItem.getViewHolder(parent);
                }
            }
            throw new IllegalStateException("no drawer item of type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            mDrawerItems.get(position).bindView(holder);
            holder.itemView.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    onItemClick(v, current, mDrawerItems.get(current));
                }
            });
        }
    }
}
