package app.pos.ui.history;

import app.history.HistoryListFragment2;

/**
 * History tab with the transactions of every terminal of the merchant, read from the server.
 */
public class AllTerminalsHistoryFragment extends HistoryListFragment2 {
}
