/*
 * Dagger component for the history and transaction screens and their background tasks, with
 * AppComponent as a dependency and FlowModule as its module. Each inject overload fills the
 * @Inject fields of one class. The classes in this package reach it through
 * TransactionScreen.getComponent(), mostly from a constructor or from onCreateView. Dagger picks
 * the overload by the argument's declared type, so a class needs its own overload here for its
 * fields to be filled.
 */
package app.history;

import com.mirelor.mpos2.history.HistoryListFragment;
import com.mirelor.mpos2.history.HistorySearchFragment;
import com.mirelor.mpos2.history.HistorySearchListFragment;
import com.mirelor.mpos2.history.TransactionProgressFragment;

import app.di.AppComponent;
import app.history.task.ImageLoadTask;
import app.history.task.TransactionListTask;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FlowModule.class)
public interface HistoryComponent2 {
    void inject(HistoryPresenter m_Presenter);
    void inject(HistoryListFragment2 historyListFragment2);
    void inject(VoidTransactionFragment voidTransactionFragment);
    void inject(HistoryListPresenter historyListPresenter);
    void inject(VoidTransactionPresenter voidTransactionPresenter);
    void inject(ItemView m_Refundable);
    void inject(RecentHistoryPresenter recentHistoryPresenter);

    void inject(RefundController refundController);
    void inject(TransactionListTask transactionListTask);

    void inject(ImageLoadTask imageLoadTask);

    void inject(HistoryDetailsFragment historyDetailsFragment);
    void inject(HistoryDetailsPresenter historyDetailsPresenter);
    void inject(TransactionScreen filterView);
    void inject(TerminalSelector terminalSelector);

    void inject(ReceiptEmailFragment receiptEmailFragment);
    void inject(TransactionResultPresenter resultPresenter);
    void inject(TransactionHistoryPresenter transactionHistoryPresenter);
    void inject(HistoryListFragment m_Fragment);
    void inject(HistorySearchFragment historySearchFragment);
    void inject(HistorySearchListFragment historySearchListFragment);

    void inject(TransactionProgressFragment transactionProgressFragment);
}
