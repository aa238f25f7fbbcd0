/*
 * Holds cached history items and the one currently selected, which select and getSelected share.
 */
package app.history;

import app.payment.model.CardInfo;

import java.util.ArrayList;

public class HistoryRepository {

    public ArrayList<CardInfo> cachedItems = new ArrayList<>();
    public CardInfo selected;

    public void select(CardInfo item) {
        selected = item;
    }

    public CardInfo getSelected() {
        return selected;
    }
}
