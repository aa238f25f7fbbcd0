package app.inject;

import app.model.enums.TransactionMode;
import app.core.ui.FilterView;
import app.history.money.Money;
import app.tasks.SyncTask;
import app.payment.model.CardInfo;
import app.mpos.core.inject.AppComponent;

import com.mirelor.mpos2.MposApplication;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class TransactionPresenter implements FilterView {

    public static FlowComponent component;

    @Inject
    public CatalogDao transactions;

    @Inject
    @Named("UI")
    public EventBus eventBus;

    @Inject
    public ServiceController flow;

    @Inject
    public ExecutorService executor;

    public TransactionMode mode = TransactionMode.TAP_CARD;

    public Money payment = Money.ZERO.rounded();

    public CardInfo item;

    public ArrayList<CardInfo> items;

    public TransactionPresenter() {
    }


    public TransactionPresenter(final TransactionMode mode) {
        this.mode = mode;
    }


    public TransactionPresenter(TransactionMode mode, CardInfo card, ArrayList<CardInfo> histories) {
        this(mode);
        Money total = Money.of(card.baseAmount).add(Money.of(card.extraAmount));
        Money.roundInPlace(total);
        this.payment = total;
        this.item = card;
        this.items = histories;
    }

    public static FlowComponent getComponent() {
        if (component == null) {
            component = AppComponent.builder()
                    .applicationComponent(MposApplication.getAppComponent())
                    .build();
        }
        return component;
    }

    @Override
    public void showMainMenu() {
        getComponent().inject(this);
        flow.reset();
        transactions.setStatus(mode);
        transactions.setAmount(payment);
        if (item != null && items != null) {
            transactions.setCardId(item.getCardId());
            transactions.setCardType(item.getCardType());
            transactions.setCard(item);
            transactions.setCards(items);
        }
    }


    public void setMode(TransactionMode mode) {
        transactions.setStatus(mode);
    }

    @Override
    public void onBackPressed() {
        flow.stop();
    }


    @Override
    public void showSettings() {
        flow.start();
    }

    @Override
    public void finishFlow() {
        flow.resetFlags();
        submitTransaction();
    }

    public void submitTransaction() {
        executor.submit(new SyncTask());
        transactions.finish();
    }

}
