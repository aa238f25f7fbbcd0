package app.pos.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.history.HistoryListFragment2;
import app.history.HistoryListPresenter;

/**
 * History tab with the transactions of every terminal of the merchant, read from the server.
 */
public class AllTerminalsHistoryFragment extends HistoryListFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        presenter = new HistoryListPresenter(false);
        return view;
    }
}
