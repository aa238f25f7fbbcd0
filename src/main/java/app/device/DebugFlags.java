/*
 * Holds one flag, fixed at class load by parsing a decoded string as a boolean.
 */
package app.device;

import com.amulyakhare.textdrawable.TextDrawable$2;

public final class DebugFlags {

    public static final boolean debugEnabled =
        Boolean.parseBoolean(
            TextDrawable$2.split("w> {", 3, 105)
        );

}
