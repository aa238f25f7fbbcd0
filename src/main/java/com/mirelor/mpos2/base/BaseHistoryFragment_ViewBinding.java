/*
 * Fills the history fragment's four view fields from the inflated layout and nulls them on unbind.
 * Each lookup is required, so a layout without one of these ids fails at bind time with an
 * exception naming the field.
 */
package com.mirelor.mpos2.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class BaseHistoryFragment_ViewBinding implements Unbinder {
  public BaseHistoryFragment target;

  public BaseHistoryFragment_ViewBinding(BaseHistoryFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.m_Recycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'm_Recycler'", RecyclerView.class);
    target.m_RecyclerLayout = Utils.findRequiredView(source, R.id.history_recycler_container, "field 'm_RecyclerLayout'");
    target.m_Empty = Utils.findRequiredView(source, R.id.history_list_empty_title, "field 'm_Empty'");
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for clearing after the binding's own reference is
    // dropped, which marks it released.
    BaseHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.m_Recycler = null;
    target.m_RecyclerLayout = null;
    target.m_Empty = null;
  }
}
