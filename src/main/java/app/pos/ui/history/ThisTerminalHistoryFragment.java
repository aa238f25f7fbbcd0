/*
 * Reuses the base history list but feeds it from a RecentHistoryPresenter. Each event type that
 * presenter posts is converted into the matching base event and passed to the base handler through
 * super, while the overridden base handlers do nothing when called directly.
 */
package app.pos.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.history.HistoryListFragment2;
import app.history.HistoryListPresenter;
import app.history.RecentHistoryPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * History tab with the transactions of this terminal. Its presenter answers with its own events;
 * the all-terminals list events of the other tab are not shown here.
 */
public class ThisTerminalHistoryFragment extends HistoryListFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after the base has built the view, replacing whatever presenter the base assigned
        // there.
        presenter = new RecentHistoryPresenter();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveTerminalList(RecentHistoryPresenter.ItemsEvent event) {
        // Copies the items and the empty-result flag into the base event type, then calls the base
        // implementation directly, because this class's override is empty.
        super.OnReceiveList(new HistoryListPresenter.ItemsEvent(event.getItems(), event.isEmptyResult()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoTerminalItems(RecentHistoryPresenter.EmptyEvent event) {
        super.OnNoItemsEvent(new HistoryListPresenter.EmptyEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoMoreTerminalItems(RecentHistoryPresenter.NoMoreItemsEvent event) {
        super.OnNoMoreItems(new HistoryListPresenter.NoMoreItemsEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnErrorLoadingTerminal(RecentHistoryPresenter.ErrorEvent event) {
        super.OnErrorLoading(new HistoryListPresenter.ErrorEvent());
    }

    /**
     * Empty, so any call that dispatches to this fragment's handler for base events has no effect;
     * only the converted calls above reach the base logic.
     */
    @Override
    public void OnReceiveList(HistoryListPresenter.ItemsEvent event) {
    }

    @Override
    public void OnNoItemsEvent(HistoryListPresenter.EmptyEvent event) {
    }

    @Override
    public void OnNoMoreItems(HistoryListPresenter.NoMoreItemsEvent event) {
    }

    @Override
    public void OnErrorLoading(HistoryListPresenter.ErrorEvent event) {
    }
}
