package app.history.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;

import butterknife.internal.DebouncingOnClickListener$1;

import app.log.AppLog;

/**
 * The clipboard helper class
 */
public class ClipboardHelper {
    public final ClipboardManager clipboard;

    /**
     * Constructs a clipboard helper instance
     *
     * @param clipboard clipboard instance
     */
    public ClipboardHelper(ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }

    /**
     * Copies a text to the clipboard
     *
     * @param label       label string
     * @param textToCopy message string
     */
    public void copyText(CharSequence label, CharSequence textToCopy) {
        // Checks if the clipboard does not exists
        if (clipboard == null) {
            // Logging
            AppLog.error(this,
                    DebouncingOnClickListener$1.endsWith(82, 67,
                    ""));

            return;
        }

        // Creates a new plain text clipboard data instance from the specified text
        ClipData clip = ClipData.newPlainText(label, textToCopy);

        // Stores the clipboard data on the clipboard
        clipboard.setPrimaryClip(clip);
    }
}
