/*
 * Finds the four views HistorySearchListFragment declares with @BindView and assigns them to its
 * fields. The RecyclerView and FrameLayout lookups are type-checked; the two empty-state views are
 * taken as plain View. Any missing view makes construction throw. unbind clears the fields and the
 * target, and throws if called again.
 */
package com.mirelor.mpos2.history;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.samsung.android.spaytouch.R;

public class HistorySearchListFragment_ViewBinding implements Unbinder
{
    public HistorySearchListFragment target;


    @UiThread
    public HistorySearchListFragment_ViewBinding(HistorySearchListFragment target, View source)
    {
        this.target = target;

        // The third argument is the description used in the failure message when the view is
        // absent.
        target.m_Recycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, ButterKnife$1.concat("", 315), RecyclerView.class);
        target.m_EmptyTitle = Utils.findRequiredView(source, R.id.history_list_empty_title, DebouncingOnClickListener$1.endsWith(17, 16, ""));
        target.m_EmptyText = Utils.findRequiredView(source, R.id.history_list_empty_text, ButterKnife$1.concat("", 156));
        target.m_RecyclerLayout = Utils.findRequiredViewAsType(source,
                R.id.history_recycler_container,
                BuildConfig$1.equals(855, 45, ""),
                FrameLayout.class);
    }


    @Override
    @CallSuper
    public void unbind()
    {
        HistorySearchListFragment target = this.target;

        // target is nulled on the first unbind, so a second call ends here.
        if (target == null)
            throw new IllegalStateException(Utils$1.indexOf(-73, ""));

        this.target = null;

        target.m_Recycler = null;
        target.m_EmptyTitle = null;
        target.m_EmptyText = null;
        target.m_RecyclerLayout = null;
    }
}
