package app.history;

import app.payment.model.CardInfo;

import java.util.ArrayList;

/**
 * The transactions found by a history search, the one picked from them and its related
 * transactions.
 */
public class HistoryState extends HistoryRepository {
    public ArrayList<CardInfo> items = new ArrayList<>();

    public void setSelected(CardInfo selected) {
        select(selected);
    }
}
