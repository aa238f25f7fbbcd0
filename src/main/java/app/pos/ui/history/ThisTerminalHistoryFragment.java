package app.pos.ui.history;

import app.history.HistoryListFragment2;

/**
 * History tab with the transactions of this terminal.
 */
public class ThisTerminalHistoryFragment extends HistoryListFragment2 {
}
