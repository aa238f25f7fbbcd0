package app.text.cipher;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(int a, int b, String text) {
        return a + "#" + b + "#" + text;
    }
}
