/*
 * Checked exception carrying only a message, thrown by SessionValidator when a role check fails.
 */
package session;

public class SessionException extends Exception {

    public SessionException(String message) {
        super(message);
    }
}
