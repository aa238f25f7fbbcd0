/*
 * Languages with the integer code each one carries; only English, code 1, is defined.
 */
package app.model;

public enum Language {
    English(1);

    public final int value;

    Language(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
