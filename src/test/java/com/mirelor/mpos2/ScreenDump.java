/*
 * Walks a view tree depth first and writes one line per visible view. Each line holds two spaces
 * per level, the class's simple name, the id as "#name" (or as "#number" when it has no resource
 * name) and any non-empty text in quotes, e.g. "LinearLayout #root" then "  TextView #title
 * \"Pay\"".
 */
package com.mirelor.mpos2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Test helper: writes a screen's visible views (type, id, text) as an indented list.
 */
public final class ScreenDump {

    private ScreenDump() {
    }

    public static String of(View root) {
        StringBuilder out = new StringBuilder();
        append(root, 0, out);
        return out.toString();
    }

    private static void append(View view, int depth, StringBuilder out) {
        // Views that are not VISIBLE, GONE or INVISIBLE, are left out together with all their
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids assigned in code have no resource entry, so the raw number is written
                // instead.
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        // Children are written one level deeper in their child order, so the output follows the
        // drawing order of the tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                append(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
