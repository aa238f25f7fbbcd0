package com.mirelor.mpos2.cart.catalog_list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;

import app.common.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class CatalogListFragment_ViewBinding implements Unbinder {
    public CatalogListFragment target;

    public View searchButton;

    public CatalogListFragment_ViewBinding(CatalogListFragment target, View source) {
        this.target = target;

        target.catalogViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper_catalog, StringHelper.a("#5vf%xhe|`*.6wQw0;Evx8/3\u007f#", 23, 741), ViewFlipper.class);
        target.catalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.catalog_list, ColorGenerator$1.lastIndexOf("k*|c!;6$|g(sz,\u0013r.:z# i\u0007.x$n", 13, 86), RecyclerView.class);
        target.categoryFilter = Utils.findRequiredViewAsType(source, R.id.category_filter, DebouncingOnClickListener$1.endsWith(5, 63, "c-f.e`x}<h>}6j.P<x'w#7"), Spinner.class);
        target.catalogEmptyLayout = Utils.findRequiredViewAsType(source, R.id.catalog_empty_layout, ViewCollections$1.substring("s\u007frt}:<\u007f|j~lneFiur~Dhsdyy)", 21), LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, ViewCollections$1.substring("blckl)-x{d~jBttaqf~[y`unh:", 4), SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_catalog, DebouncingOnClickListener$1.endsWith(159, 117, "rq}6<,}u$pxepC`;='1i"));
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSearch();
            }
        });
    }

    @Override
    public void unbind() {
        CatalogListFragment target = this.target;
        if (target == null) throw new IllegalStateException(BuildConfig$1.equals(56, 20, "Z%.0arw7x-lfm}4=xolq).5`6"));

        this.target = null;

        target.catalogViewFlipper = null;
        target.catalogRecyclerView = null;
        target.categoryFilter = null;
        target.catalogEmptyLayout = null;
        target.swipeRefreshLayout = null;

        searchButton.setOnClickListener(null);
        searchButton = null;
    }
}
