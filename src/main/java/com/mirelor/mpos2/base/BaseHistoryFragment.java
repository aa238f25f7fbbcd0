/*
 * Base screen for a paged list driven by a HistoryListPresenter, which a subclass must assign
 * before onStart because the lifecycle and refresh calls use it without a null check. Inflating
 * binds the swipe container, list and empty view. A pull-to-refresh resets the presenter and
 * fetches again, and the adapter's endless-scroll callback asks it for the next page. The
 * presenter is registered from onStart to onStop, and its loading event, delivered on the main
 * thread, puts up a modal progress dialog.
 */
package com.mirelor.mpos2.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;
import app.core.ui.HistoryListPresenter;

import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged transaction list. Pulling down loads the list again; the end of the list loads the next
 * page.
 */
public abstract class BaseHistoryFragment extends BaseScreenFragment implements FlexibleAdapter.EndlessScrollListener {
    public HistoryListPresenter presenter;

    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.history_recycler)
    public RecyclerView m_Recycler;

    @BindView(R.id.history_recycler_container)
    public View m_RecyclerLayout;

    @BindView(R.id.history_list_empty_title)
    public View m_Empty;

    public FlexibleAdapter adapter;

    public ProgressDialog progressDialog;

    public Unbinder unbinder;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoading(HistoryListPresenter.LoadingEvent event) {
        // Any dialog still showing is dismissed first, so repeated loading events never stack
        // dialogs.
        hideProgressDialog();
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setIndeterminate(true);
        // The user cannot cancel it; it stays until hideProgressDialog runs, at the latest in
        // onStop.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.ui_history_loading));
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        presenter.loadMore();
    }

    @Override
    public void noMoreLoad(int newItemsSize) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_highlight);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resets the presenter's paging before fetching, so the refresh starts over instead of
            // continuing from the last page.
            presenter.reset();
            presenter.fetchPage(true);
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.register();
    }

    @Override
    public void onStop() {
        // Unregisters first so no loading event can reopen the dialog while it is being hidden.
        presenter.unregister();
        hideProgressDialog();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class tears down the view; a second unbind would
        // throw.
        unbinder.unbind();
    }
}
