/*
 * History list screen that reacts, on the main thread, to events posted by its
 * HistoryListPresenter. An error shows a dialog, and an empty event swaps the list for the empty
 * view. Item events either append a page or rebuild the adapter from scratch. onCreateView injects
 * the fragment and creates the presenter with true before the base class builds the view.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.DialogFactory;

import com.mirelor.mpos2.base.BaseHistoryFragment;
import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryListFragment2 extends BaseHistoryFragment
{
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnErrorLoading(HistoryListPresenter.ErrorEvent event)
    {
        hideProgressDialog();
        DialogFactory.create(requireContext(),
                             R.string.network_error_header,
                             R.string.error_loading_transactions)
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveList(HistoryListPresenter.ItemsEvent event)
    {
        swipeRefreshLayout.setRefreshing(false);
        // The flag carries the presenter's loading value. When true, the items are a further page
        // and are appended to the current adapter, so a first page must already have built one.
        if (event.isEmptyResult())
        {
            adapter.onLoadMoreComplete(event.getItems());
            return;
        }
        hideProgressDialog();
        m_Empty.setVisibility(View.GONE);
        m_RecyclerLayout.setVisibility(View.VISIBLE);
        // A first page replaces the adapter and clears the recycled view pool, so holders made for
        // the old adapter are not reused.
        adapter = new FlexibleAdapter<>(event.getItems());
        m_Recycler.getRecycledViewPool().clear();
        m_Recycler.swapAdapter(adapter, true);

        m_Recycler.setLayoutManager(new SmoothScrollLinearLayoutManager(requireContext()));
        m_Recycler.setHasFixedSize(true);

        // With an endless-scroll threshold of 1, the next page is requested when the list is
        // within one item of its end, and a ProgressScrollItem is shown while it loads.
        adapter.setDisplayHeadersAtStartUp(true)
               .setStickyHeaders(true)
               .setEndlessScrollListener(this,
                                         new ProgressScrollItem())
               .setEndlessScrollThreshold(1);
        if (m_Recycler.getLayoutManager() != null)
        {
            m_Recycler.getLayoutManager().scrollToPosition(0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoItemsEvent(HistoryListPresenter.EmptyEvent event)
    {
        hideProgressDialog();
        m_Empty.setVisibility(View.VISIBLE);
        m_RecyclerLayout.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoMoreItems(HistoryListPresenter.NoMoreItemsEvent event)
    {
        // Passing null ends the current load-more cycle without adding any items.
        adapter.onLoadMoreComplete(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDetailsFragment(HistoryListPresenter.DataChangedEvent event)
    {
        requireFlowActivity().navigateTo(new HistoryDetailsFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TransactionScreen.getComponent().inject(this);
        presenter = new HistoryListPresenter(true);

        return super.onCreateView(inflater,
                                  container,
                                  savedInstanceState);
    }
}
