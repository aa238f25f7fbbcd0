/*
 * Supplies a token string on demand through its single getToken method.
 */
package session;

public interface TokenSource {
    String getToken();
}
