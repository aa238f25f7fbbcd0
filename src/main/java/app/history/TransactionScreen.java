/*
 * Keeps the flow's Dagger component in a static field and, as a FilterView, loads a chosen
 * transaction and its list into FlowState. getComponent builds the component on first use from the
 * application's AppComponent and caches it. finishFlow drops the cached component, so the next
 * call builds a new one.
 */
package app.history;

import com.mirelor.mpos2.MposApplication;

import app.core.ui.FilterView;
import app.payment.model.CardInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class TransactionScreen implements FilterView {

    public static HistoryComponent2 component;

    public CardInfo transaction;
    public ArrayList<CardInfo> transactions;

    @Inject
    public FlowState state;


    public TransactionScreen() {}

    public TransactionScreen(CardInfo transaction, ArrayList<CardInfo> transactions)
    {
        this();
        this.transaction = transaction;
        this.transactions = transactions;
    }

    @Override
    public void showMainMenu() {
        getComponent().inject(this);
        // Injection runs on every call and replaces state each time. Both values must be non-null;
        // otherwise FlowState is left unchanged.
        if (transaction != null && transactions != null)
        {
            state.setCurrentTransaction(transaction);
            state.items = transactions;
        }
    }

    @Override
    public void showSettings() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void finishFlow() {
        component = null;
    }

    public static HistoryComponent2 getComponent() {
        if (component == null) {
            component = HistoryComponent.builder()
                    .appComponent(MposApplication.getAppComponent())
                    .build();
        }
        return component;
    }
}
