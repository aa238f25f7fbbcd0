/*
 * Carries a card status word out of the parser; throwWithStatus reuses one static instance and
 * overwrites its statusWord on each throw.
 */
package app.card.codec;

public final class ResponseException extends Exception {
    public short statusWord;
    public static ResponseException cachedInstance;

    public static final void throwWithStatus(short statusWord) throws ResponseException {
        if (cachedInstance == null) {
            cachedInstance = new ResponseException();
        }
        cachedInstance.statusWord = statusWord;
        throw cachedInstance;
    }
}
