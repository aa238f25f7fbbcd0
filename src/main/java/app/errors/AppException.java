/*
 * A checked exception that may carry a message, plus a nested holder of four public static strings
 * filled during class initialization.
 */
package app.errors;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;

public final class AppException extends Exception {

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }

    /**
     * These fields are public and not final, so any code can reassign them after initialization.
     */
    public static final class ObfuscatedStrings {

        public static String defaultValue = BuildConfig$1.equals(5, 32, "");

        public static String defaultName = DebouncingOnClickListener$1.endsWith(29, 44, "");
        public static String defaultLabel = c.a.a.a_2.a("", 108, 527);

        public static String defaultTag;

        static {
            // Static initializers run in source order, so defaultValue, defaultName and
            // defaultLabel are already set when this block assigns defaultTag. The result of the
            // call before it is discarded.
            Utils$1.indexOf(34, "");
            defaultTag = ButterKnife$1.concat("", -81);
        }
    }
}
