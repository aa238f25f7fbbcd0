/*
 * Holds process-wide session state in static fields: the current SessionToken, at most one saved
 * previous token, and a fallback id. push saves current as previous before replacing it, and pop
 * restores it only once. reset and start replace current but leave previous untouched.
 */
package session;

/**
 * Utility class used to manage the lifecycle of a {@link SessionToken}.
 */
public final class Session {
    public static SessionToken current = new SessionToken("");
    public static SessionToken previous;
    public static String fallbackId;

    public static void reset() {
        current = new SessionToken("");
    }

    public static void push(SessionToken token) {
        previous = current;
        current = token;
    }

    public static void pop() {
        if (previous != null) {
            current = previous;
            previous = null;
        }
    }

    public static void start(String jwt) {
        current = new SessionToken(jwt);
    }

    public static SessionToken getCurrent() {
        return current;
    }

    public static String getToken() {
        // Reads the previous token's JWT, or fallbackId when none is saved. It never reads
        // current.
        return previous != null ? previous.getToken() : fallbackId;
    }

    public static boolean hasPrevious() {
        return previous != null;
    }

    public static void setFallbackId(String fallbackId) {
        Session.fallbackId = fallbackId;
    }
}
