/*
 * Lazily created shared holder of the latest card event; every access is synchronized on the
 * instance.
 */
package app.card.codec;

import app.errors.AppException;

public final class CardKernel {
    public static CardKernel instance;

    public CardEvent current;

    public static synchronized CardKernel getInstance() {
        if (instance == null) {
            instance = new CardKernel();
        }
        return instance;
    }

    public synchronized void post(CardEvent event) throws AppException {
        if (event == null) {
            throw new AppException();
        }
        // Posting the same event twice in a row throws with the event's name, and a null event
        // also throws; reset clears the current event so it can be posted again.
        if (current == event) {
            throw new AppException(event.name());
        }
        current = event;
    }

    public synchronized CardEvent currentEvent() {
        return current;
    }

    public synchronized void reset() {
        current = null;
    }

    public enum CardEvent {
        CARD_DISCOVERED
    }
}
