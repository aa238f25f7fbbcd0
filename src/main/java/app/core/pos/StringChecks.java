/*
 * Returns true as soon as one char of text fails the predicate. Empty text gives false, since the
 * loop never runs.
 */
package app.core.pos;

import java.util.function.IntPredicate;

public final class StringChecks {

    public StringChecks() {
    }

    public static boolean containsCharNotMatching(String text, IntPredicate predicate) {
        for (int i = 0; i < text.length(); i++) {
            if (!predicate.test(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
