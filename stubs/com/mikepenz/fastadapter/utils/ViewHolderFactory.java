package com.mikepenz.fastadapter.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for fastadapter's ViewHolderFactory (the library is not served here):
 * makes the view holder of an item from its inflated view.
 */
public interface ViewHolderFactory<VH extends RecyclerView.ViewHolder> {
    VH create(View v);
}
